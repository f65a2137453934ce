/*
 * Accumulates a hash: each append multiplies the running value by PRIME and adds the new value's
 * contribution, starting from 1.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HashCodeBuilder {

    public int hash;
    /**
     * Public and mutable; the static initializer sets it to 31, and every append reads it.
     */
    public static int PRIME;

    public HashCodeBuilder() {
        this.hash = 1;
    }

    @NonNull
    public HashCodeBuilder appendObject(@Nullable final Object o) {
        // Example: from 1, appendObject(null) gives 31*1+0 = 31, and a following
        // appendBoolean(true) gives 31*31+1 = 962; int overflow wraps silently.
        this.hash = HashCodeBuilder.PRIME * this.hash + ((o == null) ? 0 : o.hashCode());
        return this;
    }

    public int getHash() {
        return this.hash;
    }

    @NonNull
    public final HashCodeBuilder appendBoolean(final boolean b) {
        this.hash = HashCodeBuilder.PRIME * this.hash + (b ? 1 : 0);
        return this;
    }

    static {
        HashCodeBuilder.PRIME = 31;
    }
}
