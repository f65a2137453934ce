/*
 * When garbage collected, releases the result held by the wrapped pending result through
 * BasePendingResult's static helpers, then runs the superclass finalizer.
 */
package api.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;


    public PendingResultReleaser(BasePendingResult pendingResult, EmptyHolder holder) {
        this.result = pendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.releaseResult(BasePendingResult.getResultOf(this.result));
        super.finalize();
    }
}
