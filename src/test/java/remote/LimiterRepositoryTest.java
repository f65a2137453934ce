/*
 * LimiterRepository keeps one document per account email, holding profile fields perfil1 to
 * perfil4 and timestamp fields. The tests cover three behaviours. Update calls (setArrayField,
 * clearField, setFieldServerValue) need the document to exist. resetProfiles and mergeArrayField
 * can create it. Reading a missing document succeeds with a snapshot whose exists() is false.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.tasks.Task;
import store.ProfileSnapshot;

@RunWith(RobolectricTestRunner.class)
public class LimiterRepositoryTest {
    /**
     * This is the value resetProfiles writes into each profile field: five empty strings, one per
     * slot of a device entry.
     */
    private static final List<String> EMPTY = Arrays.asList("", "", "", "", "");

    private static <T> Task<T> run(Task<T> task) {
        // Idling the main looper lets the task's completion listeners run before the task is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void resetThenSetArrayFieldAndClearField() {
        LimiterRepository limiter = new LimiterRepository();
        run(limiter.resetProfiles("ana@example.com"));
        JSONArray device = new JSONArray(Arrays.asList("ana", "Tv", "Model", "2026-12-16", "android-1"));
        assertTrue(run(limiter.setArrayField("ana@example.com", "perfil2", device)).isSuccessful());
        assertTrue(run(limiter.clearField("ana@example.com", "perfil3")).isSuccessful());

        ProfileSnapshot read = run(new LimiterRepository().getLimiterDocument("ana@example.com")).getResult();

        assertEquals(EMPTY, read.get("perfil1"));
        assertEquals(Arrays.asList("ana", "Tv", "Model", "2026-12-16", "android-1"), read.get("perfil2"));
        assertTrue(read.contains("perfil3"));
        // clearField keeps the field in the document with a null value rather than removing it.
        assertNull(read.get("perfil3"));
        // perfil4 is still the reset value, so setArrayField and clearField touch only the field
        // they name.
        assertEquals(EMPTY, read.get("perfil4"));
    }

    @Test
    public void updatesOfMissingDocumentFailUntilMergeCreatesIt() {
        LimiterRepository limiter = new LimiterRepository();
        JSONArray device = new JSONArray(Arrays.asList("ana", "Tv", "Model", "2026-12-16", "android-1"));

        assertFalse(run(limiter.setArrayField("bob@example.com", "perfil1", device)).isSuccessful());
        assertFalse(run(limiter.setFieldServerValue("bob@example.com", "android-1")).isSuccessful());
        // The read of a missing document itself succeeds; only exists() is false.
        assertFalse(run(limiter.getLimiterDocument("bob@example.com")).getResult().exists());

        run(limiter.mergeArrayField("bob@example.com", "perfil1", device));
        // The timestamp is taken after the document exists, so the written server time must be
        // this value or later.
        long before = System.currentTimeMillis();
        assertTrue(run(limiter.setFieldServerValue("bob@example.com", "android-1")).isSuccessful());

        ProfileSnapshot read = run(limiter.getLimiterDocument("bob@example.com")).getResult();
        assertEquals(5, ((List<?>) read.get("perfil1")).size());
        // setFieldServerValue stores the server time in milliseconds under the named field, which
        // getLong reads back.
        assertTrue(read.getLong("android-1") >= before);
    }
}
