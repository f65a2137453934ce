/*
 * Immutable record of a caller: uid, package name, optional attribution tag and a privileged flag,
 * each read back through a getter.
 */
package app.connection;

import androidx.annotation.Nullable;

public final class CallerInfo {
    public final int uid;
    public final String packageName;
    /**
     * May be null, and getAttributionTag returns it unchanged.
     */
    @Nullable
    public final String attributionTag;
    public final boolean privileged;

    public CallerInfo(String packageName, @Nullable String attributionTag, boolean flag, int uid, boolean privileged) {
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.uid = uid;
        this.privileged = privileged;
    }

    public final int getUid() {
        return this.uid;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    @Nullable
    public final String getAttributionTag() {
        return this.attributionTag;
    }

    public final boolean isPrivileged() {
        return this.privileged;
    }
}
