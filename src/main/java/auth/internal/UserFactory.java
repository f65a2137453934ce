package auth.internal;

import java.util.ArrayList;
import java.util.List;

import app.auth.DefaultUser;
import app.auth.ProviderUserInfo;
import app.auth.UserInfoConverter;
import app.auth.UserMetadata;
import key.UserKey;

/**
 * Builds the signed-in user from the account the server returned: the account's own entry, one
 * entry per linked provider, its times, verified flag and second factors.
 */
public final class UserFactory {
    public static DefaultUser createUser(UserKey app, VerifyRequest account) {
        List providers = new ArrayList();
        providers.add(new ProviderUserInfo(account, "firebase"));
        for (Object info : account.getMetadataList()) {
            providers.add(new ProviderUserInfo((UserInfoData) info));
        }
        DefaultUser user = new DefaultUser(app, providers);
        user.setMetadata(new UserMetadata(account.getLastSignInTime(), account.getCreationTime()));
        user.setEmailVerified(account.isEmailVerified());
        user.setMfaInfo(account.getCredential());
        user.setProviders(UserInfoConverter.toUserInfoList(account.getExtras()));
        return user;
    }
}
