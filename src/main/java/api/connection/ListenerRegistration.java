/*
 * Bundles what a client needs to manage one listener: a register task, an unregister task and a
 * cleanup runnable. Builder collects the register and unregister ValueAcceptors, the
 * ListenerHolder and optional features. build checks that the required parts are set, then wraps
 * them in a RegisterTask and an UnregisterTask, each of which also receives the builder itself.
 * The unregister side is tied to the holder's ListenerKey as read at build time.
 */
package api.connection;

import androidx.annotation.NonNull;

import app.api.Api;
import app.certificate.Feature;
import app.connection.Preconditions;

/** A listener's registration with a client: how it is registered, unregistered and cleaned up. */
public final class ListenerRegistration<A extends Api.AnyClient, L> {

    @NonNull
    public final RegistrationBase<A, L> register;
    @NonNull
    public final ListenerRegistrar<A, L> unregister;
    @NonNull
    public final Runnable cleanup;

    public ListenerRegistration(@NonNull RegistrationBase<A, L> register, @NonNull ListenerRegistrar<A, L> unregister, @NonNull Runnable cleanup) {
        this.register = register;
        this.unregister = unregister;
        this.cleanup = cleanup;
    }

    @NonNull
    public static <A extends Api.AnyClient, L> Builder<A, L> builder() {
        return new Builder<>();
    }

    public static final class Builder<A extends Api.AnyClient, L> {
        private ValueAcceptor registerMethod;
        private ValueAcceptor unregisterMethod;
        /**
         * Starts as an empty runnable, which build passes on as the registration's cleanup.
         */
        private Runnable cleanup = () -> { };
        private ListenerHolder<L> holder;
        private Feature[] features;
        /**
         * Auto-resolve starts true, featureVersion 0 and features null; these values go to
         * RegisterTask as they stand when build runs.
         */
        private boolean autoResolveMissingFeatures = true;
        private int featureVersion;

        /**
         * Takes a raw Builder, so the acceptors of any builder can be read whatever its type
         * arguments.
         */
        public static ValueAcceptor getRegisterMethod(Builder builder) {
            return builder.registerMethod;
        }

        public static ValueAcceptor getUnregisterMethod(Builder builder) {
            return builder.unregisterMethod;
        }

        @NonNull
        public Builder<A, L> setRegisterMethod(@NonNull ValueAcceptor registerMethod) {
            this.registerMethod = registerMethod;
            return this;
        }

        @NonNull
        public Builder<A, L> setUnregisterMethod(@NonNull ValueAcceptor unregisterMethod) {
            this.unregisterMethod = unregisterMethod;
            return this;
        }

        @NonNull
        public Builder<A, L> setListenerHolder(@NonNull ListenerHolder<L> holder) {
            this.holder = holder;
            return this;
        }

        @NonNull
        public Builder<A, L> setFeatures(@NonNull Feature... features) {
            this.features = features;
            return this;
        }

        @NonNull
        public Builder<A, L> setFeatureVersion(int featureVersion) {
            this.featureVersion = featureVersion;
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ListenerRegistration<A, L> build() {
            // Register method, unregister method and holder are all required; a missing one stops
            // build here with its message.
            Preconditions.checkArgument(registerMethod != null, "Must set register function");
            Preconditions.checkArgument(unregisterMethod != null, "Must set unregister function");
            Preconditions.checkArgument(holder != null, "Must set holder");
            // A cleared holder has a null key, so building from it fails. Because the key is
            // captured now, clearing the holder later does not change what UnregisterTask holds.
            ListenerHolder.ListenerKey<L> key = Preconditions.checkNotNull(holder.getListenerKey(), "Key must not be null");
            // The raw casts only restore the generic parameters the task classes lack. Both tasks
            // get this builder alongside their other data.
            return new ListenerRegistration<>(
                    (RegistrationBase<A, L>) (RegistrationBase) new RegisterTask(this, holder, features, autoResolveMissingFeatures, featureVersion),
                    (ListenerRegistrar<A, L>) (ListenerRegistrar) new UnregisterTask(this, key),
                    cleanup);
        }
    }
}
