/*
 * Wires the app's shared objects into providers and exposes them through AppDependencies. A
 * builder takes a required AppConfiguration and an optional AppModule. The constructor then runs
 * initialize once. initialize creates the Application, Cache and Dispatcher providers, then a
 * DisplayMetrics provider built from the module and the Application provider, then eight
 * ViewFactory providers built from the module and the DisplayMetrics provider. The getters call
 * get() on these providers each time they are used.
 */
package app.di;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.Map;

import config.AppConfiguration;
import config.AppModule;
import config.ApplicationFactory;
import config.BannerLandscapeFactory;
import config.BannerPortraitFactory;
import config.CardLandscapeFactory;
import config.CardPortraitFactory;
import config.DisplayMetricsFactory;
import config.ImageOnlyLandscapeFactory;
import config.ImageOnlyPortraitFactory;
import config.ModalLandscapeFactory;
import config.ModalPortraitFactory;

import display.Cache;
import display.CacheFactory;
import display.Dispatcher;
import display.DispatcherFactory;
import display.ViewFactory;

import com.google.common.collect.ImmutableMap;
import app.connection.Preconditions;
import inject.DoubleCheck;

import inject.Provider2;

public final class AppComponent implements AppDependencies {
    public final AppModule module;

    public Provider2<Application> application;
    public Provider2<Cache> cache;
    public Provider2<Dispatcher> dispatcher;
    public Provider2<DisplayMetrics> displayMetrics;

    // Factory providers
    public Provider2<ViewFactory> imageOnlyPortrait;
    public Provider2<ViewFactory> imageOnlyLandscape;
    public Provider2<ViewFactory> modalLandscape;
    public Provider2<ViewFactory> modalPortrait;
    public Provider2<ViewFactory> cardLandscape;
    public Provider2<ViewFactory> cardPortrait;
    public Provider2<ViewFactory> bannerPortrait;
    public Provider2<ViewFactory> bannerLandscape;

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * The module is stored before initialize runs, and initialize receives the same module as an
     * argument rather than reading this field.
     */
    public AppComponent(AppConfiguration configuration, AppModule module) {
        this.module = module;
        initialize(configuration, module);
    }

    @Override
    public Application getApplication() {
        return application.get();
    }

    @Override
    public Cache getCache() {
        return cache.get();
    }

    @Override
    public Dispatcher getDispatcher() {
        return dispatcher.get();
    }

    @Override
    public Map<String, Provider2<ViewFactory>> getNamedProviders() {
        // A new immutable map is built on every call, with the eight layout names as keys. It
        // holds the providers rather than their products, so callers choose when to call get().
        return ImmutableMap.<String, Provider2<ViewFactory>>builderWithExpectedSize(8)
            .put("IMAGE_ONLY_PORTRAIT", imageOnlyPortrait)
            .put("IMAGE_ONLY_LANDSCAPE", imageOnlyLandscape)
            .put("MODAL_LANDSCAPE", modalLandscape)
            .put("MODAL_PORTRAIT", modalPortrait)
            .put("CARD_LANDSCAPE", cardLandscape)
            .put("CARD_PORTRAIT", cardPortrait)
            .put("BANNER_PORTRAIT", bannerPortrait)
            .put("BANNER_LANDSCAPE", bannerLandscape)
            .build();
    }

    /**
     * Order matters here. application is assigned first because dispatcher and displayMetrics are
     * created from that field, and displayMetrics must be set before the eight view factories read
     * it.
     */
    public final void initialize(final AppConfiguration configuration, AppModule module) {
        // Only the Application, Cache and Dispatcher factories are wrapped with
        // DoubleCheck.provider; the DisplayMetrics and view factories are used as their create
        // methods return them.
        this.application = DoubleCheck.provider(ApplicationFactory.create(configuration));
        this.cache = DoubleCheck.provider(CacheFactory.create());
        this.dispatcher = DoubleCheck.provider(DispatcherFactory.create(this.application));

        this.displayMetrics = DisplayMetricsFactory.create(module, this.application);

        // Initialize Factory-based dependencies
        this.imageOnlyPortrait = ImageOnlyPortraitFactory.create(module, this.displayMetrics);
        this.imageOnlyLandscape = ImageOnlyLandscapeFactory.create(module, this.displayMetrics);
        this.modalLandscape = ModalLandscapeFactory.create(module, this.displayMetrics);
        this.modalPortrait = ModalPortraitFactory.create(module, this.displayMetrics);
        this.cardLandscape = CardLandscapeFactory.create(module, this.displayMetrics);
        this.cardPortrait = CardPortraitFactory.create(module, this.displayMetrics);
        this.bannerPortrait = BannerPortraitFactory.create(module, this.displayMetrics);
        this.bannerLandscape = BannerLandscapeFactory.create(module, this.displayMetrics);
    }

    /**
     * module has no setter, so it stays null unless assigned directly; in that case build supplies
     * a new AppModule.
     */
    public static final class AppComponentBuilder {
        public AppConfiguration configuration;
        public AppModule module;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder setConfiguration(AppConfiguration configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        /**
         * Checks through checkBuilderRequirement that a configuration was set, then returns the
         * component typed as its AppDependencies interface.
         */
        public AppDependencies build() {
            Preconditions.checkBuilderRequirement(configuration, AppConfiguration.class);
            if (module == null) {
                this.module = new AppModule();
            }
            return new AppComponent(configuration, module);
        }
    }
}
