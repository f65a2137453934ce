package app.analytics;

/**
 * Writes one message type.
 */
public interface Schema {
    void writeTo(Object message, FieldWriter writer);

    int getSerializedSize(Object message);
}
