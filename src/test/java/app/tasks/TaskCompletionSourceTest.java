/*
 * Checks that a task completed through its completion source reaches the right listeners and
 * continuation for each outcome: a result, an exception or a cancellation. Each test registers
 * four logging listeners through listen, chains a continuation that takes the result's length,
 * completes the source, and then drains the main looper so that queued callbacks have run before
 * anything is asserted. The order of entries in the shared calls list is part of what each test
 * checks.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {

    /**
     * Each listener appends one tag here, and the tests compare the whole list, so a missing,
     * extra or reordered callback fails. JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    private void listen(Task<String> task) {
        task.addOnSuccessListener(result -> calls.add("success:" + result));
        task.addOnFailureListener(e -> calls.add("failure:" + e.getMessage()));
        // Only the cancel listener is given an executor explicitly, the main-thread one; the other
        // three use the single-argument overloads.
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, () -> calls.add("canceled"));
        task.addOnCompleteListener(t -> calls.add("complete"));
    }

    @Test
    public void resultReachesSuccessAndCompleteListenersAndContinuation() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        listen(task);
        // The continuation reads the antecedent's result, so "abc" becomes 3. The failure and
        // cancel tests check that it takes on the antecedent's exception or cancellation instead
        // of running normally.
        Task<Integer> length = task.continueWith(t -> t.getResult().length());

        source.setResult("abc");
        // Assertions run only after the main looper's queue is drained, so listeners posted there
        // have already run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertTrue(task.isSuccessful());
        assertFalse(task.isCanceled());
        assertEquals("abc", task.getResult());
        // A success must reach only the success and complete listeners, in that order; the failure
        // and canceled listeners must not fire.
        assertEquals(List.of("success:abc", "complete"), calls);
        assertTrue(length.isSuccessful());
        assertEquals(Integer.valueOf(3), length.getResult());
    }

    @Test
    public void exceptionReachesFailureListenersAndFailsContinuation() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        listen(task);
        Task<Integer> length = task.continueWith(t -> t.getResult().length());
        IllegalStateException error = new IllegalStateException("bad password");

        source.setException(error);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        assertFalse(task.isCanceled());
        assertSame(error, task.getException());
        assertEquals(List.of("failure:bad password", "complete"), calls);
        assertFalse(length.isSuccessful());
        // The continuation fails with the very same exception instance, not a wrapper around it.
        assertSame(error, length.getException());
        // Once the source is completed, setResult throws IllegalStateException, while trySetResult
        // returns false and leaves the first outcome in place.
        try {
            source.setResult("late");
            fail("a completed task must not complete again");
        } catch (IllegalStateException expected) {
            // the first outcome stays
        }
        assertFalse(source.trySetResult("late"));
    }

    @Test
    public void cancellationReachesOnlyCancelAndCompleteListeners() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        listen(task);
        Task<Integer> length = task.continueWith(t -> t.getResult().length());

        // Cancellation goes through the source's task field directly; it returns true because it
        // is the first outcome.
        assertTrue(source.task.trySetCanceled());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertTrue(task.isCanceled());
        assertFalse(task.isSuccessful());
        // A canceled task is neither successful nor failed, so it reports no exception.
        assertNull(task.getException());
        assertEquals(List.of("canceled", "complete"), calls);
        assertTrue(length.isCanceled());
    }
}
