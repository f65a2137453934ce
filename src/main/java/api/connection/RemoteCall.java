/*
 * Describes a client call that completes a task, together with the features it needs, whether it
 * may auto-resolve, and a feature version. Calls are assembled through Builder. Its build method
 * checks that an executor was set, then hands the builder itself and its settings to
 * RegisterRemoteCall, a concrete subclass that must implement execute.
 */
package api.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.Api;
import app.certificate.Feature;
import app.connection.Preconditions;
import app.tasks.TaskCompletionSource;

/**
 * A call executed against an API client that completes a task.
 * This object can be created using {@link #newBuilder()}.
 */
public abstract class RemoteCall<A extends Api.AnyClient, ResultT> {
    @Nullable
    public final Feature[] features;
    public final boolean flags;
    public final int autoResolve;

    public RemoteCall(@Nullable Feature[] features, boolean autoResolve, int featureVersion) {
        this.features = features;
        // Auto-resolution holds only when features were given: autoResolve true with null features
        // gives false.
        this.flags = features != null && autoResolve;
        // Holds the feature version, which getFeatureVersion returns.
        this.autoResolve = featureVersion;
    }

    @NonNull
    public static <A extends Api.AnyClient, ResultT>
            Builder<A, ResultT> newBuilder() {

        return new Builder<>(null);
    }

    public abstract void execute(@NonNull A anyClient, @NonNull TaskCompletionSource<ResultT> taskCompletionSource);

    public boolean shouldAutoResolve() {
        return this.flags;
    }

    public final int getFeatureVersion() {
        return this.autoResolve;
    }

    @Nullable
    public final Feature[] getFeatures() {
        return this.features;
    }

    public static class Builder<A extends Api.AnyClient, ResultT> {
        public ValueAcceptor<A, TaskCompletionSource<ResultT>> executor;
        public Feature[] featureList;
        public boolean autoResolveFlag;
        public int featureVersion;

        public Builder(EmptyToken token) {
            // Defaults are auto-resolve on, feature version 0 and no features. A call built with
            // these defaults and no setFeatures call still reports shouldAutoResolve as false,
            // because its features stay null.
            this.autoResolveFlag = true;
            this.featureVersion = 0;
        }

        public static ValueAcceptor getExecutor(Builder builder) {
            return builder.executor;
        }

        @NonNull
        public RemoteCall<A, ResultT> build() {
            // Fails when setExecutor was never called; the builder itself is passed to
            // RegisterRemoteCall alongside its current settings.
            Preconditions.checkArgument(this.executor != null, "execute parameter required");
            return new RegisterRemoteCall(

                    this,
                    this.featureList,
                    this.autoResolveFlag,
                    this.featureVersion

            );
        }

        @NonNull
        public Builder<A, ResultT> setExecutor(@NonNull ValueAcceptor<A, TaskCompletionSource<ResultT>> executor) {
            this.executor = executor;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
            this.autoResolveFlag = autoResolve;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> setFeatures(@NonNull Feature... features) {
            // The varargs array is stored as given; calling this with no arguments yields an
            // empty, non-null array, which is enough to let auto-resolve apply.
            this.featureList = features;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> setFeatureVersion(int featureVersion) {
            this.featureVersion = featureVersion;
            return this;
        }
    }
}
