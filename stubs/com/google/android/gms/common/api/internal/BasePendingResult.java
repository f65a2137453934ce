// Stand-in for Google Play services' BasePendingResult, written from the project's callers: a
// result that is set once, handed to a callback on the main thread, to status listeners at once,
// or to a blocking wait.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.api.PendingResult;
import app.api.Releasable;
import app.api.Result;
import app.api.ResultCallback;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {

    private final Object lock = new Object();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final ArrayList<StatusCallback> statusCallbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private ResultCallback<? super R> resultCallback;
    @Nullable
    private R result;
    @Nullable
    private Status status;
    private boolean consumed;
    private boolean canceled;
    private boolean forcedFailure;

    /**
     * The client is ignored and the handler always posts to the main looper, while Play services'
     * BasePendingResult keeps the client and posts callbacks on that client's looper.
     */
    public BasePendingResult(@Nullable ApiClient client) {
    }

    /** The result handed out when the call fails, times out or is canceled. */
    @NonNull
    public abstract R createFailedResult(@NonNull Status status);

    public final boolean isReady() {
        return latch.getCount() == 0L;
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final void setResult(@NonNull R result) {
        synchronized (lock) {
            if (forcedFailure || canceled) {
                releaseResult(result);
                return;
            }
            if (isReady()) {
                throw new IllegalStateException("Results have already been set");
            }
            if (consumed) {
                throw new IllegalStateException("Result has already been consumed");
            }
            this.result = result;
            this.status = result.getStatus();
            latch.countDown();
            for (StatusCallback callback : statusCallbacks) {
                callback.onStatus(status);
            }
            statusCallbacks.clear();
            if (resultCallback != null) {
                deliver(resultCallback, result);
            }
        }
    }

    /** Completes with the failed result for status, unless a result is already there. */
    public final void forceFailureUnlessReady(@NonNull Status status) {
        synchronized (lock) {
            if (!isReady()) {
                setResult(createFailedResult(status));
                forcedFailure = true;
            }
        }
    }

    @NonNull
    @Override
    public final R await(long time, @NonNull TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                forceFailureUnlessReady(new Status(15));
            }
        } catch (InterruptedException e) {
            forceFailureUnlessReady(new Status(14));
        }
        synchronized (lock) {
            consumed = true;
            return result;
        }
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback) {
        synchronized (lock) {
            if (consumed) {
                throw new IllegalStateException("Result has already been consumed.");
            }
            if (canceled) {
                return;
            }
            if (isReady()) {
                deliver(callback, result);
            } else {
                resultCallback = callback;
            }
        }
    }

    @Override
    public final void setStatusCallback(@NonNull StatusCallback callback) {
        synchronized (lock) {
            if (isReady()) {
                callback.onStatus(status);
            } else {
                statusCallbacks.add(callback);
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            if (canceled || consumed) {
                return;
            }
            releaseResult(result);
            canceled = true;
            resultCallback = null;
            if (!isReady()) {
                R failed = createFailedResult(new Status(16));
                this.result = failed;
                this.status = failed.getStatus();
                latch.countDown();
                for (StatusCallback callback : statusCallbacks) {
                    callback.onStatus(status);
                }
                statusCallbacks.clear();
            }
        }
    }

    private void deliver(ResultCallback<? super R> callback, R result) {
        consumed = true;
        handler.post(() -> {
            try {
                callback.onResult(result);
            } catch (RuntimeException e) {
                releaseResult(result);
                throw e;
            }
        });
    }

    @Nullable
    public static Result getResultOf(@NonNull BasePendingResult<?> pendingResult) {
        synchronized (pendingResult.lock) {
            return pendingResult.consumed ? null : pendingResult.result;
        }
    }

    /** Frees a result that holds resources. */
    public static void releaseResult(@Nullable Result result) {
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }
}
