package api.connection;

import app.connection.ConnectionHelper;

// Posts a disconnect to the manager's handler when the client was signed out.
public final class SignOutCallback implements ConnectionHelper.Task {
    public final ClientConnectionManager manager;

    // Constructor. The client's connection manager.
    public SignOutCallback(ClientConnectionManager manager) {
        this.manager = manager;

    }

    @Override
    public final void execute() {
        // Posts instead of disconnecting directly, so the disconnect runs on the manager's handler
        // thread.
        GoogleApiManager.getHandler(manager.owner).post(new SignOutDisconnectTask(this));
    }
}
