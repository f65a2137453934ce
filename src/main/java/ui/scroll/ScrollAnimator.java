package ui.scroll;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.AnimatorRes;

import res.AnimatorIds;

/**
 * Wraps two animators for a view: a delayed one that leaves the view invisible
 * and one that is played when the view is made visible again.
 */
public class ScrollAnimator {

    /**
     * These are fractions of the measured size, so 0.5 centres the pivot on that axis.
     */
    public float pivotXFraction;
    public float pivotYFraction;
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public final View view;

    /**
     * Constructs the ScrollAnimator object to
     * animate the given view.
     *
     * @param view The view to be animated.
     */
    public ScrollAnimator(final View view, @AnimatorRes int hideRes, @AnimatorRes int showRes,
                   float xFraction, float yFraction, int startDelay) {
        this.view = view;
        this.pivotXFraction = xFraction;
        this.pivotYFraction = yFraction;

        // Both resources must inflate to an AnimatorSet, or the cast throws. Only this animator
        // gets the start delay.
        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), hideRes);
        hideAnimator.setStartDelay(startDelay);
        hideAnimator.setTarget(view);

        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), showRes);
        showAnimator.setTarget(view);

        final View animatedView = view;
        hideAnimator.addListener(new AnimatorListenerAdapter() {

            // cancel() fires onAnimationCancel and then onAnimationEnd. The flag stops a cancelled
            // run from hiding the view, and it is reset so the next run starts uncancelled.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    animatedView.setVisibility(View.INVISIBLE);
                }
                cancelled = false;
            }
        });

        // An unmeasured view has measured size 0, which gives a (0, 0) pivot here. show and hide
        // refresh the pivot before starting.
        updatePivot();
    }

    /**
     * Starts the delayed animator; when it ends without being cancelled
     * the view is made invisible.
     */
    public void hide() {
        updatePivot();
        hideAnimator.start();
    }

    /**
     * Cancels the delayed animator and, if the view is invisible,
     * makes it visible and plays the other animator.
     */
    public void show() {
        // Cancelling first stops a pending delayed run from making the view invisible after this
        // call. Cancelling an idle animator does nothing.
        hideAnimator.cancel();

        // Guarded, so repeated calls on a visible view do not replay the animator.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            updatePivot();
            showAnimator.start();
        }
    }

    /**
     * Sets the pivot point from the stored fractions of the view's measured size.
     */
    public void updatePivot() {
        view.setPivotX(pivotXFraction * view.getMeasuredWidth());
        view.setPivotY(pivotYFraction * view.getMeasuredHeight());
    }

    /**
     * Builder for the ScrollAnimator.
     */
    public static class ScrollAnimatorBuilder extends AbstractScrollAnimatorBuilder<ScrollAnimator> {

        public ScrollAnimatorBuilder(View view) {
            super(view);
        }

        @Override
        public ScrollAnimator build() {
            return new ScrollAnimator(view, hideAnimatorRes, showAnimatorRes, pivotX, pivotY, startDelay);
        }
    }

    /**
     * T lets a subclass build its own type. The setters return the abstract builder, so a chain
     * still ends in a build() that returns T.
     */
    public static abstract class AbstractScrollAnimatorBuilder<T extends ScrollAnimator> {

        /**
         * Defaults are the AnimatorIds resources, a 1000 ms delay and a centred pivot. Only the
         * pivots have setters.
         */
        public int hideAnimatorRes = AnimatorIds.hide;
        public int showAnimatorRes = AnimatorIds.show;
        public int startDelay = 1000;
        public float pivotX = 0.5f;
        public float pivotY = 0.5f;

        public final View view;

        public AbstractScrollAnimatorBuilder(View view) {
            this.view = view;
        }

        public abstract T build();

        public AbstractScrollAnimatorBuilder<T> setPivotX(float pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public AbstractScrollAnimatorBuilder<T> setPivotY(float pivotY) {
            this.pivotY = pivotY;
            return this;
        }
    }
}
