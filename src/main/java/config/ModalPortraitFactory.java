package config;

import android.util.DisplayMetrics;

import display.ViewFactory;

import inject.Provider2;

/** Provides the view factory of the modal portrait layout. */
public final class ModalPortraitFactory {

    public static Provider2<ViewFactory> create(AppModule module, Provider2<DisplayMetrics> displayMetrics) {
        return () -> module.viewFactory("MODAL_PORTRAIT", displayMetrics.get());
    }
}
