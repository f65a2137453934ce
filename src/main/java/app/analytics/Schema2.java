/*
 * Interface that extends SinkFactory and adds no members of its own.
 */
package app.analytics;

public interface Schema2 extends SinkFactory {
}
