/*
 * Builder for CastSessionInfo that starts from the default instance and ignores its marker
 * argument.
 */
package app.analytics;

public final class CastSessionInfoBuilder extends AbstractMessageBuilder implements MessageView {
    public CastSessionInfoBuilder(ConstructorMarker args) {
        super(app.analytics.CastSessionInfo.getDefaultInstance());
    }
}
