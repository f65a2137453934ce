package app.cast.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cast.media.Version;
import app.connection.Preconditions;

/**
 * Bitmap loader.
 */
public final class BitmapLoader {

    /** The running fetch task. */
    @Nullable
    public BitmapFetchTask task;

    /** If image was loaded. */
    public boolean loaded;

    /** The requested Uri. */
    @Nullable
    public Uri uri;

    /** The loaded bitmap. */
    @Nullable
    public Bitmap bitmap;

    /** Android context. */
    public final Context context;

    /** The image options. */
    public final Version options;

    /** The bitmap callback. */
    @Nullable
    public BitmapCallback callback;

    public UserMetadataCreator taskFactory;

    /**
     * Create loader.
     *
     * @param context Android context.
     */
    public BitmapLoader(Context context) {
        // With zero minor and patch, fetches use a size of 0 by 0.
        this(context, new Version(-1, 0, 0));
    }

    /**
     * Create loader.
     *
     * @param context Android context.
     * @param options The image options.
     */
    public BitmapLoader(Context context, @NonNull Version options) {
        this.context = context;
        this.options = options;
        this.taskFactory = new UserMetadataCreator();
        // The loader starts with no uri, bitmap or running task.
        reset();
    }

    /** Cancel existing image work and reset data. */
    public final void cancel() {
        // Resetting first cancels any running task; clearing the callback then stops later
        // notifications.
        reset();
        callback = null;
    }

    /**
     * Store the loaded bitmap and notify the callback.
     *
     * @param bitmap The bitmap.
     */
    public final void onLoaded(Bitmap bitmap) {
        this.bitmap = bitmap;
        // This marks completion, so a repeat load of the same uri returns true without refetching.
        loaded = true;
        BitmapCallback cb = callback;
        if (cb != null) {
            cb.onBitmapLoaded(bitmap);
        }
        task = null;
    }

    /**
     * Set the callback for bitmap.
     *
     * @param cb The callback.
     */
    public final void setCallback(BitmapCallback cb) {
        callback = cb;
    }

    /**
     * Load the image.
     *
     * @param uri The optional URI.
     * @return True if there is nothing left to load.
     */
    public final boolean load(@Nullable Uri uri) {
        // A null uri clears all state and reports nothing to load.
        if (uri == null) {
            reset();
            return true;
        } else if (!uri.equals(this.uri)) {
            reset();
            this.uri = uri;
            // The configured size is used only when both values are nonzero; otherwise the fetch
            // gets 0 by 0.
            if (options.getMinor() != 0 && options.getPatch() != 0) {
                task = new BitmapFetchTask(this.context, options.getMinor(), options.getPatch(), false, 2097152L, 5, 333, 10000, this, null);
            } else {
                task = new BitmapFetchTask(this.context, 0, 0, false, 2097152L, 5, 333, 10000, this, null);
            }
            // The fetch runs on the shared thread pool, so loads do not queue behind serial tasks.
            Preconditions.checkNotNull(task).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Preconditions.checkNotNull(this.uri));
        } else if (loaded) {
            // The same uri is already loaded, so nothing is left to do.
            return true;
        }

        // Either a new fetch was started or the same uri is still loading.
        return false;
    }

    /** Reset state and cancel the running task. */
    public final void reset() {
        // cancel(true) may interrupt the thread running the fetch.
        if (task != null) {
            task.cancel(true);
            task = null;
        }

        uri = null;
        bitmap = null;
        loaded = false;
    }
}
