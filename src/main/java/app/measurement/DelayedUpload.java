/*
 * Delayed task that, when it fires, ensures the uploader is initialized, logs, and asks the
 * uploader's host to start an upload.
 */
package app.measurement;

public final class DelayedUpload extends DelayedTaskScheduler {

    public final InitializableComponent3 uploader;

    public DelayedUpload(InitializableComponent3 u, ServiceProvider context) {
        super(context);
        this.uploader = u;
    }

    @Override
    public final void runTask() {
        this.uploader.ensureInitialized();
        this.uploader.app.getLogger().getVerboseLogger().log("Starting upload from DelayedRunnable");
        this.uploader.host.startUpload();
    }
}
