package lease;

/** A unique identifier for a lease. */
public final class LeaseToken extends ReleasableBase {


}
