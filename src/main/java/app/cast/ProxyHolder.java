/*
 * Empty final class; SessionProxyImpl's constructor accepts an instance but does not store it.
 */
package app.cast;

public final class ProxyHolder {
}
