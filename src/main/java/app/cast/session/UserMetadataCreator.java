package app.cast.session;

/**
 * Kept by a bitmap loader beside its fetch task; it holds no state of its own.
 */
public final class UserMetadataCreator {
}
