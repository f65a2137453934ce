/*
 * The absent Optional. It reports no value, throws IllegalStateException from get, and prints as
 * Optional.absent(), so callers must check isPresent first.
 */
package app.analytics.frontend;

/** The empty Optional. */
public final class AbsentOptional extends Optional {
    public static final AbsentOptional INSTANCE = new AbsentOptional();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
