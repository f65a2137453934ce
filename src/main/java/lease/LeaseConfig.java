package lease;

/** Configuration passed when obtaining a lease. */
public final class LeaseConfig {
}
