/*
 * Empty class, open to subclassing, with no declared members.
 */
package auth.internal;

public class ReservedStubI {
}
