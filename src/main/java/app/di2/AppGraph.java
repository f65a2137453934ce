/*
 * Lists the objects the application graph hands out, one no-argument accessor per dependency, so
 * consumers depend on this interface rather than on how AppComponentImpl builds and caches each
 * instance.
 */
package app.di2;

import android.app.Application;

import events.AnalyticsEvent;

import analytics.Analytics;

import core.BinderMessenger;
import core.Cache;
import core.Config;
import core.Logger;
import core.Preferences;
import core.Session;
import core.Storage;
import core.UserMetadataCreator;

import database.Database;

import supervisor.ClientSupervisorListener;

import repository.Repository;

import provider.LazyProvider;

public interface AppGraph {

    // Exposed dependencies.
    AnalyticsEvent dialogs();
    Repository repository();
    Analytics analytics();
    BinderMessenger scheduler();
    ClientSupervisorListener network();
    UserMetadataCreator settings();
    Session session();
    Preferences preferences();
    Storage storage();
    /**
     * AppComponentImpl answers this by calling DatabaseFactory on each call rather than through a
     * cached provider.
     */
    Database database();
    Application application();
    Config config();
    LazyProvider<String> tokens();
    Cache cache();
    LazyProvider<String> labels();
    Logger logger();
}
