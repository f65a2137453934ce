/*
 * Tests Google sign-in from LoginActivity end to end. A Google account is put into the
 * AccountManager, the Google button starts SignInHubActivity for a result, and the hub is built
 * from that request while its result code and Intent are fed back to the login screen. A new user
 * gets a Users record with default fields and four empty Limiter profiles, and a returning user's
 * record is read unchanged. Both then reach MainActivityUi with the user saved in preferences; a
 * canceled sign-in or unaccepted terms starts nothing.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.tasks.Task;
import prefs.PreferencesStore;
import remote.AuthService;
import remote.LimiterRepository;
import remote.UserRepository;
import sentinel.Endpoints;
import stand.ApiServer;
import store.ProfileSnapshot;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The preferences singleton is cleared so a user saved by an earlier test isn't read here.
        PreferencesStore.instance = null;
        api = ApiServer.start();
        new AuthService().signOut();
    }

    @After
    public void tearDown() {
        api.stop();
        System.clearProperty(Endpoints.SETTING);
    }

    static void settle() throws InterruptedException {
        // A fixed 20 rounds of 10 ms, about 200 ms. It does not check any condition, so slower
        // work may still be pending when it returns.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The task has to be complete once settle returns; the result is read without waiting any
     * longer.
     */
    static <T> T resultOf(Task<T> task) throws InterruptedException {
        settle();
        return task.getResult();
    }

    /** The Google account the device holds, which the account picker signs in. */
    static void addGoogleAccount(String email) {
        // The type "com.google" is what makes this a Google account in the AccountManager.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(email, "com.google"));
    }

    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Taps the Google button and hands the sign-in Intent to its activity, whose result comes back. */
    static void signInWithGoogle(LoginActivity login) throws InterruptedException {
        // The terms box starts unchecked, so this click checks it; without it the button only
        // shows an error.
        login.findViewById(R.id.checkBoxTerminos).performClick();
        login.googleButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        settle();
        // The hub has to finish on its own after settling, so that its result code and Intent are
        // set.
        assertTrue(hub.isFinishing());
        shadowOf(login).receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        settle();
    }

    @Test
    public void newGoogleUserGetsItsUsersRecordAndResetLimiterAndOpensTheMainScreen() throws Exception {
        addGoogleAccount("gina@gmail.com");
        LoginActivity login = open();

        signInWithGoogle(login);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivityUi.class.getName(), next.getComponent().getClassName());
        assertEquals("gina@gmail.com", new AuthService().getCurrentUserEmail());
        ProfileSnapshot user = resultOf(new UserRepository().getUser("gina@gmail.com"));
        assertTrue(user.exists());
        assertEquals("gina@gmail.com", user.getString("email"));
        // A new user gets the string "null" as idv, and its username is the email's part before
        // the @.
        assertEquals("null", user.getString("idv"));
        assertEquals("ultra", user.getString("planes"));
        assertEquals("cliente", user.getString("categoria"));
        assertEquals("activado", user.getString("cuenta"));
        assertEquals("gina", user.getString("username"));
        ProfileSnapshot limiter = resultOf(new LimiterRepository().getLimiterDocument("gina@gmail.com"));
        for (String profile : new String[]{"perfil1", "perfil2", "perfil3", "perfil4"}) {
            // Every profile of a new user holds five empty strings.
            assertEquals(Arrays.asList("", "", "", "", ""), limiter.get(profile));
        }
        assertEquals("gina@gmail.com", PreferencesStore.getInstance(login).getSavedUser().getId());
    }

    @Test
    public void returningGoogleUserIsReadNotCreatedAgain() throws Exception {
        // The record has no categoria; categoria still being null after sign-in shows the record
        // was read rather than rewritten with defaults.
        User known = new User();
        known.setId("hugo@gmail.com");
        known.setEmail("hugo@gmail.com");
        known.setIdv("K7");
        known.setPlanes("basico");
        resultOf(new UserRepository().saveUser(known));
        addGoogleAccount("hugo@gmail.com");
        LoginActivity login = open();

        signInWithGoogle(login);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivityUi.class.getName(), next.getComponent().getClassName());
        ProfileSnapshot user = resultOf(new UserRepository().getUser("hugo@gmail.com"));
        assertEquals("basico", user.getString("planes"));
        assertEquals("K7", user.getString("idv"));
        assertNull(user.getString("categoria"));
        assertEquals("hugo@gmail.com", PreferencesStore.getInstance(login).getSavedUser().getId());
    }

    @Test
    public void cancelledGoogleSignInStaysOnTheLoginScreen() throws Exception {
        addGoogleAccount("ines@gmail.com");
        LoginActivity login = open();
        login.findViewById(R.id.checkBoxTerminos).performClick();
        login.googleButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The for-result start also sits in the started-activity queue. Taking it here means the
        // null check after the canceled result looks only at later starts.
        assertEquals(request.intent, shadowOf(login).getNextStartedActivity());

        // A canceled result that carries a Status under googleSignInStatus must leave no user
        // signed in.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        settle();

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(new AuthService().getCurrentUser());
    }

    @Test
    public void googleButtonNeedsTheTermsAccepted() {
        LoginActivity login = open();

        login.googleButton.performClick();

        assertEquals(login.getString(R.string.aceptar_terminos),
                ((android.widget.CheckBox) login.findViewById(R.id.checkBoxTerminos)).getError().toString());
        // Nothing is started for a result while the terms are not accepted.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }
}
