/*
 * Builds PolicyRule messages from their shared default instance; the options argument is ignored.
 */
package app.analytics.frontend;

/** Builds a policy rule. */
public final class EventSpec extends BuilderBase implements MessageMarker {
    public EventSpec(BuilderOptions unused) {
        super(PolicyRule.getDefaultInstance());
    }
}
