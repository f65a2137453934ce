package app.measurement;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.analytics.frontend.MeasurementFlags;

/**
 * The measurement configuration: flag values, the log tag, and the switches an app sets as
 * meta-data in its manifest.
 */
public final class ConfigStore extends InitializableComponent2 {
    private Bundle metaData;

    public ConfigStore(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public final String getLogTag() {
        return (String) MeasurementFlags.LOG_TAG.get();
    }

    public final boolean getBoolean(String appId, Flag flag) {
        return (Boolean) flag.get(null);
    }

    public final long getLong(String appId, Flag flag) {
        return ((Number) flag.get(null)).longValue();
    }

    public final int getIntFlagValue(String appId, Flag flag) {
        return ((Number) flag.get(null)).intValue();
    }

    /** Whether the client session id is on. */
    public final boolean isSessionActive() {
        return getBoolean(null, FlagRegistry.clientSessionIdEnabled);
    }

    /** Whether only the app itself uploads, with no measurement service to fall back on. */
    public final boolean isLiteMode() {
        return getManifestBoolean("measurement.lite_mode", false);
    }

    public final boolean isLoggingEnabled() {
        return getManifestBoolean("measurement.logging_enabled", true);
    }

    public final boolean isReferrerCachingDisabled() {
        return getManifestBoolean("measurement.referrer_caching_disabled", false);
    }

    /** Whether a session outlives the app going to the background. */
    public final boolean isSessionPersistent() {
        return getManifestBoolean("measurement.session_persistent", false);
    }

    private synchronized boolean getManifestBoolean(String key, boolean defaultValue) {
        if (metaData == null) {
            try {
                ApplicationInfo info = app.getContext().getPackageManager()
                        .getApplicationInfo(app.getContext().getPackageName(), PackageManager.GET_META_DATA);
                metaData = info.metaData != null ? info.metaData : new Bundle();
            } catch (PackageManager.NameNotFoundException e) {
                metaData = new Bundle();
            }
        }
        return metaData.getBoolean(key, defaultValue);
    }
}
