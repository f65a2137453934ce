package auth.internal;

/**
 * Base of pattern match results.
 */
public abstract class MatcherBase {
}
