/*
 * Maps two input strings to one resolved event-name string.
 */
package app.measurement;

public interface EventNameResolver {
    String resolve(String str, String str2);
}
