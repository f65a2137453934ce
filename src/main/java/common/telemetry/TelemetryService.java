/*
 * Describes how to reach the client telemetry service. The overrides give the bind action, the
 * interface descriptor, a minimum version, the feature list, and a connect bundle built from the
 * ApiKeyScope stored at construction. createServiceInterface turns the bound IBinder into a
 * TelemetryServiceStub that TelemetryCallback calls.
 */
package common.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.certificate.Feature;

import api.connection.FailureCallback;

import app.connection.AbstractServiceClient;
import app.connection.ApiKeyScope;
import app.connection.ClientSettings;

import app.features.Features;

public final class TelemetryService extends AbstractServiceClient {

    public final ApiKeyScope clientOptions;

    public TelemetryService(Context context, Looper looper, ClientSettings clientSettings, ApiKeyScope apiScope, api.connection.ConnectionCallbacks connectionCallbacks, FailureCallback failureCallback) {
        super(context, looper, 270, clientSettings, connectionCallbacks, failureCallback);
        clientOptions = apiScope;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    @Nullable
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a stub.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local interface that is already a TelemetryServiceStub is reused; otherwise, including
        // when queryLocalInterface returns null, the binder is wrapped in a new stub.
        if (!(localInterface instanceof TelemetryServiceStub)) {
            return new TelemetryServiceStub(iBinder);
        }
        return (TelemetryServiceStub) localInterface;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return Features.FEATURES;
    }

    @Override
    public final Bundle getConnectBundle() {
        // The bundle is rebuilt from the stored options on every call rather than cached.
        return clientOptions.toBundle();
    }

    @Override
    @NonNull
    public final String getServiceClassName() {
        // Matches the descriptor queried in createServiceInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    public final String getServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookupVersion() {
        return true;
    }
}
