package signin;

/**
 * Has no members; app.signin.NullCallbacks implements it.
 */
public interface ResultCallbacks {
}
