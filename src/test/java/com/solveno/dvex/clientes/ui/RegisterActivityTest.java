/*
 * Checks sign-up on the register screen against an ApiServer started for each test, with the
 * preferences singleton cleared and any signed-in user signed out first. fill builds the activity
 * and types the four fields. Each test clicks register and settles with LoginActivityTest's
 * helper, then checks the next started activity, the saved user, the stored record or the toast.
 * Teardown stops the server and clears the Endpoints.SETTING system property so the next test does
 * not inherit it.
 */
package com.solveno.dvex.clientes.ui;

import static com.solveno.dvex.clientes.ui.LoginActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import crypto.CipherUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferencesStore;
import remote.AuthService;
import remote.UserRepository;
import sentinel.Endpoints;
import stand.ApiServer;
import store.ProfileSnapshot;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferencesStore.instance = null;
        api = ApiServer.start();
        new AuthService().signOut();
    }

    @After
    public void tearDown() {
        api.stop();
        System.clearProperty(Endpoints.SETTING);
    }

    private static RegisterActivity fill(String email) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.nameInput.setText("Eva");
        register.emailInput.setText(email);
        register.phoneInput.setText("5550101");
        register.passwordInput.setText("secreto1");
        return register;
    }

    @Test
    public void signUpCreatesTheAccountAndItsUsersRecordThenOpensTheMainScreen() throws Exception {
        RegisterActivity register = fill("eva@example.com");

        register.registerButton.performClick();
        settle();

        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivityUi.class.getName(), next.getComponent().getClassName());
        assertEquals("eva@example.com", PreferencesStore.getInstance(register).getSavedUser().getId());
        ProfileSnapshot[] record = new ProfileSnapshot[1];
        // The listener writes into a one-element array, since a lambda cannot assign a local;
        // settle lets the callback run before the record is read.
        new UserRepository().getUser("eva@example.com").addOnSuccessListener(s -> record[0] = s);
        settle();
        assertTrue(record[0].exists());
        assertEquals("eva@example.com", record[0].getString("email"));
        // The stored password is not the encodeUtf16Base64 form of the typed one. It has the shape
        // of two Base64 fields of 24 and 44 characters joined by a colon.
        assertNotEquals(CipherUtil.encodeUtf16Base64("secreto1"), record[0].getString("password"));
        assertTrue(record[0].getString("password").matches("[A-Za-z0-9+/=]{24}:[A-Za-z0-9+/=]{44}"));
    }

    @Test
    public void badEmailIsRefused() throws Exception {
        RegisterActivity register = fill("eva@");

        register.registerButton.performClick();
        settle();

        // "eva@" fails the email check: the toast shows, no activity is started and no user is
        // signed in.
        assertEquals("Insertaste todos los campos pero el correo no es valido.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(new AuthService().getCurrentUser());
    }
}
