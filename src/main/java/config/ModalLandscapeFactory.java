package config;

import android.util.DisplayMetrics;

import display.ViewFactory;

import inject.Provider2;

/** Provides the view factory of the modal landscape layout. */
public final class ModalLandscapeFactory {

    public static Provider2<ViewFactory> create(AppModule module, Provider2<DisplayMetrics> displayMetrics) {
        return () -> module.viewFactory("MODAL_LANDSCAPE", displayMetrics.get());
    }
}
