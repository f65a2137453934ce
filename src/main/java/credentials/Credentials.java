package credentials;

/** Credentials that AuthCredentialCreator makes. */
public final class Credentials {
}
