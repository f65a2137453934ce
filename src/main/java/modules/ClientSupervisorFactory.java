package modules;

import supervisor.ClientSupervisorListener;

/** Asks the module for a network listener. */
public final class ClientSupervisorFactory {

    public static ClientSupervisorListener create(SupervisorModule module) {
        return module.network();
    }
}
