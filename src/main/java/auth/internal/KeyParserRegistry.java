/*
 * Holds four lookup tables for keys (parsers, creators, deserializers and derivers), each copied
 * from a KeyRegistryBuilder when the registry is constructed. The static getters hand out those
 * maps directly. parseKey uses the parser table to find the parser for a given provider.
 */
package auth.internal;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class KeyParserRegistry {

    public final Map keyParsers;
    public final Map keyCreators;
    public final Map keyDeserializers;
    public final Map keyDerivers;

    /**
     * Each table is copied into a new HashMap, so entries added to the builder afterwards do not
     * appear here. The copy is shallow: the parser objects themselves are shared.
     */
    public KeyParserRegistry(KeyRegistryBuilder container, RegistryInitMarker marker) {
        this.keyCreators = new HashMap(KeyRegistryBuilder.creatorsOf(container));
        this.keyParsers = new HashMap(KeyRegistryBuilder.parsersOf(container));
        this.keyDerivers = new HashMap(KeyRegistryBuilder.deriversOf(container));
        this.keyDeserializers = new HashMap(KeyRegistryBuilder.deserializersOf(container));
    }

    /**
     * Returns the registry's own map rather than a copy, so changes made through it affect later
     * lookups.
     */
    public static Map getKeyParsers(KeyParserRegistry registry) {
        return registry.keyParsers;
    }

    public static Map getKeyCreators(KeyParserRegistry registry) {
        return registry.keyCreators;
    }

    public static Map getKeyDeserializers(KeyParserRegistry registry) {
        return registry.keyDeserializers;
    }

    public static Map getKeyDerivers(KeyParserRegistry registry) {
        return registry.keyDerivers;
    }

    public final ParsedKey parseKey(DelegateProvider provider, KeyParseOptions options) throws GeneralSecurityException {
        // The lookup key is made from the provider's runtime class and its delegate, with null as
        // the third part; a match therefore depends on KeyIdentifier's equality for these values.
        KeyIdentifier identifier = new KeyIdentifier(provider.getClass(), provider.getDelegate(), null);
        if (this.keyParsers.containsKey(identifier)) {
            return ((KeyParser) this.keyParsers.get(identifier)).parseKey(provider,options);
        } else {
            // When no parser is registered for the identifier, the lookup fails with a
            // GeneralSecurityException whose message includes that identifier.
            throw new GeneralSecurityException("No Key Parser for requested key type " + identifier.toString() + " available");
        }
    }
}
