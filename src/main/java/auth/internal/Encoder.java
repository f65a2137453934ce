package auth.internal;

/**
 * A base type for converters that turn a character sequence into an EncodedResult.
 */
public abstract class Encoder {
    public abstract EncodedResult encode(CharSequence sequence);
}
