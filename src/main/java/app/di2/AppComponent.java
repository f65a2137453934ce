/*
 * Declares a component whose graph() yields an InstallationsGraph, assembled through a fluent
 * Builder that takes config, storage, network, backend and AppGraph dependencies before build().
 */
package app.di2;

import core.Backend;

import installations.InstallationsGraph;

import modules.NetworkConfig;
import modules.StorageModule;

import settings.ClientConfig;

public interface AppComponent {

    InstallationsGraph graph();

    interface Builder {
        Builder setConfig(ClientConfig config);
        Builder setStorage(StorageModule storage);
        Builder setNetworkConfig(NetworkConfig networkConfig);
        Builder setModule(Backend module);
        Builder setDependencies(AppGraph dependencies);
        AppComponent build();
    }
}
