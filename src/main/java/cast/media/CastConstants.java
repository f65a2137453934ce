/*
 * Shared static constants: six ClientKey instances that are distinct objects, the UTF-8 charset,
 * and the multizone namespace string passed through ArrayUtils.intern.
 */
package cast.media;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.api.Api;

public final class CastConstants
{
	public static final Api.ClientKey KEY_ONE = new Api.ClientKey();
	public static final Api.ClientKey KEY_TWO = new Api.ClientKey();
	public static final Api.ClientKey KEY_THREE = new Api.ClientKey();
	public static final Api.ClientKey KEY_FOUR = new Api.ClientKey();
	public static final Api.ClientKey KEY_FIVE = new Api.ClientKey();
	public static final Api.ClientKey KEY_SIX = new Api.ClientKey();
	public static final Charset UTF8 = StandardCharsets.UTF_8;
	public static final String NAMESPACE_NAME = ArrayUtils.intern("com.google.cast.multizone");
}
