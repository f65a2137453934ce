/*
 * Holds progress, seekable and count, but equality and hashing use only progress.
 */
package cast.accessibility;

import androidx.annotation.Nullable;

public final class ProgressState {
    public int progress;
    public boolean seekable;
    public int count;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressState)) {
            return false;
        }
        ProgressState progressState = (ProgressState) obj;
        if (this.progress != progressState.progress) {
            return false;
        }
        // seekable and count are ignored. For example, two states with progress 5 and counts 1 and
        // 2 are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only progress, which matches equals, so equal states always hash alike.
        return Integer.valueOf(this.progress).hashCode();
    }
}
