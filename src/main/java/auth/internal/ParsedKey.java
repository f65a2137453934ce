package auth.internal;

/**
 * A key parsed from its serialized form.
 */
public abstract class ParsedKey {
}
