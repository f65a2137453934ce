package modules;

import core.BinderMessenger;
import inject.Provider2;

/** Provides the scheduler that the connection task hands in. */
public final class SchedulerFactory {

    public static Provider2<BinderMessenger> create(ConnectionTask module) {
        return module::scheduler;
    }
}
