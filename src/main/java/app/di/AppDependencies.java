/*
 * Read-only access to the Application, the Cache, the Dispatcher and the ViewFactory providers
 * keyed by layout name.
 */
package app.di;

import android.app.Application;

import java.util.Map;

import display.Cache;
import display.Dispatcher;
import display.ViewFactory;

import inject.Provider2;

public interface AppDependencies {

    Application getApplication();

    Cache getCache();

    Dispatcher getDispatcher();

    Map<String, Provider2<ViewFactory>> getNamedProviders();
}
