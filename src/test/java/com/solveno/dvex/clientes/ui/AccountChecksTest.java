/*
 * Drives MainActivityUi's account checks against the local ApiServer and the app's auth and store
 * services. setUp clears static state, sets the device id "dev-1", creates and signs in one email
 * account, writes the app's settings record and resets the account's Limiter profiles. open then
 * saves a Users record with a given idv, account state, plan end and active profile into both the
 * store and the preferences before building the activity. Each test waits with await for the
 * dialog or state it expects: activation needed, blocked, expired, a profile taken for this
 * device, a profile occupied elsewhere, or a logout because a profile's devices were removed.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.User;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.tasks.Task;
import prefs.PreferencesStore;
import remote.AuthService;
import remote.LimiterRepository;
import remote.UserRepository;
import sentinel.Endpoints;
import stand.ApiServer;
import store.ProfileSnapshot;

/** Main screen, account: the Users record's checks, the profile choice with the device limit, the session check. */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksTest {

    private static final String EMAIL = "eva@example.com";
    private static final long DAY = 86400000L;

    private ApiServer api;
    private ActivityController<MainActivityUi> controller;
    private final LimiterRepository limiter = new LimiterRepository();

    @Before
    public void setUp() throws Exception {
        // These statics live on across tests in the same JVM, so they are cleared to keep one
        // test's preferences and dialog from leaking into the next.
        PreferencesStore.instance = null;
        MainActivityUi.profileDialog = null;
        api = ApiServer.start();
        // "dev-1" is the device id that a chosen profile records as the fifth entry of its device
        // list.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        AuthService auth = new AuthService();
        // Signing out first means the account created next is the one signed in.
        auth.signOut();
        auth.createUserWithEmail(EMAIL, "secreto1");
        LoginActivityTest.settle();
        // the app's settings record, as the admin keeps it in Firestore
        Map<String, Object> apps = new HashMap<>();
        apps.put("versionCode", "20120085");
        apps.put("paqueteName", "com.solveno.dvex.clientes");
        apps.put("time", "https://api.app.example/time");
        apps.put("limit", "https://api.app.example/limit");
        FirebaseFirestore.getInstance().collection("Apps").document("produccion").set(apps);
        // Each profile of the new account starts from its reset state before any test writes to
        // it.
        limiter.resetProfiles(EMAIL);
        LoginActivityTest.settle();
    }

    @After
    public void tearDown() {
        // controller is still null when a test failed before open built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        api.stop();
        // Endpoints.SETTING is a system property and outlives the test, so it is cleared.
        System.clearProperty(Endpoints.SETTING);
    }

    /** The Users record as an admin leaves it, then the main screen as login opens it. */
    private MainActivityUi open(String idv, String cuenta, long fechaDuracion, String profile) throws Exception {
        User user = new User();
        user.setId(EMAIL);
        user.setEmail(EMAIL);
        user.setPassword("secreto1");
        user.setIdv(idv);
        user.setCuenta(cuenta);
        user.setPlanes("ultra");
        user.setFechaDuracion(fechaDuracion);
        // The store record is written first and settled, so the activity finds it when it reads
        // the account.
        new UserRepository().saveUser(user);
        LoginActivityTest.settle();
        PreferencesStore prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication());
        // A null profile leaves no active profile, which leads the screen to the profile choice.
        prefs.setDeviceMode("mobil");
        prefs.saveUser(user);
        prefs.setActiveProfile(profile);
        controller = Robolectric.buildActivity(MainActivityUi.class).setup();
        return controller.get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 rounds of 10 ms, about 10 seconds, and ends with an assertion so a
        // condition that never holds fails the test.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean showing(AlertDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    private List<Object> profileDevices(String profile) throws InterruptedException {
        Task<ProfileSnapshot> record = limiter.getLimiterDocument(EMAIL);
        LoginActivityTest.settle();
        // The profile's field is a list in the form email, time in milliseconds as a string,
        // device name, IP and device id.
        return (List<Object>) record.getResult().get(profile);
    }

    @Test
    public void activationNeededShowsItsDialogWhichCopiesAndSharesTheEmail() throws Exception {
        // The idv "null" as a string marks an account still to be activated. profileDialogBuilder
        // staying null shows that the profile choice is never reached.
        MainActivityUi main = open("null", "activado", System.currentTimeMillis() + 30 * DAY, null);
        await(() -> showing(main.accountActivateDialog));

        main.accountActivateDialog.findViewById(R.id.copiarCorreo).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(EMAIL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.accountActivateDialog.findViewById(R.id.compartirCorreo).performClick();
        // The share goes out as a chooser, so the actual send Intent is nested in EXTRA_INTENT.
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(EMAIL));
        assertNull(main.profileDialogBuilder);
    }

    @Test
    public void blockedAccountShowsTheBlockedDialog() throws Exception {
        MainActivityUi main = open("b7", "bloqueado", System.currentTimeMillis() + 30 * DAY, null);
        await(() -> showing(main.blockedAccountDialog));
        assertNull(main.accountActivateDialog);
    }

    @Test
    public void planEndedBeforeTheServerTimeShowsTheExpiredDialog() throws Exception {
        // The plan ended a day before the current time. Neither the blocked nor the activation
        // dialog may show instead.
        MainActivityUi main = open("b7", "activado", System.currentTimeMillis() - DAY, "perfil1");
        await(() -> showing(main.expiredAccountDialog));
        assertNull(main.blockedAccountDialog);
        assertNull(main.accountActivateDialog);

        main.expiredAccountDialog.findViewById(R.id.avisarProvedor).performClick();
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(EMAIL));
    }

    @Test
    public void freeProfileStoresTheDeviceListTheServerAnswered() throws Exception {
        MainActivityUi main = open("b7", "activado", System.currentTimeMillis() + 30 * DAY, null);
        await(() -> showing(MainActivityUi.profileDialog));

        MainActivityUi.profileDialog.findViewById(R.id.perfil2).performClick();
        await(() -> "perfil2".equals(PreferencesStore.getInstance(main).getActiveProfile()));

        List<Object> devices = profileDevices("perfil2");
        // The entries are checked in order: index 0 email, 2 maker and model, 3 IP, 4 this
        // device's id; index 1, the time, is checked separately because it varies.
        assertEquals(Arrays.asList(EMAIL, Build.MANUFACTURER + " " + Build.MODEL, "127.0.0.1", "dev-1"),
                Arrays.asList(devices.get(0), devices.get(2), devices.get(3), devices.get(4)));
        // The stored time must lie within 60 seconds of now, which shows it is a current
        // timestamp.
        assertTrue(Math.abs(Long.parseLong((String) devices.get(1)) - System.currentTimeMillis()) < 60000L);
        assertFalse(MainActivityUi.profileDialog.isShowing());
    }

    @Test
    public void profileInUseOnAnotherDeviceShowsTheOccupiedDialog() throws Exception {
        // perfil1 already names device "dev-9", not this device's "dev-1", so choosing it must be
        // refused.
        JSONArray other = new JSONArray(Arrays.asList(EMAIL, "1700000000000", "Otro", "10.0.0.9", "dev-9"));
        limiter.setArrayField(EMAIL, "perfil1", other);
        MainActivityUi main = open("b7", "activado", System.currentTimeMillis() + 30 * DAY, null);
        await(() -> showing(MainActivityUi.profileDialog));

        MainActivityUi.profileDialog.findViewById(R.id.perfil1).performClick();
        await(() -> showing(main.profileOccupiedDialog));

        // The record still names the other device, and no active profile was saved.
        assertEquals("dev-9", profileDevices("perfil1").get(4));
        assertNull(PreferencesStore.getInstance(main).getActiveProfile());
    }

    @Test
    public void sessionCheckLogsOutWhenTheProfilesDevicesWereRemoved() throws Exception {
        // perfil3 is cleared although the preferences still name it as active, so the session
        // check finds no device for it, signs out, opens LoginActivity and drops the active
        // profile.
        limiter.clearField(EMAIL, "perfil3");
        MainActivityUi main = open("b7", "activado", System.currentTimeMillis() + 30 * DAY, "perfil3");
        await(() -> new AuthService().getCurrentUser() == null);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferencesStore.getInstance(main).getActiveProfile());
    }
}
