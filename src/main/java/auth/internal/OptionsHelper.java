package auth.internal;

/**
 * Tag of the OptionsBuilder2 constructor.
 */
public final class OptionsHelper {
}
