/*
 * Sorts Scope objects by comparing their scope URI strings lexicographically; non-Scope arguments
 * throw ClassCastException.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeNameComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        Scope first = (Scope)left;
        Scope second = (Scope)right;
        return first.getScopeUri().compareTo(second.getScopeUri());
    }
}
