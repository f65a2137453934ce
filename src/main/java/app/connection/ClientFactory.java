/*
 * Builds RemoteCall clients backed by TelemetryClient. create uses ApiKeyScope.DEFAULT, and
 * createWithOptions passes the caller's scope.
 */
package app.connection;

import android.content.Context;

import androidx.annotation.NonNull;

import common.telemetry.TelemetryClient;

public class ClientFactory {
    @NonNull
    public static RemoteCall create(@NonNull Context context) {
        return createWithOptions(context, ApiKeyScope.DEFAULT);
    }

    @NonNull
    public static RemoteCall createWithOptions(@NonNull Context context, @NonNull ApiKeyScope scope) {
        return new TelemetryClient(context, scope);
    }
}
