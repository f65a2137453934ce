package modules;

import supervisor.ClientSupervisorListener;

/** Makes the graph's network listener. */
public final class SupervisorModule {

    public ClientSupervisorListener network() {
        return new ClientSupervisorListener();
    }
}
