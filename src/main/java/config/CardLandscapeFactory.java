package config;

import android.util.DisplayMetrics;

import display.ViewFactory;

import inject.Provider2;

/** Provides the view factory of the card landscape layout. */
public final class CardLandscapeFactory {

    public static Provider2<ViewFactory> create(AppModule module, Provider2<DisplayMetrics> displayMetrics) {
        return () -> module.viewFactory("CARD_LANDSCAPE", displayMetrics.get());
    }
}
