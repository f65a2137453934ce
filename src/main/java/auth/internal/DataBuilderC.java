/*
 * Builds a DataMessageC from its default instance by setting four fields: secondary, count,
 * details and mode. Each setter calls ensureMutable before writing into the inherited instance
 * through a static DataMessageC setter, and returns this so calls chain.
 */
package auth.internal;

/**
 * A {@link BaseBuilder} for {@link DataMessageC}.
 */
public final class DataBuilderC extends BaseBuilder
    implements MessageOrBuilder {
  public DataBuilderC() {
    super(DataMessageC.createDefaultInstance());
  }
  /* synthetic */ public DataBuilderC(DataRegistryC factory) {
    super(DataMessageC.createDefaultInstance());
  }

  /** Sets the request secondary. */
  public final DataBuilderC setSecondary(SecondaryData secondary) {
    ensureMutable();
    DataMessageC.setSecondary((DataMessageC) instance, secondary);
    return this;
  }

  /** Sets the request count. */
  public final DataBuilderC setCount(int count) {
    ensureMutable();
    DataMessageC.setCount((DataMessageC) instance, count);
    return this;
  }

  /** Sets the request details. */
  public final DataBuilderC setDetails(DetailsData details) {
    ensureMutable();
    DataMessageC.setDetails((DataMessageC) instance, details);
    return this;
  }

  /**
   * Sets the mode field and returns this, like the other setters.
   */
  public final DataBuilderC setMode(int mode) {
    ensureMutable();
    DataMessageC.setMode((DataMessageC) instance, mode);
    return this;
  }
}
