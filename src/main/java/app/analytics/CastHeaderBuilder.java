/*
 * Builds CastHeader messages. Each setter first calls copyOnWrite so the shared default instance
 * stays unchanged, then writes one field and returns this builder for chaining.
 */
package app.analytics;

/**
 * Builder of {@link CastHeader}.
 */
public final class CastHeaderBuilder extends AbstractMessageBuilder implements MessageView {
    public CastHeaderBuilder() {
        super(CastHeader.getDefaultInstance());
    }

    public final CastHeaderBuilder setVersion(String value) {
        // Skipping this would make the first set write into CastHeader's shared default instance,
        // or into a message already returned by build.
        copyOnWrite();
        ((CastHeader) this.instance).version = value;
        return this;
    }

    public final CastHeaderBuilder setApplicationId(String value) {
        copyOnWrite();
        ((CastHeader) this.instance).applicationId = value;
        return this;
    }
}
