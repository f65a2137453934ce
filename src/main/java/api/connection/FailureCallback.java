package api.connection;

import androidx.annotation.NonNull;

import app.certificate.ConnectionResult;

// Receives a failed connection result.
public interface FailureCallback {
    // Handle a failed connection result.
    void onFailure(@NonNull ConnectionResult result);
}
