/*
 * Non-final empty class that subclasses could extend; it declares nothing.
 */
package auth.internal;

public class ReservedStubH {
}
