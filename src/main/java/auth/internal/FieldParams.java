package auth.internal;

/**
 * The parameters of a FieldMessage key type.
 */
public final class FieldParams {
}
