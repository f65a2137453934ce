package auth.internal;

/**
 * Key material with the version of the key it came from.
 */
public final class PrimitiveKey {
    public final KeyMaterial material;
    public final int version;

    public PrimitiveKey(KeyMaterial material, int version) {
        this.material = material;
        this.version = version;
    }
}
