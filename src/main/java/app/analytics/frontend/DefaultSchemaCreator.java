package app.analytics.frontend;

/** Creates schemas for the generated messages, which all extend MessageBase. */
public final class DefaultSchemaCreator implements SchemaCreator {
    @Override
    public SchemaMeta createSchema(Class<?> messageType) {
        if (!MessageBase.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        return new SchemaMeta(messageType);
    }
}
