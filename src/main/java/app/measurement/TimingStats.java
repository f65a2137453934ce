/*
 * Mutable count, sum, min, max and last fields, with no logic.
 */
package app.measurement;

public final class TimingStats {
    public long count;
    public long sum;
    public long min;
    public long max;
    public long last;
}
