package app.connection;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import app.api.PendingResult;
import app.api.Result;

import app.tasks.TaskCompletionSource;

/**
 * Completes a task from a PendingResult once its status arrives.
 */
public final class StatusResultCallback implements PendingResult.StatusCallback {
    public final PendingResult pendingResult;
    public final TaskCompletionSource completionSource;
    public final PendingResults.ResultMapper mapper;
    public final ResultMarker marker;

    public StatusResultCallback(PendingResult pendingResult, TaskCompletionSource taskCompletionSource, PendingResults.ResultMapper resultMapper, ResultMarker resultMarker) {
        this.pendingResult = pendingResult;
        this.completionSource = taskCompletionSource;
        this.mapper = resultMapper;
        this.marker = resultMarker;
    }

    @Override
    public final void onStatus(Status status) {
        // If status.isSuccess() is false, the task fails with an exception from ResultFactory and the
        // result is never read.
        if (!status.isSuccess()) {
            this.completionSource.setException(ResultFactory.resultFor(status));
            return;
        }

        /*
         * Получение результата из результата ожидания
         */
        Result result = this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
        
        /*
         * Отображение результата и установка его в задачу
         */
        this.completionSource.setResult(this.mapper.map(result));
    }
}
