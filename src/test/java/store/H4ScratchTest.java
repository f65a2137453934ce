package store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.*;
import app.tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class H4ScratchTest {
    static <T> Task<T> run(Task<T> t) { shadowOf(Looper.getMainLooper()).idle(); return t; }
    @Test public void scratch() {
        CollectionRef c = FirebaseFirestore.getInstance().collection("Limiter");
        Map<String,Object> m = new HashMap<>(); m.put("perfil1", Arrays.asList("", "")); m.put("n", 5);
        assertTrue(run(c.document("a@b.c").set(m)).isSuccessful());
        Map<String,Object> u = new HashMap<>(); u.put("perfil1", null); u.put("t", BinderMessenger.getServerTimestamp());
        assertTrue(run(c.document("a@b.c").update(u)).isSuccessful());
        Task<Void> bad = run(c.document("x").update(u));
        assertFalse(bad.isSuccessful()); System.out.println("EXC " + bad.getException());
        final List<ProfileSnapshot> got = new ArrayList<>();
        c.document("a@b.c").get().addOnSuccessListener(s -> got.add(s));
        shadowOf(Looper.getMainLooper()).idle();
        ProfileSnapshot s = got.get(0);
        System.out.println("DATA " + s.getData());
        assertTrue(s.contains("perfil1")); assertNull(s.get("perfil1")); assertEquals(Long.valueOf(5), s.getLong("n"));
        assertFalse(run(c.document("zz").get()).getResult().exists());
    }
}
