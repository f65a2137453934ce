/*
 * Empty final class; Settings2.Builder passes null where one Settings2 constructor takes it.
 */
package app.api;

public final class ApiUtils {
}
