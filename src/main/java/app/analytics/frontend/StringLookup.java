/*
 * Maps a string key to a value, or returns null when absent.
 */
package app.analytics.frontend;

import androidx.annotation.Nullable;

public interface StringLookup {
    @Nullable
    Object lookup(String str);
}
