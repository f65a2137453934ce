/*
 * Maps an integer id to a string; each implementation decides the source.
 */
package ui.util;

public interface StringResolver {

    String getString(int id);
}
