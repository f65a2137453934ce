/*
 * Builds a request message whose builder starts from the ProtoChecker default instance.
 */
package app.analytics;

public final class AnalyticsRequest extends AbstractMessageBuilder implements RequestOrBuilder {

    public AnalyticsRequest(ProtoExtensionRegistry extensionRegistry) {
        super(ProtoChecker.getDefaultInstance());
    }

}
