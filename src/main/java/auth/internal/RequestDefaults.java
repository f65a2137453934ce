package auth.internal;

/**
 * Tag of the RequestBuilder constructor.
 */
public final class RequestDefaults {
}
