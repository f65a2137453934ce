/*
 * Typed set of callbacks for session lifecycle events. It is generic over the session subtype, so
 * listeners receive the concrete session class without casts. Each session argument is declared
 * non-null, and some events also carry an int code or text.
 */
package app.cast;

import androidx.annotation.NonNull;

public interface SessionListener<T extends BaseCastSession> {
    void onSessionAvailable(@NonNull T session, boolean flag);

    void onSessionEnded(@NonNull T session);

    void onSessionMessage(@NonNull T session, @NonNull String text);

    void onSessionResumeFailed(@NonNull T session, @NonNull String text);

    void onSessionResumed(@NonNull T session);

    void onSessionStartFailed(@NonNull T session, int code);

    void onSessionStarting(@NonNull T session, int code);

    void onSessionStatus(@NonNull T session, int code);

    void onSessionSuspended(@NonNull T session, int code);
}
