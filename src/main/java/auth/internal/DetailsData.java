package auth.internal;

/**
 * The details of a DataMessageC key template.
 */
public final class DetailsData {
}
