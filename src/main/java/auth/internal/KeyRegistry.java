package auth.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key managers known to the process, each with whether it may make new keys.
 */
public final class KeyRegistry {
    public static final Map<Class<?>, Boolean> managers = new ConcurrentHashMap<>();

    public static void addManager(Object manager) {
        addManager(manager, true);
    }

    public static void addManager(Object manager, boolean newKeyAllowed) {
        managers.put(manager.getClass(), newKeyAllowed);
    }
}
