/*
 * A lookup key for key parsers, built from the key class, the delegate and the variant.
 */
package auth.internal;

import java.util.Arrays;

/**
 * Identifies a key parser: the serialized key's class, its delegate and its variant.
 */
public final class KeyIdentifier {
    public final Class keyClass;
    public final Delegate delegate;
    public final Object variant;

    public KeyIdentifier(Class keyClass, Delegate delegate, Object variant) {
        this.keyClass = keyClass;
        this.delegate = delegate;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyIdentifier)) {
            return false;
        }
        KeyIdentifier that = (KeyIdentifier) other;
        // Compares all three parts by reference, so distinct but equal variant or delegate objects
        // make different identifiers.
        return keyClass == that.keyClass && delegate == that.delegate && variant == that.variant;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three parts, so identifiers that are equal hash alike; null parts are
        // allowed.
        return Arrays.hashCode(new Object[]{keyClass, delegate, variant});
    }

    @Override
    public final String toString() {
        // The variant is left out of the text.
        return keyClass.getSimpleName() + ", delegate: " + delegate;
    }
}
