package resource;

public enum EncodeStrategy {
    /**
     * Writes the original unmodified source data to the
     * cache.
     */
    SOURCE,
    /**
     * Writes the transformed version of the data to the cache.
     */
    TRANSFORMED,
    /**
     * Writes nothing to the cache.
     */
    NONE,
    /**
     * This lone semicolon ends the constant list before the constructor.
     */
    ;

    EncodeStrategy() {
    }
}
