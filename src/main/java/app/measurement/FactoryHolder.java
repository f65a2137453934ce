/*
 * Holds one public, mutable static MainThreadChecker slot, which stays null until something
 * assigns it.
 */
package app.measurement;

public final class FactoryHolder {
    public static MainThreadChecker factory;
}
