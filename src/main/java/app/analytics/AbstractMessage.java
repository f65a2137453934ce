package app.analytics;

/**
 * Base of the analytics messages: their encoded size comes from their schema.
 */
public abstract class AbstractMessage {

    public int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }
}
