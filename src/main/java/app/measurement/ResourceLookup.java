package app.measurement;

import android.content.Context;
import android.content.res.Resources;

/** Reads string resources by name. */
public final class ResourceLookup {
    private ResourceLookup() {}

    /** The string resource of the package, or null when it has none by that name. */
    public static String getStringResource(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The package whose resources hold the app's ids. */
    public static String getDefaultAppId(Context context) {
        return context.getPackageName();
    }
}
