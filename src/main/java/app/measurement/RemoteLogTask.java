/*
 * Stores the given priority and the formatted message in the client key's shared preferences under
 * two health monitor keys, overwriting whatever an earlier run wrote. The message is built by
 * Logger.formatMessage from the text and up to three arguments.
 */
package app.measurement;

/**
 * Keeps the latest warning or error in the measurement preferences, as a health record: its
 * priority and message.
 */
public final class RemoteLogTask implements Runnable {
    public final Logger logger;
    public final int priority;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public RemoteLogTask(Logger logger, int priority, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.priority = priority;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        ClientKey preferences = logger.app.getClientKey();
        String text = Logger.formatMessage(true, message, arg1, arg2, arg3);
        // apply writes both values in one edit and saves them to disk asynchronously, so run
        // returns without waiting.
        preferences.getPreferences().edit()
                .putInt("health_monitor_priority", priority)
                .putString("health_monitor_message", text)
                .apply();
    }
}
