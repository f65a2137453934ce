/*
 * Exercises MessengerIpcClient against a Handler on the main looper that is registered as the
 * bound service. Robolectric's shadow application hands the Handler's Messenger binder to any bind
 * of the given ComponentName and calls onServiceConnected at once. The client works on a
 * single-thread scheduled executor, so its tasks complete off the test thread; await alternates
 * between draining the main looper, where the service replies, and sleeping. The last test calls
 * BundleResponseParser directly on completed tasks.
 */
package cast.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {
    private ScheduledExecutorService executor;
    private MessengerIpcClient client;

    /** The service side: answers a request with its "q" value as "echo", and a one-way one with no ack. */
    private final Handler service = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle reply = new Bundle();
            // A one-way request gets a reply with no data bundle; the one-way test expects the
            // client to treat this as a missing acknowledgement and fail.
            if (!msg.getData().getBoolean("oneWay")) {
                Bundle data = new Bundle();
                data.putString("echo", msg.getData().getBundle("data").getString("q"));
                reply.putBundle("data", data);
            }
            Message answer = Message.obtain();
            // The reply carries the request's arg1 back unchanged.
            answer.arg1 = msg.arg1;
            answer.setData(reply);
            try {
                // replyTo is the messenger the client attached to its request. A RemoteException
                // is rethrown as an AssertionError, so it fails the test from inside the looper
                // drain.
                msg.replyTo.send(answer);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService for this component resolves to the Handler's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "Service"), new Messenger(service).getBinder());
        // Without this, the connection callback would not be delivered and no request would ever
        // be sent.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        executor = Executors.newSingleThreadScheduledExecutor();
        client = new MessengerIpcClient(app, executor);
    }

    @After
    public void tearDown() {
        // shutdownNow stops the executor's single thread so that it doesn't outlive the test.
        executor.shutdownNow();
    }

    private static void await(Task<?> task) throws InterruptedException {
        // Waits up to 500 rounds of 10 ms, about 5 seconds, and stops early once the task
        // completes.
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("task did not complete", task.isComplete());
    }

    @Test
    public void requestReachesTheServiceAndItsReplyCompletesTheTask() throws Exception {
        Bundle request = new Bundle();
        request.putString("q", "ping");

        // The service copies the request's "q" value into "echo", so "ping" comes back as "ping".
        Task<Bundle> task = client.sendRequest(0, request);
        await(task);

        assertTrue(task.isSuccessful());
        assertEquals("ping", task.getResult().getString("echo"));
    }

    @Test
    public void oneWayReplyWithoutAckFailsTheTask() throws Exception {
        Task<Void> task = client.sendOneWay(0, new Bundle());
        await(task);

        assertFalse(task.isSuccessful());
        // The failure is a CacheStore exception carrying the client's own message, not an
        // exception raised by the service.
        assertTrue(task.getException() instanceof CacheStore);
        assertEquals("Invalid response to one way request", task.getException().getMessage());
    }

    @Test
    public void responseParserPassesResultsAndTurnsFailuresIntoServiceNotAvailable() throws Exception {
        Bundle result = new Bundle();
        TaskCompletionSource<Bundle> success = new TaskCompletionSource<>();
        success.setResult(result);
        // On success the parser returns the task's result bundle itself.
        assertSame(result, BundleResponseParser.INSTANCE.then(success.getTask()));

        TaskCompletionSource<Bundle> failure = new TaskCompletionSource<>();
        failure.setException(new IllegalStateException("down"));
        try {
            // Any failure becomes an IOException with the message SERVICE_NOT_AVAILABLE, so the
            // original message "down" is not passed on.
            BundleResponseParser.INSTANCE.then(failure.getTask());
            throw new AssertionError("no exception");
        } catch (IOException e) {
            assertEquals("SERVICE_NOT_AVAILABLE", e.getMessage());
        }
    }
}
