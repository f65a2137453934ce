/*
 * An empty interface; Endpoints stores its implementations weakly, per key.
 */
package auth.internal;

public interface EmulatorListener {
}
