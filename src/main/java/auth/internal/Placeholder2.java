/*
 * Empty final class with no members or behavior.
 */
package auth.internal;

public final class Placeholder2 {
}
