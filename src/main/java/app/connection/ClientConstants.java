/*
 * Declares an empty final class that has no declared members.
 */
package app.connection;

public final class ClientConstants {}
