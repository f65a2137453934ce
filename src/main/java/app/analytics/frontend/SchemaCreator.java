package app.analytics.frontend;

/** Creates the schema of a message type. */
public interface SchemaCreator {
    SchemaMeta createSchema(Class<?> messageType);
}
