package auth.internal;

/**
 * The parameters of a DataMessageC key template.
 */
public final class SecondaryData {
}
