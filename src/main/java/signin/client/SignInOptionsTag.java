package signin.client;

/**
 * Has no members; it only types the ignored last argument of the SignInOptions constructor.
 */
public final class SignInOptionsTag {
}
