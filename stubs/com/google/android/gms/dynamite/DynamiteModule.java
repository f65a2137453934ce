// Stand-in for Google Play services' DynamiteModule, written from the project's callers: the
// version of a module bundled with the app, read from its module descriptor class.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public final class DynamiteModule {

    private DynamiteModule() {
    }

    /** The bundled version of moduleId, or 0 when the app carries no such module. */
    public static int getLocalVersion(@NonNull Context context, @NonNull String moduleId) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            Field id = descriptor.getDeclaredField("MODULE_ID");
            Field version = descriptor.getDeclaredField("MODULE_VERSION");
            if (!moduleId.equals(id.get(null))) {
                Log.e("DynamiteModule", "Module descriptor id '" + id.get(null) + "' didn't match expected id '" + moduleId + "'");
                return 0;
            }
            return version.getInt(null);
        } catch (ClassNotFoundException e) {
            Log.w("DynamiteModule", "Local module descriptor class for " + moduleId + " not found.");
            return 0;
        } catch (ReflectiveOperationException e) {
            Log.e("DynamiteModule", "Failed to load module descriptor class.", e);
            return 0;
        }
    }
}
