package auth.internal;

/**
 * Two keys made from one secret: one to encrypt, one to sign.
 */
public interface KeyPairSource {
    KeyMaterial getPrimaryKey();

    KeyMaterial getSecondaryKey();
}
