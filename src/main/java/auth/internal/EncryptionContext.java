package auth.internal;

/**
 * What an Encryptor encrypts in.
 */
public final class EncryptionContext {
}
