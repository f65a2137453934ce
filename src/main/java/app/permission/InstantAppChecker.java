package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.BuildFlags;

public class InstantAppChecker
{
    public static Context appContext;

    @Nullable
    public static Boolean cachedResult;

    /**
     * Synchronized on the class, so the cache fields are read and written by one thread at a time.
     */
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        // The cached result is only valid for the application context it was computed with.
        Context appContext = context.getApplicationContext();
        if (InstantAppChecker.appContext != null && cachedResult != null && InstantAppChecker.appContext == appContext)
            return cachedResult.booleanValue();

        // Cleared first, so an exception below leaves no answer tied to the previous context.
        cachedResult = null;

        if (BuildFlags.isAtLeastO()) {
            PackageManager packageManager = appContext.getPackageManager();
            cachedResult = packageManager.isInstantApp();
        } else {
            // Before O, detect the instant apps runtime by looking up its class.
            try {
                // Uses the caller's class loader. Only the presence of the class matters.
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }

        // Recorded last, so the cache check needs both the context and a result.
        InstantAppChecker.appContext = appContext;
        return cachedResult;
    }
}
