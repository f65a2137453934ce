/*
 * An empty type that implements Schema2 and adds no members.
 */
package app.analytics;

public final class ResultBundle implements Schema2 {
}
