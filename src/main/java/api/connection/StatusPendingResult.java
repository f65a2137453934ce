/*
 * A pending result that uses the failure Status itself as the failed result, so forcing a failure
 * delivers that Status.
 */
package api.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.ApiClient;
import app.api.Result;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(@NonNull ApiClient client) {
        super(client);
    }

    @Override
    @NonNull
    public final Result createFailedResult(@NonNull Status status) {
        return status;
    }
}
