/*
 * Factory methods that build pending results and set their result before returning them.
 */
package app.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.connection.StatusPendingResult;

import app.connection.Preconditions;

public final class PendingResults {

    @NonNull
    public static <R extends Result> PendingResult<R> immediate(@NonNull R prevResult, @NonNull ApiClient apiClient) {
        Preconditions.checkNotNullWithMessage(prevResult, "Result must not be null");
        Preconditions.checkArgument(!prevResult.getStatus().isSuccess(),
                "Status code must not be SUCCESS");

        BasePendingResult basePendingResult = new ImmediatePendingResult<>(apiClient, prevResult);
        basePendingResult.setResult(prevResult);
        return basePendingResult;
    }

    @NonNull
    public static PendingResult<Status> immediateStatus(@NonNull Status prevStatus, @NonNull ApiClient apiClient) {
        Preconditions.checkNotNullWithMessage(prevStatus, "Result must not be null");

        BasePendingResult<Status> basePendingResult = new StatusPendingResult(apiClient);
        basePendingResult.setResult(prevStatus);
        return basePendingResult;
    }
}
