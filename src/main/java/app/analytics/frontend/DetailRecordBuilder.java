/*
 * Builds detail records starting from the shared default instance; the options argument is
 * ignored.
 */
package app.analytics.frontend;

/** Builds a detail record. */
public final class DetailRecordBuilder extends BuilderBase implements MessageMarker {
    public DetailRecordBuilder(BuilderOptions unused) {
        super(DetailRecord.getDefaultInstance());
    }
}
