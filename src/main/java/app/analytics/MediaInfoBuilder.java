/*
 * Builder for MediaInfoMessage that starts from that message's shared default instance.
 */
package app.analytics;

public final class MediaInfoBuilder extends AbstractMessageBuilder implements AnalyticsListener {
    public MediaInfoBuilder(ExtensionRegistry extensionRegistry) {
        super(MediaInfoMessage.getDefaultInstance());
    }
}
