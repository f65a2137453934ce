/*
 * Holds one task outcome, a result, an exception or cancellation, which can be set once and is
 * dispatched to queued listeners and continuations. Every addOn and continue method puts a
 * CompletionListener on the ListenerQueue and then calls notifyListeners, so a listener added
 * after completion is served at once. Each setter marks the task complete under the lock and then
 * drains the queue outside it. Continuation methods return a fresh CompletableTask that the queued
 * listener completes from this task's outcome.
 */
package app.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.connection.Preconditions;

public final class CompletableTask<TResult> extends Task<TResult> {

  /**
   * Guards completed, result and exception; canceled is also written under it but is read without
   * it through isCanceled.
   */
  public final Object lock = new Object();
  public final ListenerQueue<TResult> listeners = new ListenerQueue<>();

  /**
   * Becomes true in the first setter that succeeds; the set methods then throw and the trySet
   * methods return false.
   */
  public boolean completed;
  /**
   * Volatile so that isCanceled can read it without taking the lock.
   */
  public volatile boolean canceled;

  @Nullable public TResult result;
  public Exception exception;

  @NonNull
  @Override
  public Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
    // Each add method keeps the same order: queue the listener first, then call notifyListeners,
    // which drains at once only when the task is already complete.
    listeners.add(new SuccessDispatcher<TResult>(executor, listener));
    notifyListeners();
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
    // Without an executor, the callback goes to TaskExecutors.MAIN_THREAD; the other one-argument
    // overloads below do the same.
    return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
  }

  @NonNull
  @Override
  public Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
    listeners.add(new FailureDispatcher<TResult>(executor, listener));
    notifyListeners();
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
    return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
  }

  @NonNull
  @Override
  public Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener) {
    // The same dispatcher object is queued and handed to LifecycleTaskCallback for the activity;
    // CompleteDispatcher.cancel() on it stops any delivery that has not yet run.
    CompleteDispatcher<TResult> dispatcher = new CompleteDispatcher<>(TaskExecutors.MAIN_THREAD, listener);
    listeners.add(dispatcher);
    LifecycleTaskCallback.getInstance(activity).addListener(dispatcher);
    notifyListeners();
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    listeners.add(new CompleteDispatcher<>(executor, listener));
    notifyListeners();
    return this;
  }

  @NonNull
  @Override
  public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
    return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
  }

  @NonNull
  @Override
  public Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
    listeners.add(new CancelDispatcher<>(executor, listener));
    notifyListeners();
    return this;
  }

  @NonNull
  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation) {
    // The returned task stays incomplete until this task finishes and the ContinuationListener
    // runs the continuation; if this task was canceled, the new one is canceled without calling
    // it.
    CompletableTask<TContinuationResult> task = new CompletableTask<>();
    listeners.add(new ContinuationListener<>(executor, continuation, task));
    notifyListeners();
    return task;
  }

  @NonNull
  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Continuation<TResult, TContinuationResult> continuation) {
    return continueWith(TaskExecutors.MAIN_THREAD, continuation);
  }

  @NonNull
  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
    CompletableTask<TContinuationResult> task = new CompletableTask<>();
    // Here the continuation returns a Task, and the returned task takes that inner task's outcome,
    // not the continuation's return value itself.
    listeners.add(new NestedContinuationListener<>(executor, continuation, task));
    notifyListeners();
    return task;
  }

  @NonNull
  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
    return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
  }

  @NonNull
  @Override
  public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
    CompletableTask<TContinuationResult> task = new CompletableTask<>();
    listeners.add(new SuccessContinuationListener<>(executor, successContinuation, task));
    notifyListeners();
    return task;
  }

  @NonNull
  @Override
  public <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
    return onSuccessTask(TaskExecutors.MAIN_THREAD, successContinuation);
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return completed;
    }
  }

  @Override
  public boolean isSuccessful() {
    synchronized (lock) {
      // A canceled task or one holding an exception is complete but not successful; a null result
      // still counts as success.
      return completed && !canceled && exception == null;
    }
  }

  @Override
  public boolean isCanceled() {
    // Reads the volatile flag without the lock.
    return canceled;
  }

  @Override
  public TResult getResult() {
    synchronized (lock) {
      // The order of checks decides which error a caller sees: an incomplete task fails the
      // Preconditions state check, a canceled one throws CancellationException, and a stored
      // exception comes back wrapped in RuntimeExecutionException.
      checkComplete();
      checkCanceled();
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return result;
    }
  }

  @Override
  public <X extends Throwable> TResult getResult(@NonNull Class<X> throwableType) throws X {
    synchronized (lock) {
      checkComplete();
      checkCanceled();
      // Example: getResult(IOException.class) on a task that failed with an IOException rethrows
      // that exception itself, while a stored IllegalStateException falls through and is wrapped.
      // isInstance(null) is false, so a successful task reaches the return.
      if (throwableType.isInstance(exception)) throw throwableType.cast(exception);
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return result;
    }
  }

  @Nullable
  @Override
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  public void setResult(@Nullable TResult value) {
    synchronized (lock) {
      // A second completion through any set method throws CompletionStateException; the trySet
      // variants return false instead.
      checkNotComplete();
      completed = true;
      result = value;
    }
    // The drain happens after the lock is released, so listener dispatch does not run while this
    // task's lock is held.
    listeners.drain(this);
  }

  public boolean trySetResult(@Nullable TResult value) {
    synchronized (lock) {
      // Losing the race keeps the earlier outcome and discards value.
      if (completed) {
        return false;
      }
      completed = true;
      result = value;
    }
    listeners.drain(this);
    return true;
  }

  public void setException(@NonNull Exception e) {
    // The null check comes before the lock, so a null argument fails without marking the task
    // complete.
    Preconditions.checkNotNull(e, "Exception must not be null");
    synchronized (lock) {
      checkNotComplete();
      completed = true;
      exception = e;
    }
    listeners.drain(this);
  }

  public boolean trySetException(@NonNull Exception e) {
    Preconditions.checkNotNull(e, "Exception must not be null");
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      exception = e;
    }
    listeners.drain(this);
    return true;
  }

  public boolean trySetCanceled() {
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      // result and exception stay null, so getResult throws CancellationException and getException
      // returns null.
      canceled = true;
    }
    listeners.drain(this);
    return true;
  }

  public void checkCanceled() {
    if (canceled) {
      throw new CancellationException("Task is already canceled.");
    }
  }

  public void checkComplete() {
    // Preconditions.checkState fails with this message when completed is false.
    Preconditions.checkState(completed, "Task is not yet complete");
  }

  public void checkNotComplete() {
    if (completed) {
      throw CompletionStateException.of(this);
    }
  }

  // Delivers to queued listeners right away if the task has already finished.
  public void notifyListeners() {
    // The lock is released before draining, as in the setters.
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }
    listeners.drain(this);
  }
}
