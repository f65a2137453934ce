/*
 * Assembles the application's dependency graph by hand. The Builder collects module objects, fills
 * in defaults for the optional ones and passes them to the constructor, which calls initialize to
 * wire one provider field per binding. Most providers are wrapped in DoubleCheck and chained, so
 * later providers receive earlier ones as arguments and the assignment order in initialize
 * matters. The AppGraph accessors then read from these provider fields, except network() and
 * database(), which call their factories directly with the stored rootScope and rootProvider.
 */
package app.di2;

import android.app.Application;

import events.AnalyticsEvent;

import analytics.Analytics;

import core.BinderMessenger;
import core.Cache;
import core.CacheFactory;
import core.Config;
import core.Logger;
import core.LoggerFactory;
import core.Preferences;
import core.PreferencesFactory;
import core.Session;
import core.SessionFactory;
import core.Storage;
import core.StorageFactory;
import core.UserMetadataCreator;
import core.ValueSupplier;

import database.Database;

import supervisor.ClientSupervisorListener;
import util.Clock;
import supervisor.ClockModule;

import repository.Repository;

import provider.LazyProvider;

import credentials.Credentials;

import inject.Provider2;

import inject.DoubleCheck;
import app.connection.Preconditions;

import modules.AdditionalValueSupplierFactory;
import modules.AnalyticsFactory;
import modules.ApiClientFactory;
import modules.ApiFactory;
import modules.AppConfig;
import modules.AppModule;
import modules.AuthCredentialCreator;
import modules.AuthFactory;
import modules.ClientSupervisorFactory;
import modules.ConfigFactory;
import modules.ConnectionTask;
import modules.ContextModule;
import modules.CredentialsFactory;
import modules.DatabaseFactory;
import modules.DialogsFactory;
import modules.LabelsFactory;
import modules.LoggerValueSupplierFactory;
import modules.MessengerConnection;
import modules.OneWayRequest;
import modules.RepositoryFactory;
import modules.RequestSource;
import modules.RootProvider;
import modules.SchedulerFactory;
import modules.StorageConfig;
import modules.StringsFactory;
import modules.SupervisorModule;
import modules.TokenModule;
import modules.UserInfoCreator;
import modules.ValueSupplierFactory;

/**
 * Instances come from Builder.build(), whose return type is AppGraph, so callers see only the
 * accessor methods.
 */
public final class AppComponentImpl implements AppGraph {
    /**
     * Kept as a field, unlike most modules, because network() passes it to ClientSupervisorFactory
     * on every call.
     */
    public final SupervisorModule rootScope;

    /**
     * Kept so database() can hand it to DatabaseFactory.provideDatabase on each call.
     */
    public final RootProvider rootProvider;

    /**
     * Supplies Preferences built from the Application provider; preferences() returns it.
     */
    public Provider2<Preferences> contextProvider;

    public Provider2<Repository> repositoryProvider;

    /**
     * Plain String token from the OneWayRequest module, consumed only by repositoryProvider;
     * distinct from tokensProvider.
     */
    public Provider2<String> tokenProvider;

    /**
     * One of three Credentials bindings from the same AuthCredentialCreator; all three are
     * combined into cacheProvider and none has its own accessor.
     */
    public Provider2<Credentials> userInfoProvider;

    public Provider2<Credentials> authProvider;

    public Provider2<Credentials> credentialsProvider;

    public Provider2<Cache> cacheProvider;

    public Provider2<LazyProvider<String>> tokensProvider;

    /**
     * Supplies the Application from the ConnectionTask module; many other providers take it, so it
     * is assigned first in initialize.
     */
    public Provider2<Application> dependencies;

    public Provider2<Config> configProvider;

    public Provider2<LazyProvider<String>> labelsProvider;

    public Provider2<AnalyticsEvent> dialogsProvider;

    public Provider2<UserMetadataCreator> settingsProvider;

    public Provider2<LazyProvider<String>> apiStringsProvider;

    public Provider2<Analytics> analyticsProvider;

    public Provider2<Database> databaseProvider;

    public Provider2<Session> sessionProvider;

    /**
     * Three ValueSupplier bindings come from the same RequestSource and Application inputs through
     * different factories: loggerProvider feeds sessionProvider, this one feeds storageProvider,
     * and valueSupplierProvider feeds loggerImpl.
     */
    public Provider2<ValueSupplier> storageValueSupplierProvider;

    public Provider2<Storage> storageProvider;

    public Provider2<BinderMessenger> schedulerProvider;

    public Provider2<Clock> clockProvider;

    public Provider2<ValueSupplier> valueSupplierProvider;

    /**
     * The Logger returned by logger(); not to be confused with loggerProvider, which is a
     * ValueSupplier.
     */
    public Provider2<Logger> loggerImpl;

    public Provider2<ValueSupplier> loggerProvider;

    /**
     * Stores the two modules that accessors use directly, then wires every provider; the accessors
     * work only after initialize returns.
     */
    public AppComponentImpl(OneWayRequest oneWayRequestParam,
            AuthCredentialCreator authCredentialCreatorParam,
            ConnectionTask connectionTaskParam, MessengerConnection messengerConnectionParam,
            StorageConfig storageConfigParam, AppModule module, RequestSource requestSource,
            RootProvider rootProvider, SupervisorModule rootScope, AppConfig config) {
        this.rootProvider = rootProvider;
        this.rootScope = rootScope;
        initialize(oneWayRequestParam, authCredentialCreatorParam, connectionTaskParam,
                messengerConnectionParam, storageConfigParam, module, requestSource, rootProvider, rootScope, config);
    }

    /**
     * Each call returns a fresh builder with every field null.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AnalyticsEvent dialogs() {
        return dialogsProvider.get();
    }

    @Override
    public Repository repository() {
        return repositoryProvider.get();
    }

    @Override
    public Analytics analytics() {
        return analyticsProvider.get();
    }

    @Override
    public BinderMessenger scheduler() {
        return schedulerProvider.get();
    }

    /**
     * Uses no provider field, so no DoubleCheck caching applies; the factory is invoked with
     * rootScope on each call.
     */
    @Override
    public ClientSupervisorListener network() {
        return ClientSupervisorFactory.create(rootScope);
    }

    @Override
    public UserMetadataCreator settings() {
        return settingsProvider.get();
    }

    @Override
    public Session session() {
        return sessionProvider.get();
    }

    @Override
    public Preferences preferences() {
        return contextProvider.get();
    }

    @Override
    public Storage storage() {
        return storageProvider.get();
    }

    /**
     * Calls DatabaseFactory directly rather than through databaseProvider, which the session and
     * logger bindings use; either way the binding is unscoped.
     */
    @Override
    public Database database() {
        return DatabaseFactory.provideDatabase(rootProvider);
    }

    @Override
    public Application application() {
        return dependencies.get();
    }

    @Override
    public Config config() {
        return configProvider.get();
    }

    @Override
    public LazyProvider<String> tokens() {
        return tokensProvider.get();
    }

    @Override
    public Cache cache() {
        return cacheProvider.get();
    }

    @Override
    public LazyProvider<String> labels() {
        return labelsProvider.get();
    }

    @Override
    public Logger logger() {
        return loggerImpl.get();
    }

    /**
     * Assignment order follows dependency order: each factory receives the provider fields it
     * needs, and a field read before its assignment would still be null. For example, dependencies
     * is set first because contextProvider, tokensProvider and the three ValueSupplier providers
     * take it, and databaseProvider must precede both sessionProvider and loggerImpl.
     */
    public final void initialize(final OneWayRequest oneWayRequestParam,
            final AuthCredentialCreator authCredentialCreatorParam,
            final ConnectionTask connectionTaskParam,
            final MessengerConnection messengerConnectionParam,
            final StorageConfig storageConfigParam, final AppModule module,
            final RequestSource requestSource, final RootProvider rootProvider,
            final SupervisorModule rootScope, final AppConfig config) {
        // DoubleCheck.provider scopes each binding to this component so repeated get() calls share
        // an instance, in contrast to the unscoped databaseProvider below.
        this.dependencies = DoubleCheck.provider(ContextModule.create(connectionTaskParam));
        this.contextProvider = DoubleCheck.provider(PreferencesFactory.create(this.dependencies));
        this.tokenProvider = DoubleCheck.provider(TokenModule.create(oneWayRequestParam));
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(oneWayRequestParam, this.tokenProvider));
        this.userInfoProvider = DoubleCheck.provider(UserInfoCreator.create(authCredentialCreatorParam));
        this.authProvider = DoubleCheck.provider(AuthFactory.create(authCredentialCreatorParam));
        this.credentialsProvider = DoubleCheck.provider(CredentialsFactory.create(authCredentialCreatorParam));
        // Needs all three Credentials providers, so it must come after them.
        this.cacheProvider = DoubleCheck.provider(CacheFactory.create(this.userInfoProvider, this.authProvider, this.credentialsProvider));
        this.tokensProvider = DoubleCheck.provider(StringsFactory.create(messengerConnectionParam, dependencies));
        this.labelsProvider = DoubleCheck.provider(LabelsFactory.create(storageConfigParam));
        this.configProvider = DoubleCheck.provider(ConfigFactory.create(storageConfigParam));
        this.dialogsProvider = DoubleCheck.provider(DialogsFactory.create(config));
        // Chain: dialogsProvider feeds settingsProvider, which in turn feeds apiStringsProvider,
        // so these lines cannot be reordered.
        this.settingsProvider = DoubleCheck.provider(ApiClientFactory.create(module, dialogsProvider));
        this.apiStringsProvider = DoubleCheck.provider(ApiFactory.create(module, settingsProvider));
        this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(config));
        this.loggerProvider = DoubleCheck.provider(LoggerValueSupplierFactory.create(requestSource, dependencies));
        // Unscoped: a new database instance is provided on every request.
        this.databaseProvider = DatabaseFactory.create(rootProvider);
        // Because databaseProvider is unscoped, the scoped Session and the Logger built later can
        // each receive their own Database instance when they request one.
        this.sessionProvider = DoubleCheck.provider(SessionFactory.create(loggerProvider, dependencies, databaseProvider));
        this.storageValueSupplierProvider = DoubleCheck.provider(ValueSupplierFactory.create(requestSource, dependencies));
        this.storageProvider = DoubleCheck.provider(StorageFactory.create(storageValueSupplierProvider));
        this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.create(connectionTaskParam));
        this.clockProvider = DoubleCheck.provider(ClockModule.create());
        this.valueSupplierProvider = DoubleCheck.provider(AdditionalValueSupplierFactory.create(requestSource, dependencies));
        // Last step, since it requires valueSupplierProvider and databaseProvider, both assigned
        // above.
        this.loggerImpl = DoubleCheck.provider(LoggerFactory.create(valueSupplierProvider, databaseProvider));
    }

    /**
     * Only ConnectionTask, StorageConfig and AppConfig are mandatory; the other seven modules get
     * new default instances in build(), and only AppModule among them has a setter.
     */
    public static final class Builder {
        public AppModule module;

        public AppConfig config;

        public RequestSource requestSource;

        public AuthCredentialCreator authCredentialCreatorParam;

        public SupervisorModule rootScope;

        public RootProvider rootProvider;

        public StorageConfig storageConfigParam;

        public ConnectionTask connectionTaskParam;

        public MessengerConnection messengerConnectionParam;

        public OneWayRequest oneWayRequestParam;

        public Builder setConfig(AppConfig config) {
            this.config = Preconditions.checkNotNull(config);
            return this;
        }

        public Builder setStorage(StorageConfig storage) {
            this.storageConfigParam = Preconditions.checkNotNull(storage);
            return this;
        }

        public Builder setNetworkConfig(ConnectionTask networkConfig) {
            this.connectionTaskParam = Preconditions.checkNotNull(networkConfig);
            return this;
        }

        public Builder setModule(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Defaults are written back into the builder's own fields, so calling build() twice reuses
         * the same default module objects while still creating two separate components with
         * separate scoped instances. Example:
         * builder().setNetworkConfig(t).setStorage(s).setConfig(c).build() defaults seven modules,
         * from oneWayRequestParam to rootScope, and passes t, s and c through the three
         * checkBuilderRequirement calls.
         */
        public AppGraph build() {
            if (oneWayRequestParam == null) {
                this.oneWayRequestParam = new OneWayRequest();
            }
            if (authCredentialCreatorParam == null) {
                this.authCredentialCreatorParam = new AuthCredentialCreator();
            }
            // No default exists for the connection task; it must have been set with
            // setNetworkConfig before build().
            Preconditions.checkBuilderRequirement(connectionTaskParam, ConnectionTask.class);
            if (messengerConnectionParam == null) {
                this.messengerConnectionParam = new MessengerConnection();
            }
            Preconditions.checkBuilderRequirement(storageConfigParam, StorageConfig.class);
            if (module == null) {
                this.module = new AppModule();
            }
            if (requestSource == null) {
                this.requestSource = new RequestSource();
            }
            if (rootProvider == null) {
                this.rootProvider = new RootProvider();
            }
            if (rootScope == null) {
                this.rootScope = new SupervisorModule();
            }
            Preconditions.checkBuilderRequirement(config, AppConfig.class);
            return new AppComponentImpl(oneWayRequestParam, authCredentialCreatorParam, connectionTaskParam, messengerConnectionParam, storageConfigParam, module, requestSource, rootProvider, rootScope, config);
        }
    }
}
