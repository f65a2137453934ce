/*
 * Exception carrying the ConnectionResult of an availability check for each ApiKey, and rebuilding
 * its message from that map on every getMessage call.
 */
package app.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;

import app.certificate.ConnectionResult;

import api.connection.ApiKey;

import app.connection.Preconditions;

public class AvailabilityException extends Exception {

    public final ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap;

    public AvailabilityException(@NonNull ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap) {
        this.availabilityMap = availabilityMap;
    }

    @NonNull
    @Override
    public String getMessage() {
        ArrayList<String> result = new ArrayList<>();
        // Starts true and stays true only while every result is unsuccessful; one success clears
        // it, and an empty map keeps it true.
        boolean size = true;

        for (ApiKey<?> keys : availabilityMap.keySet()) {
            ConnectionResult connectionResult = Preconditions.checkNotNull(availabilityMap.get(keys));
            size &= !connectionResult.isSuccess();
            String apiName = keys.getApiName();
            String resultString = String.valueOf(connectionResult);
            // Capacity is name length plus two for ": " plus result length; e.g. apiName "Foo"
            // with 10 chars of result text gives 3 + 2 + 10 = 15.
            StringBuilder result2 = new StringBuilder(
                    String.valueOf(apiName).length() + 2 + resultString.length()
            ).append(apiName).append(": ").append(resultString);
            result.add(result2.toString());
        }

        StringBuilder result2 = new StringBuilder();
        result2.append(size ? "None of the queried APIs are available. " :
                "Some of the queried APIs are unavailable. ");
        // Entries follow the summary sentence, joined with "; " in the map's iteration order.
        result2.append(TextUtils.join("; ", result));
        return result2.toString();
    }
}
