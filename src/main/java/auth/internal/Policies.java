package auth.internal;

/**
 * Thread policy of the SMS retriever's helper. The app sets no policy of its own for it, so there
 * is nothing to apply.
 */
public final class Policies {
    public static void enforce() {
    }
}
