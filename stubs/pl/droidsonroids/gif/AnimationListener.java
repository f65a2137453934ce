// Stand-in for pl.droidsonroids.gif's animation listener (GUIDE Decisions 5): called by GifDrawable when a loop ends.
package pl.droidsonroids.gif;

public interface AnimationListener {

    void onAnimationCompleted(int loopNumber);
}
