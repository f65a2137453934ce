package app.measurement;

/** Whether the user opted out of measurement, kept in the preferences. */
public final class OptOutController extends InitializableComponent2 {
    private final CachedBooleanPreference state;

    public OptOutController(AppConfig app) {
        super(app);
        state = new CachedBooleanPreference(app.getClientKey(), "opt_out", false);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public static CachedBooleanPreference getState(OptOutController controller) {
        return controller.state;
    }
}
