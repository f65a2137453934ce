/*
 * Four raw maps start empty and are filled by callers; the static accessors return the builder's
 * own maps, not copies, so entries put through an accessor land in the builder and a later reader
 * sees them.
 */
package auth.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the key creators, parsers, derivers and deserializers a KeyParserRegistry starts with.
 */
public final class KeyRegistryBuilder {
    public final Map creators = new HashMap();
    public final Map parsers = new HashMap();
    public final Map derivers = new HashMap();
    public final Map deserializers = new HashMap();

    public static Map creatorsOf(KeyRegistryBuilder builder) {
        return builder.creators;
    }

    public static Map parsersOf(KeyRegistryBuilder builder) {
        return builder.parsers;
    }

    public static Map deriversOf(KeyRegistryBuilder builder) {
        return builder.derivers;
    }

    public static Map deserializersOf(KeyRegistryBuilder builder) {
        return builder.deserializers;
    }
}
