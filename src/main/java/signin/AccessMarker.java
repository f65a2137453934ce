package signin;

/**
 * Has no members; it only types the ignored argument of the SignInAccountExtractor constructor.
 */
public final class AccessMarker {
}
