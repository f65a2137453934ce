package ui.scroll;

/**
 * ScrollListener implementation that forwards visibility requests to a ScrollAnimator.
 */
public class AnimatedScrollListener implements ScrollListener {

    /**
     * Set once. Both visibility requests go to this animator.
     */
    public final ScrollAnimator animator;

    /**
     * Constructs the AnimatedScrollListener object with the given
     * ScrollAnimator object.
     *
     * @param animator Animator to be used.
     */
    public AnimatedScrollListener(ScrollAnimator animator) {
        this.animator = animator;
    }

    /**
     * Scroll start and stop are ignored, so only hide and show have any effect.
     */
    @Override
    public void onScrollStop() {}

    @Override
    public void onScrollStart() {}

    /**
     * Forwards to the animator's hide().
     */
    @Override
    public void hide() {
        animator.hide();
    }

    /**
     * Forwards to the animator's show().
     */
    @Override
    public void show() {
        animator.show();
    }
}
