/*
 * Contract for reading one long-valued flag through getValue.
 */
package app.analytics.frontend;

public interface LongFlag2 {
    long getValue();
}
