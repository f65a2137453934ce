// Stand-in for Google Play services' API method base, written from the project's callers: a
// pending result whose work runs against a connected client and which fails with a status.
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.api.Api;
import app.api.ApiClient;
import app.api.Result;
import app.connection.Preconditions;

public abstract class ApiMethodImpl<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> {

    /** The API whose client the method runs against, when it names one. */
    @Nullable
    public final Api<?> api;

    public ApiMethodImpl(@Nullable ApiClient client) {
        this(null, client);
    }

    public ApiMethodImpl(@Nullable Api<?> api, @Nullable ApiClient client) {
        super(client);
        this.api = api;
    }

    /** The call's work against the connected client; it sets the result when done. */
    public abstract void doExecute(@NonNull A client) throws RemoteException;

    /** A method goes to the manager only while its result is still unset. */
    public final void prepareForEnqueue() {
        Preconditions.checkState(!isReady(), "Result has already been set");
    }

    public final void run(@NonNull A client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            setFailedResult(new Status(8, e.getLocalizedMessage()));
            throw e;
        } catch (RemoteException e) {
            setFailedResult(new Status(8, e.getLocalizedMessage()));
        }
    }

    public final void setFailedResult(@NonNull Status status) {
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }
}
