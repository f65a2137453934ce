/*
 * Holds six seek-bar progress values as mutable public fields with value equality. Two snapshots
 * are equal only when all six fields match, and hashCode combines the same six through
 * ObjectUtils.hashAll, so equal snapshots hash alike.
 */
package cast.accessibility;

import androidx.annotation.Nullable;

import app.connection.ObjectUtils;

public final class ProgressSnapshot {
    public int progress;
    public boolean seekable;
    public int count;
    public int minimum;
    public int maximum;
    public int stepSize;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof ProgressSnapshot)) {
            return false;
        }
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        // The comparison order does not change the result, since every field must match.
        if (this.progress != progressSnapshot.progress) {
            return false;
        }
        if (this.count != progressSnapshot.count) {
            return false;
        }
        if (this.minimum != progressSnapshot.minimum) {
            return false;
        }
        if (this.maximum != progressSnapshot.maximum) {
            return false;
        }
        if (this.stepSize != progressSnapshot.stepSize) {
            return false;
        }
        if (this.seekable != progressSnapshot.seekable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int progress = this.progress;
        int count = this.count;
        int minimum = this.minimum;
        int maximum = this.maximum;
        int stepSize = this.stepSize;
        boolean z = this.seekable;
        // The fields are mutable, so changing one after the snapshot is stored as a hash key or
        // set element changes its hash and can make it unfindable.
        return ObjectUtils.hashAll(Integer.valueOf(progress), Integer.valueOf(count), Integer.valueOf(minimum), Integer.valueOf(maximum), Integer.valueOf(stepSize), Boolean.valueOf(z));
    }
}
