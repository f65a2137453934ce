package ui.scroll;

/**
 * Receives scroll events and visibility requests from a FastScrollController.
 */
public interface ScrollListener {

    /**
     * Start and stop report scroll events, while hide and show request a change of visibility.
     */
    void onScrollStart();
    void onScrollStop();
    void hide();
    void show();
}
