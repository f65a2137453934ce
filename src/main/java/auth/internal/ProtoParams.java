package auth.internal;

/**
 * The parameters of a ProtoKey key: the key version they were made for.
 */
public final class ProtoParams {
    public int version;

    public final int getVersion() {
        return version;
    }
}
