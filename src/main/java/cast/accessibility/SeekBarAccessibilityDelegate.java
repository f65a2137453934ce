/*
 * Presents a CastSeekBar to accessibility services as a standard SeekBar. Its item count comes
 * from progressInfo.max and its current index from getProgress. When BuildFlags.isSdkSupported()
 * holds and the view is enabled, it advertises two extra actions. It handles scroll forward and
 * backward by moving progress a twentieth of max between startTracking and stopTracking.
 */
package cast.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.cast.media.MediaQueue;
import platform.BuildFlags;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    public final CastSeekBar seekBar;

    public SeekBarAccessibilityDelegate(CastSeekBar castSeekBar, MediaQueue mediaQueue) {
        super();
        this.seekBar = castSeekBar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(SeekBar.class.getName());
        CastSeekBar castSeekBar = this.seekBar;
        event.setItemCount(castSeekBar.progressInfo.max);
        event.setCurrentItemIndex(castSeekBar.getProgress());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(SeekBar.class.getName());
        if (BuildFlags.isSdkSupported() && host.isEnabled()) {
            info.addAction(4096);
            info.addAction(8192);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // A disabled view rejects every action, including any the superclass would handle.
        if (!host.isEnabled()) return false;
        // Actions the superclass handles take precedence over the scroll handling below.
        if (super.performAccessibilityAction(host, action, args)) return true;

        if (BuildFlags.isSdkSupported() && (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
                || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
            CastSeekBar.startTracking(seekBar);
            CastSeekBar castSeekBar = seekBar;
            // Each scroll step moves by a twentieth of the range
            int delta = castSeekBar.progressInfo.max / 20;
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                delta = -delta;
            }
            // Integer division sets the step. For example, max 1000 and progress 400 give 450
            // forward or 350 backward, while any max below 20 gives a delta of 0.
            CastSeekBar.setProgressFromUser(castSeekBar, castSeekBar.getProgress() + delta);
            castSeekBar = seekBar;
            CastSeekBar.stopTracking(castSeekBar);
            // Returns true even when the delta is 0 and the progress did not move.
            return true;
        }
        // Any other action, or any action when the SDK check fails, is reported as unhandled.
        return false;
    }
}
