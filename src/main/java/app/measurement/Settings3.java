/*
 * An empty class with no fields or methods.
 */
package app.measurement;

public class Settings3 {
}
