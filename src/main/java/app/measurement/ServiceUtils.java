/*
 * Reads the installed service package's version, builds EventParcel objects from a name and
 * parameters, and answers ResultCallback callers with a single Bundle. The sendResult overloads
 * put the value under key "r", except the Bundle overload, which passes its bundle on unchanged.
 */
package app.measurement;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import app.analytics.frontend.ResultCallback;

/** Checks the measurement service's availability and hands results to callers. */
public final class ServiceUtils extends InitializableComponent2 {
    static final String SERVICE_PACKAGE = "com.google.android.gms";

    public ServiceUtils(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /** The installed service's version, 0 when it is missing. */
    public final int getServiceVersion() {
        try {
            PackageInfo info = app.getContext().getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            // Dividing versionCode by 1000 drops its last three digits; for example, 12451034
            // gives 12451.
            return info.versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** 0 when the service is installed at minVersion or later, 1 when missing, 2 when out of date. */
    public final int checkServiceAvailability(int minVersion) {
        int version = getServiceVersion();
        // A version of 0 means the package lookup failed, which is reported as 1.
        if (version == 0) {
            return 1;
        }
        // The version is scaled back by 1000 before the comparison, so 12451 becomes 12451000: a
        // minVersion of 12451000 gives 0, and 12451500 gives 2.
        return version * 1000 < minVersion ? 2 : 0;
    }

    /** An event with a copy of its parameters; null when it has no name. */
    public final EventParcel buildEventParcel(String appId, String name, Bundle params, String origin, long timestamp,
            boolean checkName, boolean copyParams) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        // A null bundle becomes an empty one. With copyParams false the caller's bundle itself is
        // used, so later changes by the caller show up in the event.
        Bundle copy = params == null ? new Bundle() : (copyParams ? new Bundle(params) : params);
        return new EventParcel(name, new EventParams(copy), origin, timestamp);
    }

    public final void sendResult(ResultCallback callback, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", value);
        callback.onResult(bundle);
    }

    public final void sendResult(ResultCallback callback, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        callback.onResult(bundle);
    }

    public final void sendResult(ResultCallback callback, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        callback.onResult(bundle);
    }

    public final void sendResult(ResultCallback callback, ArrayList value) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", value);
        callback.onResult(bundle);
    }

    public final void sendResult(ResultCallback callback, Bundle value) {
        // The bundle is passed on as it is, with no "r" key added.
        callback.onResult(value);
    }
}
