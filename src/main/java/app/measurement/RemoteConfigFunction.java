package app.measurement;

import java.util.concurrent.Callable;

/** Answers the extension with the values the factory keeps for the app. */
public final class RemoteConfigFunction implements Callable<Object> {
    public final ComponentFactory factory;
    public final String appId;

    public RemoteConfigFunction(ComponentFactory factory, String appId) {
        this.factory = factory;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        return factory.getValues(appId);
    }
}
