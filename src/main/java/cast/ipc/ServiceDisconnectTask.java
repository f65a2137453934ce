/*
 * Runnable that fails its connection with code 2 and the message "Service disconnected".
 */
package cast.ipc;

public final class ServiceDisconnectTask implements Runnable {
    public final MessengerConnection client;

    public ServiceDisconnectTask(MessengerConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.fail(2, "Service disconnected");
    }
}
