package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class UploadLimits {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    private static final FlagConfig2 UPLOAD_MAX_BATCH_SIZE = FACTORY.defineLong("measurement.upload.max_batch_size", 65536L);

    private UploadLimits() {}

    public static long uploadMaxBatchSize() {
        return (Long) UPLOAD_MAX_BATCH_SIZE.get();
    }
}
