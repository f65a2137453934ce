/*
 * Builds a DataMessageA starting from its default instance. Each setter calls ensureMutable before
 * writing one field of the inherited instance through a static DataMessageA setter, then returns
 * this so calls can be chained.
 */
package auth.internal;

/**
 * A {@link BaseBuilder} for {@link DataMessageA}.
 */
public final class DataBuilderA extends BaseBuilder
    implements MessageOrBuilder {

  public DataBuilderA() {
    super(DataMessageA.createDefaultInstance());
  }
  /* synthetic */ public DataBuilderA(DataRegistry factory) {
    super(DataMessageA.createDefaultInstance());
  }

  /** Sets the request payload. */
  public final DataBuilderA setPayload(UserCreator payload) {
    ensureMutable();
    DataMessageA.setPayload((DataMessageA) instance, payload);
    return this;
  }

  public final DataBuilderA setVersion(int version) {
    ensureMutable();
    DataMessageA.setVersion((DataMessageA) instance, version);
    return this;
  }
}
