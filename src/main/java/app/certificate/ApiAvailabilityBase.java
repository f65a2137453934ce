/*
 * Checks the Play services package through the package manager and turns the resulting code into a
 * name or a fix-up intent. getPlayServicesStatus yields the code, and getErrorString and
 * getErrorResolutionIntent interpret it. The pending-intent methods wrap that intent so it can be
 * launched later, and getInstance returns the INSTANCE held by GoogleApiAvailability.
 */
package app.certificate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.compat.PendingIntentCompat;

/**
 * Whether the Play services package is on the device, enabled and recent enough, and the intents
 * that let the user fix it. Codes: 0 success, 1 missing, 2 update required, 3 disabled.
 */
public class ApiAvailabilityBase {

    /**
     * The minimum version code that isGooglePlayServicesAvailable demands.
     */
    public static final int VERSION_CODE = 12451000;
    public static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    private static final String STORE_PACKAGE = "com.android.vending";

    @NonNull
    public static ApiAvailabilityBase getInstance() {
        return GoogleApiAvailability.INSTANCE;
    }

    public int getPlayServicesStatus(@NonNull Context context, int minVersion) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // A null applicationInfo counts as enabled. The checks run missing, then disabled, then
        // version, so a disabled outdated package reports 3, not 2.
        if (applicationInfo != null && !applicationInfo.enabled) {
            return 3;
        }
        // Example with minVersion 100: installed 99 gives 2, while installed 100 or more gives 0.
        return packageInfo.getLongVersionCode() < minVersion ? 2 : 0;
    }

    public int isGooglePlayServicesAvailable(@NonNull Context context) {
        return getPlayServicesStatus(context, VERSION_CODE);
    }

    public boolean isUserResolvable(int errorCode) {
        // Code 18 has a name but is not user resolvable here.
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    @NonNull
    public String getErrorString(int errorCode) {
        switch (errorCode) {
            case 0:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 9:
                return "SERVICE_INVALID";
            case 18:
                return "SERVICE_UPDATING";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    /** The store page for a missing or outdated package, the app settings for a disabled one. */
    @Nullable
    public Intent getErrorResolutionIntent(@Nullable Context context, int errorCode, @Nullable String tag) {
        // Codes 1 and 2 both lead to the store page, code 3 leads to the package's settings screen
        // where it can be enabled, and every other code gives null.
        switch (errorCode) {
            case 1:
            case 2:
                // The query gets id set to the Play services package and, only when tag is
                // non-null, pcampaignid set to the tag.
                Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", PLAY_SERVICES_PACKAGE);
                if (tag != null) {
                    uri.appendQueryParameter("pcampaignid", tag);
                }
                // setPackage limits the intent to the store app, and FLAG_ACTIVITY_NEW_TASK lets
                // it start from a context that is not an activity.
                return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(STORE_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case 3:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PLAY_SERVICES_PACKAGE, null));
            default:
                return null;
        }
    }

    @Nullable
    public PendingIntent getErrorResolutionPendingIntent(@NonNull Context context, int errorCode, int requestCode) {
        return getTaggedResolutionPendingIntent(context, errorCode, requestCode, null);
    }

    @Nullable
    public PendingIntent getTaggedResolutionPendingIntent(@NonNull Context context, int errorCode, int requestCode, @Nullable String tag) {
        // A null here, as for code 0, means there is nothing to wrap.
        Intent intent = getErrorResolutionIntent(context, errorCode, tag);
        if (intent == null) {
            return null;
        }
        // If a matching pending intent already exists, FLAG_UPDATE_CURRENT keeps it and replaces
        // its extras.
        return PendingIntentCompat.getActivity(context, requestCode, intent, PendingIntentCompat.BASE_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        try {
            // Returns the enabled flag, so an installed but disabled package gives false, just
            // like a missing one.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
