package api.connection;

/**
 * Notifies the manager that its client connected.
 */

public final class ConnectTask implements Runnable {
    public final ClientConnectionManager manager;

    // Constructor. The client's connection manager.
    public ConnectTask(ClientConnectionManager manager) {
        this.manager = manager;
    }

    // Run.
    @Override
    public final void run() {
        // Defers the connected notice to whichever thread runs this task.
        ClientConnectionManager.dispatchConnected(this.manager);
    }
}
