package resource;

/**
 * Represents the source that a resource was obtained from.
 */

public enum DataSource {
    /**
     * Indicates a locally stored source.
     */
    LOCAL,

    /**
     * Indicates a remote source.
     */
    REMOTE,

    /**
     * Indicates a return from the disk cache for the full size data.
     */
    DATA_DISK_CACHE,

    /**
     * Indicates a return from the disk cache for the resized resource.
     */
    RESOURCE_DISK_CACHE,

    /**
     * Indicates a return from the memory cache.
     */
    MEMORY_CACHE,
}
