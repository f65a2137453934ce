package app.measurement;

public final class NoOpTracker extends InitializableComponent2 {
    public NoOpTracker(AppConfig context) {
        super(context);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }
}
