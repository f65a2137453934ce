package auth.internal;

import androidx.annotation.Nullable;

/**
 * Told when a backend call fails, with the server's error string.
 */
public interface ExecutionContext {
    void onFailure(@Nullable String error);
}
