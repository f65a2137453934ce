package cast.media;

/**
 * Builds a default CastStatus.
 */
public final class StatusFactory
{
    public static final CastStatus createDefaultStatus(final int n) {
        // Always returns code 1 with the flag false; the argument is not used.
        return new CastStatus(1, false);
    }
}
