package auth.internal;

/**
 * Server answer to an email action (such as a password reset mail): the address it went to.
 */
public final class ActionResult {
    public final String email;

    public ActionResult(String email) {
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }
}
