package auth.internal;

/**
 * A TypePair made through TypePair.of.
 */
public final class TypePairImpl extends TypePair {
    public TypePairImpl(Class firstType, Class secondType, ProtoMarker marker) {
        super(firstType, secondType, null);
    }
}
