package api.connection;

import androidx.annotation.Nullable;

import app.certificate.Feature;

/**
 * An operation that depends on the features of a client's connection.
 */

public abstract class ClientFeatureOperation extends ApiResultCallback {
    public ClientFeatureOperation(int statusCode) {
        super(statusCode);
    }

    public abstract boolean isEligible(ClientConnectionManager<?> client);

    /**
     * May return null; callers must handle that case.
     */
    @Nullable
    public abstract Feature[] getRequiredFeatures(ClientConnectionManager<?> client);
}
