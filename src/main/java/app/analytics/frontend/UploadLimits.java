package app.analytics.frontend;

/** Measurement flags read through static getters. */
public final class UploadLimits {
    private static final FlagFactory FACTORY = new FlagFactory(Namespace.of("com.google.android.gms.measurement")).skipGservices();
    public static final FlagConfig2 UPLOADMAXBATCHSIZE_FLAG = FACTORY.defineLong("measurement.upload.max_batch_size", 65536L);

    private UploadLimits() {}

    public static long uploadMaxBatchSize() {
        return (Long) UPLOADMAXBATCHSIZE_FLAG.get();
    }
}
