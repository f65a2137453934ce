/*
 * Abstract base bound to one key Class. Subclasses supply parsing, validation and creation of
 * Flags2 keys, and may override keyFormats, which by default has no entries.
 */
package auth.internal;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public abstract class KeyManager {

    public final Class keyClass;

    public KeyManager(Class keyClass) {
        this.keyClass = keyClass;
    }

    public abstract Flags2 parseKey(UserCreator ciphertext);

    public abstract void validateKey(Flags2 key) throws GeneralSecurityException;

    public abstract Flags2 createKey(Flags2 template) throws GeneralSecurityException;

    public Map keyFormats() throws GeneralSecurityException {
        // Collections.emptyMap is immutable, so callers cannot add entries to this default.
        return Collections.emptyMap();
    }

    public final Class getKeyClass() {
        return keyClass;
    }

}
