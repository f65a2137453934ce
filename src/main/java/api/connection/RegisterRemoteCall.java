/*
 * A remote call whose execute passes the client and task source to the executor held by its
 * Builder; features, auto-resolve flag and version go to RemoteCall.
 */
package api.connection;

import app.api.Api;
import app.certificate.Feature;
import app.tasks.TaskCompletionSource;

public final class RegisterRemoteCall extends RemoteCall {
    public final Builder taskHolder;

    public RegisterRemoteCall(Builder builder, Feature[] features, boolean autoResolve, int featureVersion) {
        super(features, autoResolve, featureVersion);
        this.taskHolder = builder;
    }

    @Override
    public final void execute(Api.AnyClient client, TaskCompletionSource taskSource) {
        Builder.getExecutor(this.taskHolder).accept(client, taskSource);
    }
}
