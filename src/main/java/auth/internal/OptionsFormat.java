package auth.internal;

/**
 * The format of OptionsProto key options.
 */
public final class OptionsFormat {
}
