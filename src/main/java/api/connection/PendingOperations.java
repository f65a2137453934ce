/*
 * Tracks outstanding pending results and task sources in two synchronized weak-keyed maps, each
 * entry with a flag, so they can be failed in bulk. Tracking a result or task also attaches a
 * remover that deletes its entry once it completes, reaching the map through the static accessors.
 * cancelAll fails only flagged entries with the sign-out status, while a lost connection fails
 * every entry with status code 20 and a built message.
 */
package api.connection;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.api.Result;
import app.api.StatusException;
import app.tasks.TaskCompletionSource;

public final class PendingOperations {
    /**
     * Weak keys let the maps drop entries that nothing else still references, without waiting for
     * completion.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());
    public final Map<TaskCompletionSource<?>, Boolean> pendingRegistrations = Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    public static Map getPendingResults(PendingOperations pendingOperations) {
        return pendingOperations.pendingResults;
    }

    public static Map getPendingRegistrations(PendingOperations pendingOperations) {
        return pendingOperations.pendingRegistrations;
    }

    public final void trackResult(BasePendingResult<? extends Result> basePendingResult, boolean trackNonDaemonClients) {
        this.pendingResults.put(basePendingResult, trackNonDaemonClients);
        basePendingResult.setStatusCallback(new PendingResultRemover(this, basePendingResult));
    }

    public final <TResult> void trackTask(TaskCompletionSource<TResult> task, boolean trackNonDaemonClients) {
        this.pendingRegistrations.put(task, trackNonDaemonClients);
        task.getTask().addOnCompleteListener(new TaskRemover(this, task));
    }

    public final void cancelAll() {
        failPending(false, GoogleApiManager.signOutStatus);
    }

    /**
     * For example, cause 1 with reason "timeout" yields "The connection to Google Play services
     * was lost due to service disconnection. Last reason for disconnect: timeout"; causes other
     * than 1 and 3 add no clause.
     */
    public final void onConnectionLost(int cause, @Nullable String disconnectionCause) {
        StringBuilder stringBuilder = new StringBuilder("The connection to Google Play services was lost");
        String str;
        if (cause == 1) {
            str = " due to service disconnection.";
            stringBuilder.append(str);
        } else if (cause == 3) {
            str = " due to dead object exception.";
            stringBuilder.append(str);
        }
        if (disconnectionCause != null) {
            stringBuilder.append(" Last reason for disconnect: ");
            stringBuilder.append(disconnectionCause);
        }
        failPending(true, new Status(20, stringBuilder.toString()));
    }

    public final boolean hasPending() {
        return !this.pendingResults.isEmpty() || !this.pendingRegistrations.isEmpty();
    }

    /**
     * When beSuccessful is true every entry is failed; otherwise only entries tracked with a true
     * flag are.
     */
    public final void failPending(boolean beSuccessful, Status status) {
        Map hashMap;
        // Snapshots are taken under each map's lock and iterated outside it, so removers that
        // delete entries as failures complete do not disturb the loops.
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        Map hashMap2;
        synchronized (this.pendingRegistrations) {
            hashMap2 = new HashMap(this.pendingRegistrations);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (beSuccessful || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (beSuccessful || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new StatusException(status));
            }
        }
    }
}
