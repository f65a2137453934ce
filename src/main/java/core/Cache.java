/*
 * Holds three credentials in final fields, each set once by the constructor in the order userInfo,
 * auth, credentials.
 */
package core;

import credentials.Credentials;

/** The cache of the three credentials. */
public final class Cache {
    public final Credentials userInfo;
    public final Credentials auth;
    public final Credentials credentials;

    public Cache(Credentials userInfo, Credentials auth, Credentials credentials) {
        this.userInfo = userInfo;
        this.auth = auth;
        this.credentials = credentials;
    }
}
