package auth.internal;

import java.security.GeneralSecurityException;

/**
 * Parses one kind of serialized key.
 */
public interface KeyParser {
    ParsedKey parseKey(DelegateProvider serialized, KeyParseOptions options) throws GeneralSecurityException;
}
