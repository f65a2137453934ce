/*
 * Declares a cast client's operations, most returning a Task: namespace callbacks, sending
 * messages, session state, listeners, stopping the application and attaching the device
 * controller.
 */
package app.cast.data;

import app.tasks.Task;

public interface CastApi {
    Task addMessageReceivedCallback(final String namespace, final Cast.SessionStartedCallback callback);

    boolean isSessionActive();

    void addListener(final CastCallbacks callbacks);

    Task sendMessage(String namespace, String message);

    Task removeMessageCallbacks(final String namespace);

    Task stopApplication();

    Task attachDeviceController();
}
