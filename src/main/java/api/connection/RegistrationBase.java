/*
 * Abstract base for listener registrars. It keeps the listener holder, optional required features,
 * an automatic-registration flag and a request code, and it leaves the actual registration to
 * subclasses through registerListener. The call classes read these values to decide eligibility
 * and feature needs.
 */
package api.connection;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.Api;
import app.certificate.Feature;
import app.tasks.TaskCompletionSource;

public abstract class RegistrationBase<A extends Api.AnyClient, L> {
    /**
     * May be null, and getFeatures returns this same array reference rather than a copy.
     */
    @Nullable
    public final Feature[] features;
    public final boolean automaticRegistration;
    public final int requestCode;
    public final ListenerHolder<L> listenerHolder;

    public RegistrationBase(@NonNull ListenerHolder<L> listenerHolder, @Nullable Feature[] features, boolean automaticRegistration, int requestCode) {
        this.listenerHolder = listenerHolder;
        this.features = features;
        this.automaticRegistration = automaticRegistration;
        this.requestCode = requestCode;
    }

    public void clearListener() {
        listenerHolder.clear();
    }

    @Nullable
    public ListenerHolder.ListenerKey<L> getListenerKey() {
        return listenerHolder.getListenerKey();
    }

    @Nullable
    public Feature[] getFeatures() {
        return features;
    }

    /**
     * Implementations may throw RemoteException, which TaskApiCall.doExecute turns into a failed
     * status on the completion source.
     */
    public abstract void registerListener(@NonNull A client, @NonNull TaskCompletionSource<Void> taskCompletionSource) throws RemoteException;

    public final boolean isAutomaticRegistration() {
        return automaticRegistration;
    }

    public final int getRequestCode() {
        return requestCode;
    }
}
