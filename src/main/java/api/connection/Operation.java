/*
 * Abstract base that declares a single execute method with no arguments and no result.
 */
package api.connection;

public abstract class Operation {
    public abstract void execute();
}
