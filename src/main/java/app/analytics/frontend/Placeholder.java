/*
 * Declares no members, so implementing it adds nothing but the type.
 */
package app.analytics.frontend;

public interface Placeholder {
}
