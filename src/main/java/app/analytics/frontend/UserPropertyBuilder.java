package app.analytics.frontend;

/** Builds a user property. */
public final class UserPropertyBuilder extends BuilderBase implements MessageMarker {
    public UserPropertyBuilder(BuilderOptions unused) {
        super(UserProperty.getDefaultInstance());
    }
}
