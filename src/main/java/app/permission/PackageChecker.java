/*
 * Answers permission, package and instant-app questions through the context it holds, mostly via
 * PackageManager. On some queries it picks between an older and a newer platform API depending on
 * BuildFlags.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;

import app.util.BuildFlags;

// Wraps permission and package manager queries for a context
public class PackageChecker
{
    @NonNull
    public final Context context;

    public PackageChecker(@NonNull Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED rather than a boolean. A call made from our
     * own process counts as granted when we hold the permission.
     */
    public int hasCallingPermission(@NonNull String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(@NonNull String permission, @NonNull String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    @NonNull
    public ApplicationInfo getApplicationInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    public CharSequence getAppLabel(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the application info with flags 0, then asks PackageManager for its label.
        // Throws NameNotFoundException for an unknown package.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Binder.getCallingUid returns our own uid outside an IPC call, so that case uses
     * InstantAppChecker's cached result for our own app.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(this.context);
        }
        // When BuildFlags.isAtLeastO() is false, any foreign caller is reported as not an instant
        // app.
        if (!BuildFlags.isAtLeastO()) {
            return false;
        }
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // getNameForUid returns null for an unknown uid.
        if (nameForUid == null) {
            return false;
        }
        return this.context.getPackageManager().isInstantApp(nameForUid);
    }

    @NonNull
    public PackageInfo getPackageInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Reports whether packageName belongs to uid. A shared uid can own several packages, so a
     * match on any of them counts.
     */
    public final boolean isPackageOfUid(int uid, @NonNull String packageName) {
        if (!BuildFlags.isAtLeastQ()) {
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            // In this branch, a null packageName or a null package list yields false.
            if (packageName != null && packagesForUid != null) {
                for (int index = 0; index < packagesForUid.length; index++) {
                    if (packageName.equals(packagesForUid[index]))
                        return true;
                }
            }
            return false;
        }

        try {
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null)
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            // checkPackage throws SecurityException when the package does not belong to the uid.
            // Only that exception is caught, so the NullPointerException above propagates.
            appOpsManager.checkPackage(uid, packageName);
            return true;
        } catch (SecurityException _ignored) {
            return false;
        }
    }
}
