/*
 * Pending result with no command behind it; when it has to fail, it produces an EmptyResultStatus
 * carrying only the given status.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.Result;

public final class EmptyPendingResult extends BasePendingResult {
    public EmptyPendingResult() {
        super(null);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new EmptyResultStatus(this, status);
    }
}
