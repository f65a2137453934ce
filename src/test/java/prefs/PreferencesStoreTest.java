/*
 * A remembered user saved through PreferencesStore.saveUser is not kept in plain text. A second
 * store over the same context decrypts it back with the remember flag, email, password and id
 * intact.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solveno.dvex.clientes.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    @Test
    public void rememberedUserIsStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesStore store = new PreferencesStore(context);
        store.saveUser(new User(true, "ana@example.com", "secreto", "uid-1"));

        // The test sits in package prefs so it can read the package-visible prefs field and check
        // the raw entry directly.
        String stored = store.prefs.getString("TRUDSFDSFKGF", null);
        assertNotNull(stored);
        assertFalse(stored.contains("ana@example.com"));

        // A new store is used so the value has to come from the persisted preferences, not from
        // the first instance's state.
        User saved = new PreferencesStore(context).getSavedUser();
        assertTrue(saved.getRecordar());
        assertEquals("ana@example.com", saved.getEmail());
        assertEquals("secreto", saved.getPassword());
        assertEquals("uid-1", saved.getId());
    }
}
