package auth.internal;

/**
 * Asks for the account a token belongs to.
 */
public final class RefreshRequest {
    public final String token;

    public RefreshRequest(String token) {
        this.token = token;
    }
}
