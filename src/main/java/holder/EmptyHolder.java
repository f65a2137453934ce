/*
 * Final class with no members, so instances carry only their identity.
 */
package holder;

public final class EmptyHolder {
}
