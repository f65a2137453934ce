/*
 * Checks whether the installed Play Store version is new enough for Install Referrer, logging a
 * warning and returning false whenever the check cannot be completed.
 */
package app.measurement;

import app.permission.PackageChecker;
import app.permission.PackageCheckerHolder;

public final class PlayStoreVersionChecker {
    public final AppConfig context;

    public PlayStoreVersionChecker(MeasurementEngine holder) {
        // The service context supplies both the Android context and the logger used below.
        this.context = holder.getServiceContext();
    }

    public final boolean isPlayStoreCompatible() {
        boolean z = false;
        try {
            PackageChecker packageChecker = PackageCheckerHolder.get(this.context.getContext());
            if (packageChecker == null) {
                this.context.getLogger().getWarningLogger().log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                // Without a package checker the version cannot be read, so the result is false.
                return false;
            }
            // True only when the version code is at or above the fixed threshold.
            return packageChecker.getPackageInfo2("com.android.vending", 128).versionCode >= 80837300 ? true : z;
        } catch (Exception e) {
            this.context.getLogger().getWarningLogger().log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
