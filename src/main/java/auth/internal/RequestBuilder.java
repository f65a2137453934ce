/*
 * Builds a Request through chained calls that each call ensureMutable before writing into the
 * shared instance and then return the builder; both constructors start from Request's default
 * instance.
 */
package auth.internal;

public final class RequestBuilder extends GeneratedBuilder implements MessageOrBuilder {

    public RequestBuilder() {
        super(Request.getDefaultInstance());
    }

    public RequestBuilder(RequestDefaults defaults) {
        super(Request.getDefaultInstance());
    }

    public final RequestBuilder setPayload(UserCreator payload) {
        ensureMutable();
        Request.setPayload((Request)this.instance, payload);
        return this;
    }

    public final RequestBuilder setOptions(Options options) {
        ensureMutable();
        Request.setOptions((Request)this.instance, options);
        return this;
    }

    public final RequestBuilder clearLevel(int level) {
        ensureMutable();
        // Resets the level to 0.
        Request.setLevel((Request)this.instance, 0);
        return this;
    }
}
