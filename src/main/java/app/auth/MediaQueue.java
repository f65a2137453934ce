package app.auth;

import app.auth.credential.UserSessionInfo;

/**
 * The sign-in data of one user, read from the user itself.
 */
public final class MediaQueue implements UserSessionInfo {
    public final DefaultUser user;

    public MediaQueue(DefaultUser user) {
        this.user = user;
    }
}
