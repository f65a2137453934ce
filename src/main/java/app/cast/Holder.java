package app.cast;

import androidx.annotation.NonNull;

import cast.ipc.IpcConstants;

/**
 * Holds an {@link IpcConstants} instance.
 */
public class Holder {

    /**
     * The instance held by the container.
     */
    public final IpcConstants provider;

    /**
     * Creates a new container instance.
     *
     * @param provider The instance held by this container.
     */
    public Holder(@NonNull IpcConstants provider) {
        // The provider is fixed at construction and never replaced.
        this.provider = provider;
    }
}
