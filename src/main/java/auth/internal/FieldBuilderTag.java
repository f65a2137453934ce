package auth.internal;

/**
 * Tag of the FieldBuilder constructor.
 */
public final class FieldBuilderTag {
}
