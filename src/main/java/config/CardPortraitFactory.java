package config;

import android.util.DisplayMetrics;

import display.ViewFactory;

import inject.Provider2;

/** Provides the view factory of the card portrait layout. */
public final class CardPortraitFactory {

    public static Provider2<ViewFactory> create(AppModule module, Provider2<DisplayMetrics> displayMetrics) {
        return () -> module.viewFactory("CARD_PORTRAIT", displayMetrics.get());
    }
}
