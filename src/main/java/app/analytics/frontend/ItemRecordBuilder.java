/*
 * Builds item records starting from the shared default instance; the options argument is ignored.
 */
package app.analytics.frontend;

/** Builds a item record. */
public final class ItemRecordBuilder extends BuilderBase implements MessageMarker {
    public ItemRecordBuilder(BuilderOptions unused) {
        super(ItemRecord.getDefaultInstance());
    }
}
