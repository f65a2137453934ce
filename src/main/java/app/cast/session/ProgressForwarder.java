package app.cast.session;

/**
 * Progress publisher.
 */
public final class ProgressForwarder extends ProgressPublisherStub {


    /** The bitmap task. */
    public final BitmapFetchTask task;

    /**
     * Create the publisher.
     *
     * @param task The task.
     * @param provider Not used.
     */
    public ProgressForwarder(BitmapFetchTask task, ProgressListener provider) {
        // The provider argument is not stored.
        this.task = task;
    }

    @Override
    public final void onProgress(long index, long length) {
        // Both values are boxed into one array in the order position, total.
        BitmapFetchTask.publishProgress(this.task, new Long[]{index, length});
    }
}
