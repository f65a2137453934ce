/*
 * Builds entry records starting from the shared default instance; the options argument is ignored.
 */
package app.analytics.frontend;

/** Builds a entry record. */
public final class EntryRecordBuilder extends BuilderBase implements MessageMarker {
    public EntryRecordBuilder(BuilderOptions unused) {
        super(EntryRecord.getDefaultInstance());
    }
}
