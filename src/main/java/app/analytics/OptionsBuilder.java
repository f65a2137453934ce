/*
 * Builder for OptionsMessage that starts from that message's shared default instance.
 */
package app.analytics;

public final class OptionsBuilder extends AbstractMessageBuilder implements AnalyticsListener {
    public OptionsBuilder(ExtensionRegistry extensionRegistry) {
        super(OptionsMessage.getDefaultInstance());
    }
}
