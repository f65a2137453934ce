/*
 * Interface that declares no methods.
 */
package app.connection;

public interface SignatureListener {
}
