package auth.internal;

import app.logging.Logger;

/**
 * Logs failures of the auth internals' helpers.
 */
public final class ErrorReporter {
    public static final Logger logger = new Logger("FirebaseAuth", "ErrorReporter");
}
