package app.analytics;

/**
 * Makes the schema of a message type.
 */
public interface SchemaFactory {
    Schema createSchema(Class messageType);
}
