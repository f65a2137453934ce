package api.connection;

// A ForegroundListener that relays updates to {@link GoogleApiManager}.
public final class ForegroundForwarder implements ForegroundDetector.ForegroundListener {
    // The manager whose handler receives the updates.
    public final GoogleApiManager manager;

    // Constructor. The GoogleApiManager.
    public ForegroundForwarder(GoogleApiManager manager) {
        this.manager = manager;
    }

    // Sends the new state to the manager's handler.
    @Override
    public final void onForegroundChanged(boolean inBackground) {
        // Posts instead of calling the manager, so the change is handled on its handler thread;
        // message what is 1, obj a Boolean.
        GoogleApiManager.getHandler(manager).sendMessage(GoogleApiManager.getHandler(manager).obtainMessage(1, Boolean.valueOf(inBackground)));
    }
}
