package api.connection;

// Notifies the manager that its connection was suspended.
public final class ClientFailureTask implements Runnable {
    public final ClientConnectionManager manager;
    public final int reason;

    // Constructor. The manager and the suspension reason.
    public ClientFailureTask(ClientConnectionManager manager, int reason) {
        this.manager = manager;
        this.reason = reason;

    }

    @Override
    public final void run() {
        // Defers the suspended notice to whichever thread runs this task, with the reason captured
        // at construction.
        ClientConnectionManager.dispatchSuspended(this.manager, this.reason);
    }
}
