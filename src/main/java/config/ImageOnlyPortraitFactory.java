package config;

import android.util.DisplayMetrics;

import display.ViewFactory;

import inject.Provider2;

/** Provides the view factory of the image-only portrait layout. */
public final class ImageOnlyPortraitFactory {

    public static Provider2<ViewFactory> create(AppModule module, Provider2<DisplayMetrics> displayMetrics) {
        return () -> module.viewFactory("IMAGE_ONLY_PORTRAIT", displayMetrics.get());
    }
}
