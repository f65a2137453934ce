/*
 * Immutable pairing of a connection result with the client id it belongs to; the constructor
 * passes the result through a not-null precondition check before storing it.
 */
package api.connection;

import app.certificate.ConnectionResult;
import app.connection.Preconditions;

public final class ClientError {
    public final ConnectionResult result;
    public final int clientId;

    public ClientError(ConnectionResult connectionResult, int clientId) {
        Preconditions.checkNotNull(connectionResult);
        this.result = connectionResult;
        this.clientId = clientId;
    }

    public final int getClientId() {
        return this.clientId;
    }

    public final ConnectionResult getResult() {
        return this.result;
    }
}
