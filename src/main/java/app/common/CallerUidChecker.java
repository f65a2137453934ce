/*
 * Decides whether a uid belongs to the Play services package by listing every package that shares
 * that uid and matching each one against the package constant.
 */
package app.common;

import android.content.Context;

import app.certificate.ApiAvailabilityBase;

/** Tells whether a binder caller is the Play services package. */
public final class CallerUidChecker {

    private CallerUidChecker() {
    }

    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        // getPackagesForUid returns null for a uid with no packages, which counts as not Play
        // services.
        if (packages != null) {
            for (String packageName : packages) {
                if (ApiAvailabilityBase.PLAY_SERVICES_PACKAGE.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
