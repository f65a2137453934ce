package auth.internal;

/**
 * A request that carries one value: the token to exchange, or the email to send a mail to.
 */
public final class UserInfoRequest {
    public final String value;

    public UserInfoRequest(String value) {
        this.value = value;
    }
}
