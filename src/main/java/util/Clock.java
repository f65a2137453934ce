package util;

/**
 * The wall clock, one shared instance.
 */
public final class Clock {
    public static final Clock instance = new Clock();

    public static Clock getInstance() {
        return instance;
    }

    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
