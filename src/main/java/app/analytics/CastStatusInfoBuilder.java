/*
 * Builder for CastStatusInfo that starts from the default instance and ignores its marker.
 */
package app.analytics;

public final class CastStatusInfoBuilder extends AbstractMessageBuilder implements MessageView {
    public CastStatusInfoBuilder(ConstructorMarker args) {
        super(app.analytics.CastStatusInfo.getDefaultInstance());
    }
}
