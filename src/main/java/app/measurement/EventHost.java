package app.measurement;

/** The component whose app an audience result reads its flags from. */
public final class EventHost extends InitializableComponent {
    public EventHost(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean isAlreadyConfigured() {
        return false;
    }
}
