/*
 * Exposes a service registry, configuration, state and client through four getters.
 */
package app.di;

import service.ServiceClient;
import service.ServiceConfig;
import service.ServiceRegistry;
import service.ServiceState;

public interface ServiceComponent {
    ServiceRegistry getRegistry();
    ServiceConfig getConfig();
    ServiceState getState();
    ServiceClient getClient();
}
