/*
 * Marker interface with no methods, implemented by ServiceConnectionRecord.
 */
package app.connection;

public interface ConnectionListener {
}
