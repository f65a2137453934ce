/*
 * Orders Scope objects by the natural string order of their scope URIs and exposes one shared
 * instance for reuse.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object left, Object right) {
        // Both casts throw ClassCastException if either argument is not a Scope.
        Scope first = (Scope)left;
        Scope second = (Scope)right;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return first.getScopeUri().compareTo(second.getScopeUri());
    }
}
