package app.analytics.frontend;

/** Reads, merges and writes the unknown fields of messages. */
public abstract class UnknownFieldHandler {
    public abstract void writeTo(Object fields, FieldWriter writer);

    public abstract int getSerializedSize(Object fields);

    public abstract int getSerializedSizeLite(Object fields);

    public abstract Object getMutableUnknownFields(Object message);

    public abstract Object getUnknownFields(Object message);

    public abstract void addVarintField(Object fields, int number, long value);

    public abstract Object mergeUnknownFields(Object fields, Object other);

    public abstract void makeImmutable(Object message);

    public abstract void setUnknownFields(Object message, Object fields);
}
