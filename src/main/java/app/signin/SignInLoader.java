package app.signin;

import android.content.Context;

import java.util.Set;

import api.connection.ClientRequest;
import app.api.ApiClient;

/**
 * Loads once every ApiClient that takes part in the sign-in has reported back; with none taking
 * part it completes at once.
 */
public final class SignInLoader extends androidx.loader.content.Loader<Void> implements ClientRequest {
    public final Set<ApiClient> apiClients;
    public int pending;

    public SignInLoader(Context context, Set<ApiClient> apiClients) {
        super(context);
        this.apiClients = apiClients;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        pending = 0;
        for (ApiClient apiClient : apiClients) {
            if (apiClient.hasConnectionListener(this)) {
                pending++;
            }
        }
        if (pending == 0) {
            deliverResult(null);
        }
    }

    /**
     * Called by each ApiClient that accepted this request when its sign-in is complete.
     */
    @Override
    public void onComplete() {
        if (--pending == 0) {
            deliverResult(null);
        }
    }
}
