/*
 * Wraps an id token string with its parsed claims in an IdTokenResult. An AuthRuntimeException
 * from parsing is logged and replaced by an empty claim map, so lookups such as
 * DefaultUser.getTenantId see missing claims instead of an exception.
 */
package app.auth;

import java.util.HashMap;
import java.util.Map;

import auth.internal.AuthRuntimeException;
import app.auth.credential.IdTokenResult;
import app.logging.Logger;

public final class TokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    public static IdTokenResult fromToken(String token) {
        Map claims;
        try {
            claims = JsonParser.parseIdTokenClaims(token);
        } catch (AuthRuntimeException e) {
            logger.logError("Error parsing token claims", e);
            claims = new HashMap();
        }
        return new IdTokenResult(token, claims);
    }
}
