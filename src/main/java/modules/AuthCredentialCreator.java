package modules;

import credentials.Credentials;

/** Makes the graph's credentials. */
public final class AuthCredentialCreator {

    public Credentials credentials() {
        return new Credentials();
    }
}
