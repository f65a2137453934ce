package app.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per app id, the values the expression extensions read (app metadata and remote config),
 * in a small cache.
 */
public final class ComponentFactory extends InitializableComponent2 {
    public final LruCacheLoader cache = new LruCacheLoader(this, 20);

    public ComponentFactory(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /** The values of one app: its id and package. */
    public static Map<String, Object> createComponent(ComponentFactory factory, String appId) {
        Map<String, Object> values = new HashMap<>();
        values.put("app_id", appId);
        values.put("package_name", factory.app.getContext().getPackageName());
        return values;
    }

    public final Map<String, Object> getValues(String appId) {
        return (Map<String, Object>) cache.get(appId);
    }
}
