package app.analytics;

import app.connection.Preconditions;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Keeps track of the schema for each message type in the application.
 *
 * <p>A single shared instance caches schemas in a concurrent map.</p>
 */
public final class SchemaRegistry {
  public final ConcurrentMap schemaCache = new ConcurrentHashMap<>();
  public final SchemaFactory schemaFactory;

  public static final SchemaRegistry instance = new SchemaRegistry();

  /** Returns a singleton instance of the schema registry. */
  public static SchemaRegistry getInstance() {
    return instance;
  }

  public SchemaRegistry() {
    this.schemaFactory = new ReflectionSchemaFactory();
  }

  /**
   * This method will return the message schema instance for the message passed in.
   *
   * @param messageType the message type to retrieve the schema from.
   * @return the schema that represents the object graph of messages.
   */
  public Schema getSchema(Class messageType) {
    Preconditions.checkNotNull(messageType, "messageType");
    Schema schema = (Schema) schemaCache.get(messageType);

    if (schema == null) {
      schema = schemaFactory.createSchema(messageType);
      schema = putSchemaIfAbsent(messageType, schema);
    }

    return schema;
  }

  private Schema putSchemaIfAbsent(Class messageType, Schema schema) {
    Preconditions.checkNotNull(messageType, "messageType");
    Preconditions.checkNotNull(schema, "schema");
    Schema alreadyInMap = (Schema) schemaCache.putIfAbsent(messageType, schema);

    if (alreadyInMap != null) {
      return alreadyInMap;
    }

    return schema;
  }
}
