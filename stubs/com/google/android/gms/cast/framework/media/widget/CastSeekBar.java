// Stand-in for the Cast framework's seek bar widget: a plain view that keeps the progress, its
// range and whether the user is dragging it, as the app's accessibility delegate drives it.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CastSeekBar extends View {

    /** The bar's position and range. */
    public static final class ProgressInfo {
        public int progress;
        public int max = 1;
        public boolean seekable = true;
    }

    public final ProgressInfo progressInfo = new ProgressInfo();
    public boolean tracking;

    public CastSeekBar(Context context) {
        this(context, null);
    }

    public CastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return this.progressInfo.progress;
    }

    /** Starts a user drag. */
    public static void startTracking(CastSeekBar bar) {
        bar.tracking = true;
    }

    /** Moves the bar as the user does, kept within its range. */
    public static void setProgressFromUser(CastSeekBar bar, int progress) {
        if (!bar.progressInfo.seekable) {
            return;
        }
        bar.progressInfo.progress = Math.max(0, Math.min(progress, bar.progressInfo.max));
        bar.invalidate();
    }

    /** Ends a user drag. */
    public static void stopTracking(CastSeekBar bar) {
        bar.tracking = false;
    }
}
