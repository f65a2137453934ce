package api.connection;

import android.os.Looper;

import androidx.annotation.NonNull;

import app.api.Api;
import app.api.GoogleApi;
import app.api.Result;

// Client that passes its calls straight to a GoogleApi instead of holding a connection.
public final class ConnectionlessClient<O extends Api.ApiOptions> extends ConnectionlessException {

    // The API the calls go to.
    public final GoogleApi<O> googleApi;

    // Constructor. The API.
    public ConnectionlessClient(GoogleApi<O> googleApi) {
        // Call the super class.
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.googleApi = googleApi;
    }

    // Hands the call to the API.
    @Override
    public final <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T execute(@NonNull T impl) {
        // Every call, whatever its kind, goes to the API through enqueueWrite.
        return this.googleApi.enqueueWrite(impl);
    }

    // Gets the looper of the API.
    @Override
    public final Looper getLooper() {
        // Results are delivered on the API's looper.
        return this.googleApi.getLooper();
    }
}
