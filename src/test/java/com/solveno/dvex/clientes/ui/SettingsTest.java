/*
 * These Robolectric tests drive AjustesActivity, the settings screen, on top of a freshly
 * signed-up account. Before each test, setUp creates the account through AuthService and writes
 * its Users record. Each test then opens the screen with open() and checks what it shows or does.
 * Asynchronous results are only seen after settle() has pumped the main looper. After each test,
 * tearDown closes the AppDatabase singleton and clears it, so the next test starts with a new
 * database and no leftover channels.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.channel.db.MediaDao;
import app.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import remote.LimiterRepository;
import sentinel.Endpoints;
import stand.ApiServer;
import store.ProfileSnapshot;
import prefs.PreferencesStore;
import remote.AuthService;
import remote.UserRepository;

/** Settings: account info from the Users record, the adult-content PIN, removing the list, the profile choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * This one value serves as the sign-up email, the Users record id and the key of the limiter
     * document that the profile test reads back.
     */
    static final String EMAIL = "ana@example.com";

    /** Lets the store stand-in's tasks complete and their listeners run. */
    static void settle() throws InterruptedException {
        // Runs twenty rounds of idling the main looper and then sleeping 10 ms, about 200 ms in
        // all. Work posted from another thread during a sleep is run by the next idle, so
        // listeners chained over several hops still complete.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Signs up through the app's auth service and writes the Users record as sign-up does. */
    static void signUp() throws InterruptedException {
        // Drops any PreferencesStore singleton left by an earlier test, so the next getInstance
        // builds a new one over this test's application.
        PreferencesStore.instance = null;
        AuthService auth = new AuthService();
        // Signing out first means the account is created with no earlier session still signed in.
        auth.signOut();
        auth.createUserWithEmail(EMAIL, "secreto1");
        User user = new User();
        user.setId(EMAIL);
        // The text "null" is stored here, not a null reference.
        user.setIdv("null");
        user.setEmail(EMAIL);
        // The plan code "ultra" is what showsTheAccountsEmailAndPlan expects to see displayed as
        // "Premium".
        user.setPlanes("ultra");
        user.setCategoria("cliente");
        user.setCuenta("activado");
        user.setUsername("ana");
        user.setFechaDuracion(System.currentTimeMillis());
        new UserRepository().saveUser(user);
        settle();
    }

    @Before
    public void setUp() throws Exception {
        signUp();
    }

    @After
    public void tearDown() throws Exception {
        // AppDatabase keeps its singleton in a private static field, so reflection is the only way
        // to close it and reset it to null. If this step were skipped, the next test would reuse a
        // database that still holds this test's rows.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
            field.set(null, null);
        }
    }

    private static AjustesActivity open() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The settle() that follows
        // lets the user record it loads from the store arrive before the test looks at the views.
        AjustesActivity settings = Robolectric.buildActivity(AjustesActivity.class).setup().get();
        settle();
        return settings;
    }

    @Test
    public void showsTheAccountsEmailAndPlan() throws Exception {
        AjustesActivity settings = open();
        assertEquals(EMAIL, settings.emailTextView.getText().toString());
        // The stored plan code "ultra" is shown as the label "Premium".
        assertEquals("Premium", settings.planTextView.getText().toString());
        assertEquals("ana", settings.usernameTextView.getText().toString());
    }

    @Test
    public void adultContentAsksForThePin() throws Exception {
        // Adult content is turned off first, so the switch click below tries to turn it on, and
        // that is what opens the PIN dialog.
        PreferencesStore.getInstance(RuntimeEnvironment.getApplication()).setAdultContentEnabled(false);
        AjustesActivity settings = open();
        settings.adultSwitch.performClick();
        assertTrue(settings.pinAlertDialog.isShowing());

        settings.pinEditText.setText("1234");
        // Sending IME_ACTION_DONE submits the PIN as the keyboard's done key would.
        settings.pinEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("El código PIN es incorrecto.", ShadowToast.getTextOfLatestToast());
        // A wrong PIN only shows a toast and leaves the dialog open for another try.
        assertTrue(settings.pinAlertDialog.isShowing());

        settings.pinEditText.setText("1548");
        settings.pinEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("El código PIN es correcto.", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.pinAlertDialog.isShowing());
    }

    @Test
    public void removingTheListEmptiesTheDatabase() throws Exception {
        PreferencesStore prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.setDeviceMode("mobil");
        prefs.setPlaylistUrl("http://127.0.0.1/lista.json");
        prefs.saveUser(new User(false, EMAIL, "secreto1", EMAIL));
        // The main screen is built once, with a mobile device mode, a playlist address and a
        // remembered user in preferences, before the test reads the database through
        // AppDatabase.getInstance.
        Robolectric.buildActivity(MainActivityUi.class).setup();
        settle();
        MediaDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        ChannelData channel = new ChannelData();
        channel.name = "CNN";
        channel.category = "Noticias";
        channel.uri = "c1";
        dao.insertChannel(channel);
        // Precondition: exactly one channel is in the database before removal.
        assertEquals(1, dao.countChannels());

        AjustesActivity settings = open();
        settings.findViewById(R.id.remove_lista_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Removal only happens after the positive button of the confirmation dialog is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(0, dao.countChannels());
        // Removing the list resets the stored playlist URL to the text "null" as well as deleting
        // the channels.
        assertEquals("null", prefs.getPlaylistUrl());
        assertEquals(settings.getString(R.string.all_channels_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAFreeProfileStoresThisDevicesListThroughTheLimitServer() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            // This device id is expected back at index 4 of the perfil3 entry.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-3");
            Map<String, Object> apps = new HashMap<>();
            apps.put("limit", "https://api.app.example/limit");
            FirebaseFirestore.getInstance().collection("Apps").document("produccion").set(apps);
            LimiterRepository limiter = new LimiterRepository();
            // Resets the limiter document to its empty profiles; LimiterRepositoryTest shows each
            // one becomes five empty strings.
            limiter.resetProfiles(EMAIL);
            settle();

            AjustesActivity settings = open();
            settings.findViewById(R.id.perfil3).performClick();
            // The profile change goes through the local API server and the store, so the test
            // polls until the success toast appears instead of settling for a fixed time.
            AccountChecksTest.await(() -> "Perfil cambiado con exito".equals(ShadowToast.getTextOfLatestToast()));

            assertEquals("Perfil cambiado con exito", ShadowToast.getTextOfLatestToast());
            Task<ProfileSnapshot> record = limiter.getLimiterDocument(EMAIL);
            settle();
            // A profile entry is a five-item list. Here index 0 holds the account email and index
            // 4 holds the device id set above ("dev-3").
            List<Object> devices = (List<Object>) record.getResult().get("perfil3");
            assertEquals(EMAIL, devices.get(0));
            assertEquals("dev-3", devices.get(4));
        } finally {
            api.stop();
            // The property is cleared in finally so a failing assertion can't leave it set for
            // later tests in the same JVM.
            System.clearProperty(Endpoints.SETTING);
        }
    }
}
