/*
 * Supplies the default bubble and handle views for a fast scroller and places the bubble relative
 * to the handle. createBubble and createHandle store their views in fields that createListener,
 * getTextView and getOffset read later, so the view-creation calls must come first.
 */
package ui.scroll;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import res.DimenIds;
import res.DrawableIds;
import res.LayoutIds;

import ui.util.ViewUtils;

public class DefaultFastScrollController extends FastScrollController {

    public View bubbleView;
    public View handleView;

    /**
     * Creates a listener that animates the bubble view.
     *
     * @return AnimatedScrollListener object.
     */
    @Override
    public ScrollListener createListener() {
        // Pivot fractions of 1 put the pivot at the bubble's bottom-right corner, because
        // ScrollAnimator multiplies them by the measured width and height.
        ScrollAnimator animator = new ScrollAnimator.ScrollAnimatorBuilder(bubbleView)
                .setPivotX(1f)
                .setPivotY(1f)
                .build();
        return new AnimatedScrollListener(animator);
    }

    /**
     * No second listener is used.
     *
     * @return null.
     */
    @Override
    public ScrollListener createSecondaryListener() {
        // The base class checks for null before each notify, hide or show call, so only the other
        // listener gets events.
        return null;
    }

    /**
     * Returns the bubble view as a TextView.
     */
    @Override
    public TextView getTextView() {
        return (TextView) bubbleView;
    }

    /**
     * Inflates the bubble view and returns it.
     *
     * @param parent View group.
     * @return Generated view.
     */
    @Override
    public View createBubble(ViewGroup parent) {
        bubbleView = LayoutInflater.from(getContext()).inflate(LayoutIds.bubble, parent, false);
        return bubbleView;
    }

    /**
     * Creates a FastScroller handle and returns it.
     *
     * @param parent View group.
     * @return Generated view.
     */
    @Override
    public View createHandle(ViewGroup parent) {
        this.handleView = new View(getContext());

        int insetV = 0;
        // Insets apply only across the handle. A vertical scroller pads left and right by
        // handle_inset, and a horizontal one pads top and bottom, so the drawable is thinner than
        // the view.
        if (!getScroller().isVertical()) {
            insetV = getContext().getResources().getDimensionPixelSize(DimenIds.handle_inset);
        }
        int insetH = 0;
        if (getScroller().isVertical()) {
            insetH = getContext().getResources().getDimensionPixelSize(DimenIds.handle_inset);
        }
        InsetDrawable drawable = new InsetDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.handle),
                insetH, insetV, insetH, insetV);
        ViewUtils.setViewBackground(handleView, drawable);

        // A vertical scroller gives a handle that is thickness wide and length tall; a horizontal
        // scroller swaps the two.
        int w = getContext().getResources().getDimensionPixelSize(
                getScroller().isVertical() ? DimenIds.handle_thickness : DimenIds.handle_length);
        int h = getContext().getResources().getDimensionPixelSize(
                getScroller().isVertical() ? DimenIds.handle_length : DimenIds.handle_thickness);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, h);
        handleView.setLayoutParams(params);

        return handleView;
    }

    @Override
    public int getOffset() {
        int handleLen;
        int bubbleLen;
        if (getScroller().isVertical()) {
            handleLen = handleView.getHeight();
            bubbleLen = bubbleView.getHeight();
        } else {
            handleLen = handleView.getWidth();
            bubbleLen = bubbleView.getWidth();
        }
        // Half the handle's length minus the bubble's length along the axis. For example, a 40px
        // handle and a 100px bubble give 20 - 100 = -80. The sizes come from getHeight and
        // getWidth, which read 0 before layout.
        return (int) ((handleLen / 2f) - bubbleLen);
    }
}
