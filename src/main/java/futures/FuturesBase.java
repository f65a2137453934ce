/*
 * Empty abstract class with no members; FutureUtils extends it.
 */
package futures;

public abstract class FuturesBase {
}
