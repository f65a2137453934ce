/*
 * Keeps one process-wide PackageChecker, created on first request.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Lazily creates a single PackageChecker bound to the application context
public class PackageCheckerHolder
{
    public static PackageCheckerHolder instance = new PackageCheckerHolder();

    @Nullable
    public PackageChecker checker = null;

    @NonNull
    public final synchronized PackageChecker getOrCreate(@NonNull Context context) {
        if (this.checker != null)
            return this.checker;

        Context appContext;
        // Falls back to the given context when there is no application context.
        if (context.getApplicationContext() != null)
            appContext = context.getApplicationContext();
        else
            appContext = context;
        return this.checker = new PackageChecker(appContext);
    }

    @NonNull
    public static PackageChecker get(@NonNull Context context) {
        return instance.getOrCreate(context);
    }
}
