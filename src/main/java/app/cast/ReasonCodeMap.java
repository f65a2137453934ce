/*
 * Reads an integer map from a Bundle under one fixed key and exposes it through the public
 * castReasonCodes field.
 */
package app.cast;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Map;

import app.analytics.BundleMapUtils;

public class ReasonCodeMap {
    public final Map castReasonCodes;

    public ReasonCodeMap(@NonNull Bundle bundle) {
        castReasonCodes = BundleMapUtils.getIntegerMap(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }
}
