/*
 * UserRepository writes and reads Users records keyed by the user id, here the email. Each test
 * waits for a task by idling the main looper and then taking its result. A second repository
 * reading the record back shows that fields, including a null one, survive the round trip, and
 * that a missing id reads as a snapshot that does not exist.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solveno.dvex.clientes.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tasks.Task;
import store.ProfileSnapshot;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    /**
     * getResult is only valid once the task has completed, which idling the main looper brings
     * about here.
     */
    private static <T> T await(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    @Test
    public void savedUserIsReadBackByAnotherRepository() {
        // The record's fields are built in constructor order. The assertions below rely on 2000L
        // reading back as fechaDuracion, the null fourth argument reading back as tell, and
        // recordar coming back as false.
        User user = new User("ana@example.com", "null", "ana@example.com", null, 1000L, 2000L, null,
                "Ana", "secret", "basic", "desactivado", "mensual");
        await(new UserRepository().saveUser(user));

        ProfileSnapshot read = await(new UserRepository().getUser("ana@example.com"));

        assertTrue(read.exists());
        assertEquals("ana@example.com", read.getString("email"));
        assertEquals("desactivado", read.getString("cuenta"));
        assertEquals(Long.valueOf(2000L), read.getLong("fechaDuracion"));
        assertEquals(false, read.get("recordar"));
        assertTrue(read.contains("tell"));
        // A null field is still written to the record, so it is present with a null value rather
        // than absent.
        assertNull(read.getString("tell"));
    }

    @Test
    public void missingUserDoesNotExist() {
        ProfileSnapshot read = await(new UserRepository().getUser("nobody@example.com"));

        assertFalse(read.exists());
        assertFalse(read.contains("id"));
    }
}
