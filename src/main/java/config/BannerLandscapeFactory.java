package config;

import android.util.DisplayMetrics;

import display.ViewFactory;

import inject.Provider2;

/** Provides the view factory of the banner landscape layout. */
public final class BannerLandscapeFactory {

    public static Provider2<ViewFactory> create(AppModule module, Provider2<DisplayMetrics> displayMetrics) {
        return () -> module.viewFactory("BANNER_LANDSCAPE", displayMetrics.get());
    }
}
