package app.analytics.frontend;

/** The schema of one message type. */
public final class SchemaMeta {
    public final Class<?> messageType;

    public SchemaMeta(Class<?> messageType) {
        this.messageType = messageType;
    }
}
