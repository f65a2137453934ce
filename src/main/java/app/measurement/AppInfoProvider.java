/*
 * Supplies the app's package, version, app id and log tag to measurement, and assembles the
 * metadata object sent with service calls.
 */
package app.measurement;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/** The app's identity as measurement reports it: package, version and app id. */
public final class AppInfoProvider extends InitializableComponent2 {
    /** Measurement runs in the app's own process, not in a service. */
    public static final int SERVICE_TYPE_CLIENT = 0;

    public AppInfoProvider(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public final int getServiceType() {
        return SERVICE_TYPE_CLIENT;
    }

    public final String getDefaultAppTag() {
        return app.getConfig().getLogTag();
    }

    public final String getGoogleAppId() {
        // Resolved again on each call, not cached.
        return AppUtils.resolveAppId(app.getContext(), app.getContext().getPackageName(), null);
    }

    /** The metadata sent with each service request; instanceId may be null. */
    public final ConditionalUserProperty createEventContext(String instanceId) {
        String packageName = app.getContext().getPackageName();
        String versionName = null;
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            PackageInfo info = app.getContext().getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and versionName stays null, so the metadata is still
            // built.
            app.getLogger().getErrorLogger().log("Error retrieving package info", packageName);
        }
        // Slots in the validating constructor: the package name fills name, which must be
        // non-empty; getGoogleAppId fills origin; instanceId fills appId; and the clock fills
        // createdTimestamp. The stored consent settings (or the default's compact string), the
        // default locale and the version name fill the last three slots.
        return new ConditionalUserProperty(packageName, getGoogleAppId(), instanceId, 0L, null,
                app.getSettings().currentTimeMillis(), 0L, null, true, true, null, 0L, 0L, 0,
                false, false, null, null, 0L, null, null,
                app.getClientKey().getPreferences().getString("consent_settings", ConsentSettings.DEFAULT.toCompactString()),
                Locale.getDefault().toString(), versionName);
    }
}
