package app.measurement;

/**
 * Binds a log level and two enable flags to a Logger, so callers pass only a message and up to
 * three arguments. Every log overload forwards to logInternal and fills the unused argument slots
 * with null.
 */
public final class PrefixedLogger {
    public final int level;
    public final boolean serviceEnabled;
    public final boolean localEnabled;
    public final Logger logger;

    /**
     * The level and flags are fixed for each instance, so logging with a different setting needs a
     * new PrefixedLogger.
     */
    public PrefixedLogger(Logger appLogger, int level, boolean serviceEnabled, boolean localEnabled) {
        this.logger = appLogger;
        this.level = level;
        this.serviceEnabled = serviceEnabled;
        this.localEnabled = localEnabled;
    }

    public final void log(String str) {
        this.logger.logInternal(this.level, this.serviceEnabled, this.localEnabled, str, null, null, null);
    }

    public final void log(String str, Object obj) {
        this.logger.logInternal(this.level, this.serviceEnabled, this.localEnabled, str, obj, null, null);
    }

    public final void log(String str, Object obj, Object obj2) {
        this.logger.logInternal(this.level, this.serviceEnabled, this.localEnabled, str, obj, obj2, null);
    }

    public final void log(String str, Object obj, Object obj2, Object obj3) {
        this.logger.logInternal(this.level, this.serviceEnabled, this.localEnabled, str, obj, obj2, obj3);
    }
}
