/*
 * Message builder that starts from the default RequestMessage instance.
 */
package app.analytics;

public final class MediaSessionHolder extends AbstractMessageBuilder implements ReadableMessage {
    public MediaSessionHolder(BuilderAccessMarker marker) {
        super(RequestMessage.getDefaultInstance());
    }
}
