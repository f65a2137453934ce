/*
 * Tests email and password login on LoginActivity against the local ApiServer and AuthService.
 * Fields are checked in this order: terms, email, password present, password length. A good login
 * saves the user and opens MainActivityUi, and the remember option fills in the fields on the next
 * start. Password reset is refused without terms or for an unknown email. A server clock two days
 * off the device's shows a blocking dialog, while an unreachable time server does not. settle and
 * createAccount are also used by other screens' tests.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.firebase.auth.backend.AuthBackend;
import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;

import prefs.PreferencesStore;
import remote.AuthService;
import remote.UserRepository;
import sentinel.Endpoints;
import stand.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The preferences singleton is cleared so a saved or remembered user from another test
        // isn't read here.
        PreferencesStore.instance = null;
        api = ApiServer.start();
        new AuthService().signOut();
    }

    @After
    public void tearDown() {
        api.stop();
        System.clearProperty(Endpoints.SETTING);
    }

    /** Lets the tasks of the auth and store stand-ins complete and their listeners run. */
    static void settle() throws InterruptedException {
        // A fixed 20 rounds of 10 ms, about 200 ms, with no condition checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** An account made through the app's own services: auth account and its Users record. */
    static void createAccount(String email, String password) throws InterruptedException {
        AuthService auth = new AuthService();
        // The account is signed in after creation, its Users record is saved, and then it is
        // signed out, so each test starts with no session.
        auth.createUserWithEmail(email, password);
        settle();
        User user = new User();
        user.setId(email);
        user.setEmail(email);
        new UserRepository().saveUser(user);
        settle();
        auth.signOut();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void signIn(LoginActivity login, String email, String password, boolean remember) {
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.rememberCheckBox.setChecked(remember);
        // The terms box starts unchecked, so one click accepts the terms; calling this twice on
        // the same screen would uncheck it.
        login.findViewById(R.id.checkBoxTerminos).performClick();
        login.sellerButton.performClick();
    }

    @Test
    public void goodLoginSavesTheUserAndOpensTheMainScreen() throws Exception {
        createAccount("ana@example.com", "secreto1");
        LoginActivity login = open();

        signIn(login, "ana@example.com", "secreto1", false);
        settle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivityUi.class.getName(), next.getComponent().getClassName());
        User saved = PreferencesStore.getInstance(login).getSavedUser();
        assertEquals("ana@example.com", saved.getId());
        // Remember was off, so the saved user has its remember flag false.
        assertFalse(saved.getRecordar());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fieldsAreCheckedBeforeSigningIn() {
        LoginActivity login = open();
        login.passwordInput.setText("secreto1");
        login.sellerButton.performClick();
        // With the email empty and the terms unchecked, only the terms error shows, so the terms
        // are checked first.
        assertEquals(login.getString(R.string.aceptar_terminos),
                ((android.widget.CheckBox) login.findViewById(R.id.checkBoxTerminos)).getError().toString());

        login.findViewById(R.id.checkBoxTerminos).performClick();
        login.sellerButton.performClick();
        assertEquals(login.getString(R.string.email_error), login.emailInput.getError().toString());

        login.emailInput.setText("ana@example.com");
        login.passwordInput.setText("");
        login.sellerButton.performClick();
        assertEquals(login.getString(R.string.password_error), login.passwordInput.getError().toString());

        // "abc", 3 characters, is rejected as too short, while the 8-character "secreto1" passes
        // in the other tests.
        login.passwordInput.setText("abc");
        login.sellerButton.performClick();
        assertEquals(login.getString(R.string.password_error_less_than), login.passwordInput.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        createAccount("beto@example.com", "secreto1");
        LoginActivity login = open();

        signIn(login, "beto@example.com", "otraclave", false);
        settle();

        assertEquals("El email o la contraseña que ingresaste no son correctas", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedCredentialsAreFilledInOnTheNextStart() throws Exception {
        createAccount("caro@example.com", "secreto1");
        LoginActivity first = open();
        signIn(first, "caro@example.com", "secreto1", true);
        settle();
        // logout as the app does it: sign out and clear the session
        new AuthService().signOut();
        // clearSession ends the session but keeps the remembered email and password, as the next
        // start shows.
        PreferencesStore.getInstance(first).clearSession();

        LoginActivity next = open();

        assertTrue(next.rememberCheckBox.isChecked());
        assertEquals("caro@example.com", next.emailInput.getText().toString());
        assertEquals("secreto1", next.passwordInput.getText().toString());
    }

    @Test
    public void resetMailIsRefusedForAnEmptyOrUnknownEmailAndSentForAKnownOne() throws Exception {
        createAccount("dani@example.com", "secreto1");
        LoginActivity login = open();
        login.emailInput.setText("dani@example.com");
        login.txtRecuperarClave.performClick();
        settle();
        // The email is valid, but without accepted terms the reset is refused before anything is
        // sent.
        assertEquals(login.getString(R.string.aceptar_terminos), ((CheckBox) login.findViewById(R.id.checkBoxTerminos)).getError().toString());
        // No outbox file exists, so no reset mail was written.
        assertFalse(new AuthBackend(login).outboxFile.exists());

        login.findViewById(R.id.checkBoxTerminos).performClick();
        login.emailInput.setText("");

        login.txtRecuperarClave.performClick();
        assertEquals(login.getString(R.string.email_error), login.emailInput.getError().toString());

        login.emailInput.setText("nadie@example.com");
        login.txtRecuperarClave.performClick();
        settle();
        // An unknown address gets a toast naming it, and no mail is sent.
        assertEquals("nadie@example.com no existe", ShadowToast.getTextOfLatestToast());

        login.emailInput.setText("dani@example.com");
        login.txtRecuperarClave.performClick();
        settle();
        assertEquals("Se ha enviado un email con las instrucciones para restablecer la contraseña.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceDateUnlikeTheServerDateShowsTheBlockingDialog() throws Exception {
        api.stop();
        // A server whose clock runs two days ahead; the property points the app at it instead of
        // the server started in setUp.
        api = new ApiServer(Clock.offset(Clock.systemUTC(), Duration.ofDays(2)));
        System.setProperty(Endpoints.SETTING, api.address());

        open();
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be dismissed, so the user can't get past it while the dates differ.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void loginOpensWithoutTheTimeServer() throws Exception {
        // With the time server stopped, login must still open with no dialog and without
        // finishing.
        api.stop();

        LoginActivity login = open();
        settle();

        assertFalse(login.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void termsLinkOpensTheBrowser() {
        LoginActivity login = open();

        login.findViewById(R.id.textViewTerminos).performClick();

        Intent browser = shadowOf(login).getNextStartedActivity();
        // The terms text opens its page through an ACTION_VIEW Intent.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.app.example/terminos-y-condiciones/", browser.getDataString());
    }
}
