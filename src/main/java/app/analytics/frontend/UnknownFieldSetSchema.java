/*
 * Implements UnknownFieldHandler over UnknownFieldStore, the store each MessageBase keeps in its
 * unknownFields field. Arguments arrive as Object and are cast to UnknownFieldStore or MessageBase
 * per method, so passing the other kind throws ClassCastException.
 */
package app.analytics.frontend;

public final class UnknownFieldSetSchema extends UnknownFieldHandler {

    @Override
    public final void writeTo(Object obj, FieldWriter writer) {
        ((UnknownFieldStore) obj).writeTo(writer);
    }

    @Override
    public final int getSerializedSize(Object obj) {
        return ((UnknownFieldStore) obj).getSerializedSize();
    }

    @Override
    public final int getSerializedSizeLite(Object obj) {
        return ((UnknownFieldStore) obj).getSerializedSizeLite();
    }

    @Override
    public final Object getMutableUnknownFields(Object obj) {
        UnknownFieldStore unknownFields;
        MessageBase message = (MessageBase) obj;
        unknownFields = message.unknownFields;
        // Identity check against the shared default: before it is handed out for writing, the
        // default is swapped for a fresh store owned by this message.
        if (unknownFields == UnknownFieldStore.getDefaultInstance()) {
            unknownFields = UnknownFieldStore.newInstance();
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    @Override
    public final Object getUnknownFields(Object obj) {
        return ((MessageBase) obj).unknownFields;
    }

    /**
     * Example: field number 5 gives tag 40, and the value is boxed as a Long.
     */
    @Override
    public final void addVarintField(Object obj, int i, long j) {
        // Tag with wire type 0 (varint) in the low three bits
        ((UnknownFieldStore) obj).storeField(i << 3, Long.valueOf(j));
    }

    @Override
    public final Object mergeUnknownFields(Object obj, Object other) {
        // An empty other leaves obj unchanged. When obj equals the default, mergeOf returns a new
        // store instead of merging in place, so the default instance is never altered.
        if (UnknownFieldStore.getDefaultInstance().equals(other)) {
            return obj;
        }
        if (UnknownFieldStore.getDefaultInstance().equals(obj)) {
            return UnknownFieldStore.mergeOf((UnknownFieldStore) obj, (UnknownFieldStore) other);
        }
        ((UnknownFieldStore) obj).mergeFrom((UnknownFieldStore) other);
        return obj;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((MessageBase) obj).unknownFields.makeImmutable();
    }

    @Override
    public final void setUnknownFields(Object obj, Object other) {
        ((MessageBase) obj).unknownFields = (UnknownFieldStore) other;
    }
}
