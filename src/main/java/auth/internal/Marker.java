/*
 * Declares an interface with no methods or constants.
 */
package auth.internal;

public interface Marker {}
