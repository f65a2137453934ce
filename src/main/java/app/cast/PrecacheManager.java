package app.cast;

import app.cast.data.CastClient;
import cast.ipc.IpcConstants;
import cast.media.CastLogger;

/**
 * Holds the dependencies used for precaching.
 */
public class PrecacheManager {

    // -------------------------------------------------------------------------------------------------
    // Member Fields
    // -------------------------------------------------------------------------------------------------

    /**
     * The logger instance for this class.
     */
    public final CastLogger logger = new CastLogger("PrecacheManager");
    /**
     * Each dependency is final and set once in the constructor. This class only holds them and has
     * no behavior of its own.
     */
    public final ReceiverConfig castOptions;
    public final IpcConstants cacheManager;
    public final CastClient executor;

    /**
     * Creates a new precache manager.
     *
     * @param castOptions The cast options.
     * @param cacheManager The cache manager instance.
     * @param executor The client instance.
     */
    public PrecacheManager(ReceiverConfig castOptions, IpcConstants cacheManager,
            CastClient executor) {
        this.castOptions = castOptions;
        this.cacheManager = cacheManager;
        this.executor = executor;
    }
}
