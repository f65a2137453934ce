/*
 * Keeps one SchemaMeta per message class in a ConcurrentHashMap, shared through the INSTANCE
 * singleton, and builds a missing entry with DefaultSchemaCreator the first time it is asked for.
 */
package app.analytics.frontend;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final SchemaCreator schemaFactory;
    /**
     * Entries are only ever added in this class; none are removed or replaced.
     */
    public final ConcurrentMap<Class<?>, SchemaMeta> messageTypeSchemas = new ConcurrentHashMap();

    public SchemaRegistry() {
        this.schemaFactory = new DefaultSchemaCreator();
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public final SchemaMeta schemaFor(Class cls) {
        ProtoUtil.checkNotNull(cls, "messageType");
        SchemaMeta schemaMeta = this.messageTypeSchemas.get(cls);
        // On a miss the schema is built without any lock, so two threads may both build one.
        // putIfAbsent keeps whichever entry was stored first, and both callers return that one.
        if (schemaMeta == null) {
            schemaMeta = this.schemaFactory.createSchema(cls);
            ProtoUtil.checkNotNull(cls, "messageType");
            ProtoUtil.checkNotNull(schemaMeta, "schema");
            SchemaMeta putIfAbsent = this.messageTypeSchemas.putIfAbsent(cls, schemaMeta);
            return putIfAbsent != null ? putIfAbsent : schemaMeta;
        }
        return schemaMeta;
    }
}
