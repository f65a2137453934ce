package config;

import android.app.Application;

import inject.Provider2;

/** Provides the application that the configuration holds. */
public final class ApplicationFactory {

    public static Provider2<Application> create(AppConfiguration configuration) {
        return configuration::application;
    }
}
