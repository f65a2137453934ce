/*
 * A status callback that removes its pending result from the owner's tracked-results map once any
 * status arrives, success or failure alike, so the result is no longer failed in bulk.
 */
package api.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.PendingResult;

public final class PendingResultRemover implements PendingResult.StatusCallback {
    public final PendingOperations owner;
    public final BasePendingResult<?> result;

    public PendingResultRemover(PendingOperations operations, BasePendingResult<?> pendingResult) {
        this.owner = operations;
        this.result = pendingResult;
    }

    @Override
    public final void onStatus(Status status) {
        PendingOperations.getPendingResults(this.owner).remove(this.result);
    }
}
