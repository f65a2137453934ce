/*
 * An empty final class that holds no state and defines no behavior.
 */
package auth.internal;

public final class DataRequest {
}
