package app.analytics.frontend;

/** Builds a screen view. */
public final class ScreenViewInfoBuilder extends BuilderBase implements MessageMarker {
    public ScreenViewInfoBuilder(BuilderOptions unused) {
        super(ScreenView.getDefaultInstance());
    }
}
