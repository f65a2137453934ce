package credential;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.auth.credential.FirebaseUser;

/**
 * A signed-in user as the auth internals keep it: a {@link FirebaseUser} that also knows its
 * tenant and linked provider ids.
 */
public abstract class AuthUser extends FirebaseUser {
    @Nullable
    public abstract String getTenantId();

    @Nullable
    public abstract List getProviderIds();

    @NonNull
    @Override
    public abstract AuthUser linkProviders(@NonNull List providers);

    @NonNull
    @Override
    public abstract AuthUser detachUser();
}
