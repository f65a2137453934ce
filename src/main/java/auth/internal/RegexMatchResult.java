package auth.internal;

import java.util.regex.Matcher;

/**
 * Holds a Matcher. The constructor rejects null through getClass(), which throws
 * NullPointerException.
 */
public final class RegexMatchResult extends MatcherBase {
    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher) {
        matcher.getClass();
        this.matcher = matcher;
    }
}
