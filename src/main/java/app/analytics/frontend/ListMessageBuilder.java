/*
 * Builds list messages starting from the shared default instance; the options argument is ignored.
 */
package app.analytics.frontend;

/** Builds a list message. */
public final class ListMessageBuilder extends BuilderBase implements MessageMarker {
    public ListMessageBuilder(BuilderOptions unused) {
        super(ListMessage.getDefaultInstance());
    }
}
