/*
 * Wraps a CastSeekBar in a Runnable that sends it an accessibility event of type 4 when run, so
 * the event can be scheduled like any other Runnable.
 */
package cast.accessibility;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class AccessibilityEventPoster implements Runnable {
    public final CastSeekBar seekBar;

    public AccessibilityEventPoster(CastSeekBar castSeekBar) {
        this.seekBar = castSeekBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.seekBar.sendAccessibilityEvent(4);
    }
}
