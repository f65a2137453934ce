package auth.internal;

/**
 * A protocol buffer message, as key managers take and give keys.
 */
public interface Flags2 {
}
