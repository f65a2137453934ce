package ui.scroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * Base class for fast-scroll visuals. Listeners are created lazily, on first access. getContext
 * dereferences the scroller, so setScroller must run before anything that needs a context.
 */
public abstract class FastScrollController {

    public ScrollListener primaryListener;
    public ScrollListener secondaryListener;
    public FastScroller scroller;

    /**
     * Creates the listener returned by getSecondaryListener().
     *
     * @return The listener, or null if none is needed.
     */
    @Nullable
    public abstract ScrollListener createListener();

    /**
     * Creates the listener returned by getPrimaryListener().
     *
     * @return The listener, or null if none is needed.
     */
    @Nullable
    public abstract ScrollListener createSecondaryListener();

    /**
     * Creates the bubble view.
     *
     * @param parent View group.
     * @return Generated view.
     */
    public abstract View createBubble(ViewGroup parent);

    /**
     * Creates the handle view.
     *
     * @param parent View group.
     * @return Generated view.
     */
    public abstract View createHandle(ViewGroup parent);

    /**
     * Returns the bubble as a TextView.
     *
     * @return The bubble view.
     */
    public abstract TextView getTextView();

    /**
     * Gets the bubble offset relative to the handle.
     *
     * @return The offset.
     */
    public abstract int getOffset();

    /**
     * Returns the scroller's context.
     *
     * @return The context.
     */
    public Context getContext() {
        return scroller.getContext();
    }

    /**
     * Notifies both listeners that scrolling started.
     */
    public void notifyScrollStart() {
        // The primary listener is notified before the secondary one. A null listener is skipped.
        // The other three notify methods follow the same order.
        if (getPrimaryListener() != null) {
            getPrimaryListener().onScrollStart();
        }
        if (getSecondaryListener() != null) {
            getSecondaryListener().onScrollStart();
        }
    }

    /**
     * Notifies both listeners that scrolling stopped.
     */
    public void notifyScrollStop() {
        if (getPrimaryListener() != null) {
            getPrimaryListener().onScrollStop();
        }
        if (getSecondaryListener() != null) {
            getSecondaryListener().onScrollStop();
        }
    }

    /**
     * Calls hide() on both listeners.
     */
    public void hide() {
        if (getPrimaryListener() != null) {
            getPrimaryListener().hide();
        }
        if (getSecondaryListener() != null) {
            getSecondaryListener().hide();
        }
    }

    /**
     * Calls show() on both listeners.
     */
    public void show() {
        if (getPrimaryListener() != null) {
            getPrimaryListener().show();
        }
        if (getSecondaryListener() != null) {
            getSecondaryListener().show();
        }
    }

    /**
     * Retrieves the primary listener, creating it on first use.
     *
     * @return Primary listener, or null.
     */
    public ScrollListener getPrimaryListener() {
        // A null from the factory is not cached, so the factory is called again on every access
        // while it keeps returning null.
        if (primaryListener == null) {
            primaryListener = createSecondaryListener();
        }
        return primaryListener;
    }

    /**
     * Retrieves the secondary listener, creating it on first use.
     *
     * @return Secondary listener, or null.
     */
    public ScrollListener getSecondaryListener() {
        // The listener is built from the state at first access, and later changes are not picked
        // up. The same null rule as above applies.
        if (secondaryListener == null) {
            secondaryListener = createListener();
        }
        return secondaryListener;
    }

    /**
     * The scroller is not null-checked here. getContext and the subclass handle code depend on it.
     */
    public void setScroller(FastScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Returns the FastScroller object that drives
     * the FastScrollController.
     *
     * @return FastScroller object.
     */
    public FastScroller getScroller() {
        return scroller;
    }
}
