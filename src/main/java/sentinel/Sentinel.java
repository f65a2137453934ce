/*
 * Final class with no members, so instances carry only their identity.
 */
package sentinel;

public final class Sentinel {
}
