package modules;

import android.app.Application;

import core.BinderMessenger;

/** What the builder of app.di2.AppComponentImpl must be given: the application and the scheduler. */
public interface ConnectionTask {
    Application application();

    BinderMessenger scheduler();
}
