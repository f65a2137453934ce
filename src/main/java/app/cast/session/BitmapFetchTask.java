/*
 * Loads one image off the main thread as an AsyncTask. The constructor tries to get a fetcher from
 * the cast module. doInBackground uses that fetcher when there is one and otherwise opens and
 * decodes the URI itself, and onPostExecute passes the bitmap, or null on any failure, to the
 * loader.
 */
package app.cast.session;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.io.InputStream;
import java.net.URL;

import app.analytics.CastDynamiteModule;
import app.analytics.CastModuleLoader;
import app.dynamic.ObjectWrappers;
import cast.media.CastLogger;

/**
 * Fetches one image for a bitmap loader: through the cast framework module when Play services has
 * it, else by reading the URI here. The bitmap goes to the loader on the main thread.
 */
public final class BitmapFetchTask extends AsyncTask<Uri, Long, Bitmap> {
    public static final CastLogger logger = new CastLogger("FetchBitmapTask");
    @Nullable
    public final BitmapFetcher fetcher;
    public final Context context;
    public final BitmapLoader loader;

    public BitmapFetchTask(Context context, int width, int height, boolean scaleToFit, long maxBytes,
            int retries, int retryDelayMs, int timeoutMs, BitmapLoader loader, @Nullable UserMetadataCreator unused) {
        // The application context is kept so the task holds no activity while it runs in the
        // background.
        this.context = context.getApplicationContext();
        this.loader = loader;
        BitmapFetcher remote = null;
        CastDynamiteModule module = CastModuleLoader.loadModule(context);
        if (module != null) {
            try {
                // The size, byte, retry and timeout arguments reach only this fetcher; if the call
                // throws, fetcher stays null and the local path is used.
                remote = module.createRouteController(ObjectWrappers.wrap(this), new ProgressForwarder(this, null),
                        width, height, scaleToFit, maxBytes, retries, retryDelayMs, timeoutMs);
            } catch (Exception e) {
                logger.debug("Unable to call %s on %s: %s", "newFetchBitmapTaskImpl", CastDynamiteModule.class.getSimpleName(), e);
            }
        }
        this.fetcher = remote;
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        // Anything but exactly one non-null URI yields null.
        if (uris.length != 1 || uris[0] == null) {
            return null;
        }
        try {
            if (this.fetcher != null) {
                return this.fetcher.fetchBitmap(uris[0]);
            }
            String scheme = uris[0].getScheme();
            // content, file and android.resource URIs open through the ContentResolver. Any other
            // scheme, such as http, is opened as a URL, and a scheme that URL cannot parse throws
            // into the catch below.
            try (InputStream in = ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)
                    || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)
                    ? this.context.getContentResolver().openInputStream(uris[0])
                    : new URL(uris[0].toString()).openStream()) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            logger.debug("Unable to fetch %s: %s", uris[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(@Nullable Bitmap bitmap) {
        this.loader.onLoaded(bitmap);
    }

    /**
     * AsyncTask.publishProgress is protected, so this static bridge lets other classes report
     * progress for a task.
     */
    public static void publishProgress(BitmapFetchTask task, Long[] values) {
        task.publishProgress(values);
    }
}
