package auth.internal;

/**
 * A {@link BaseBuilder} for {@link DataMessageB}.
 */
public final class DataBuilderB extends BaseBuilder
    implements MessageOrBuilder {

  public DataBuilderB() {
    super(DataMessageB.createDefaultInstance());
  }
  /* synthetic */ public DataBuilderB(DataRegistryB factory) {
    // The factory argument is ignored; this starts from the same default instance as the no-arg
    // constructor.
    super(DataMessageB.createDefaultInstance());
  }

  /** Sets the request payload. */
  public final DataBuilderB setPayload(DataPayload payload) {
    ensureMutable();
    DataMessageB.setPayload((DataMessageB) instance, payload);
    return this;
  }
}
