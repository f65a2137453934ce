/*
 * Reads a flag's current value; on null, Flag.get uses its default.
 */
package app.measurement;

public interface Supplier {

    Object get();
}
