/*
 * Builder for CastMessage: every setter calls copyOnWrite, writes through the matching static
 * setter on CastMessage against this.instance, and returns this so calls can be chained. Both
 * constructors start from CastMessage's registered default instance, and getSender reads the
 * payload currently held.
 */
package app.analytics;

public final class CastMessageBuilder extends AbstractMessageBuilder implements MessageView {
    public CastMessageBuilder() {
        super(app.analytics.CastMessage.getDefaultInstance());
    }

    /**
     * The marker argument is ignored; dynamicMethod passes null here.
     */
    public CastMessageBuilder(ConstructorMarker args) {
        super(app.analytics.CastMessage.getDefaultInstance());
    }

    /**
     * Appends through addHeaders, so calling it twice leaves two headers.
     */
    public final app.analytics.CastMessageBuilder setHeader(app.analytics.CastHeader value) {
        copyOnWrite();
        app.analytics.CastMessage.addHeaders((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    /**
     * Returns the current payload, or PayloadInfo's default when none is set, so it never returns
     * null; CastAnalyticsHelper starts each payload edit from it.
     */
    public final app.analytics.PayloadInfo getSender() {
        return ((app.analytics.CastMessage) this.instance).getPayloadInfo();
    }

    public final app.analytics.CastMessageBuilder setSource(app.analytics.CastSource value) {
        copyOnWrite();
        app.analytics.CastMessage.setSource((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    public final app.analytics.CastMessageBuilder setSessionId(String value) {
        copyOnWrite();
        app.analytics.CastMessage.setSessionId((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    /**
     * Builds the given builder at once and stores the result as the payload, replacing any earlier
     * one.
     */
    public final app.analytics.CastMessageBuilder setPayload(app.analytics.PayloadInfoBuilder builderForValue) {
        copyOnWrite();
        app.analytics.CastMessage.setPayloadInfo((app.analytics.CastMessage) this.instance, (app.analytics.PayloadInfo) builderForValue.build());
        return this;
    }

    /**
     * Replaces the whole payload; a null value throws inside CastMessage.setPayloadInfo.
     */
    public final app.analytics.CastMessageBuilder setPayloadInfo(app.analytics.PayloadInfo value) {
        copyOnWrite();
        app.analytics.CastMessage.setPayloadInfo((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    public final app.analytics.CastMessageBuilder setStatus(int value) {
        copyOnWrite();
        app.analytics.CastMessage.setStatus((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    public final app.analytics.CastMessageBuilder setReceiverId(String value) {
        copyOnWrite();
        app.analytics.CastMessage.setReceiverId((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    public final app.analytics.CastMessageBuilder setNamespace(String value) {
        copyOnWrite();
        app.analytics.CastMessage.setNamespace((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    public final app.analytics.CastMessageBuilder setRequestId(long value) {
        copyOnWrite();
        app.analytics.CastMessage.setRequestId((app.analytics.CastMessage) this.instance, value);
        return this;
    }

    public final app.analytics.CastMessageBuilder setUrl(String value) {
        copyOnWrite();
        app.analytics.CastMessage.setUrl((app.analytics.CastMessage) this.instance, value);
        return this;
    }
}
