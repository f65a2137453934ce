package display;

import android.util.DisplayMetrics;

/** The views of one layout (its name, e.g. MODAL_PORTRAIT) on a display of the given metrics. */
public final class ViewFactory {
    public final String layout;
    public final DisplayMetrics displayMetrics;

    public ViewFactory(String layout, DisplayMetrics displayMetrics) {
        this.layout = layout;
        this.displayMetrics = displayMetrics;
    }
}
