/*
 * Single-method factory producing a Token from a TokenContext and two strings.
 */
package auth.internal;

public interface TokenFactory {

    Token create(TokenContext context, String str, String str2);
}
