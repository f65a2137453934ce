/*
 * Resolves an availability error code for an API client. It returns 0 when the client does not
 * need Play services; otherwise it caches the status per minimum APK version, so the availability
 * check runs at most once per version until clearCache.
 */
package app.connection;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import app.api.Api;

import app.certificate.ApiAvailabilityBase;

public final class ErrorCodeResolver {
    public final SparseIntArray cache = new SparseIntArray();
    public ApiAvailabilityBase availability;

    public ErrorCodeResolver(@NonNull ApiAvailabilityBase apiAvailability) {
        Preconditions.checkNotNull(apiAvailability);
        this.availability = apiAvailability;
    }

    public final int getCachedErrorCode(Context context, int apkVersion) {
        // Returns -1 as the miss marker; the context argument is not used.
        return this.cache.get(apkVersion, -1);
    }

    public final int resolveErrorCode(@NonNull Context context, @NonNull Api.Client apiClient) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(apiClient);
        if (!apiClient.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = apiClient.getMinApkVersion();
        int cachedErrorCode = getCachedErrorCode(context, minApkVersion);
        if (cachedErrorCode != -1) {
            return cachedErrorCode;
        }
        // A success (0) cached for any higher version also counts as success here
        int keyAt = 0;
        int i;
        // The scan ends with keyAt holding the index of a higher cached success, or -1. For
        // example, with {5:0} cached and minApkVersion 3, index 0 matches, so 0 is returned and
        // cached without calling availability.
        while (true) {
            if (keyAt >= this.cache.size()) {
                keyAt = -1;
                break;
            }
            int keyAt2 = this.cache.keyAt(keyAt);
            if (keyAt2 > minApkVersion && this.cache.get(keyAt2) == 0) {
                break;
            }
            keyAt++;
        }
        if (keyAt != -1) {
            i = 0;
        } else {
            i = this.availability.getPlayServicesStatus(context, minApkVersion);
        }
        this.cache.put(minApkVersion, i);
        return i;
    }

    public final void clearCache() {
        this.cache.clear();
    }
}
