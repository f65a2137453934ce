package api.connection;

// Disconnects the client because it was signed out.
public final class SignOutDisconnectTask implements Runnable {
    public final SignOutCallback callback;

    // Constructor. The sign-out callback.
    public SignOutDisconnectTask(SignOutCallback callback) {
        this.callback = callback;

    }

    @Override
    public final void run() {
        // The reason text begins with the client's runtime class name, followed by the sign-out
        // note.
        ClientConnectionManager.getClient(callback.manager)
                .setEndpointAndDisconnect(ClientConnectionManager.getClient(callback.manager).getClass().getName() + " disconnecting because it was signed out.");
    }
}
