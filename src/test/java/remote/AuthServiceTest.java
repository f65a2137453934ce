/*
 * AuthService covers email and password sign-up, sign-in, sign-out and password-reset mail. Every
 * task is checked straight after the call with no looper idling, so these tests expect the
 * returned tasks to be complete on return. A failure carries an exception whose message tells
 * which rule was broken.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    @Test
    public void signUpThenSignInWithTheRightPasswordGivesTheUser() {
        AuthService service = new AuthService();
        Task<Object> signUp = service.createUserWithEmail("ana@example.com", "secret1");
        assertTrue(signUp.isSuccessful());
        String uid = service.getCurrentUserId();
        assertNotNull(uid);
        assertEquals("ana@example.com", service.getCurrentUserEmail());

        service.signOut();
        assertNull(service.getCurrentUser());
        // Sign-in runs on a new AuthService, yet the first instance then reports the same user id,
        // so signed-in state is shared between instances.
        Task<Object> signIn = new AuthService().signInWithEmail("ana@example.com", "secret1");
        assertTrue(signIn.isSuccessful());
        assertEquals(uid, service.getCurrentUserId());
        assertEquals("ana@example.com", service.getCurrentUserEmail());
    }

    @Test
    public void wrongPasswordUnknownEmailAndTakenEmailFailWithTheirMessages() {
        AuthService service = new AuthService();
        assertTrue(service.createUserWithEmail("ana@example.com", "secret1").isSuccessful());
        service.signOut();

        Task<Object> wrongPassword = service.signInWithEmail("ana@example.com", "secret2");
        assertFalse(wrongPassword.isSuccessful());
        assertTrue(wrongPassword.getException().getMessage().contains("The password is wrong"));
        // A failed sign-in leaves nobody signed in.
        assertNull(service.getCurrentUser());

        Task<Object> unknown = service.signInWithEmail("bob@example.com", "secret1");
        assertTrue(unknown.getException().getMessage().contains("no account with this email"));

        // The same email in different letter case counts as already used, so email matching
        // ignores case.
        Task<Object> taken = service.createUserWithEmail("ANA@example.com", "other12");
        assertTrue(taken.getException().getMessage().contains("already used"));
    }

    @Test
    public void resetMailGoesOnlyToAKnownEmail() {
        AuthService service = new AuthService();
        assertTrue(service.createUserWithEmail("ana@example.com", "secret1").isSuccessful());

        // A reset for an email with no account fails with the same "no account" message as
        // sign-in.
        Task<Void> unknown = service.sendPasswordReset("nobody@example.com");
        assertFalse(unknown.isSuccessful());
        assertTrue(unknown.getException().getMessage().contains("no account with this email"));

        assertTrue(service.sendPasswordReset("ana@example.com").isSuccessful());
    }
}
