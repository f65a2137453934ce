/*
 * Empty final class with no fields, constructors or methods.
 */
package app.measurement;

public final class Placeholder2 {
}
