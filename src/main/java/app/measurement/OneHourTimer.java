/*
 * Reports whether an hour of elapsed realtime has passed since start(), with clear() forcing an
 * immediate expiry.
 */
package app.measurement;

import app.connection.Preconditions;

public final class OneHourTimer {

    public final app.common.Settings clock;
    public long startTime;

    public OneHourTimer(app.common.Settings clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void clear() {
        this.startTime = 0;
    }

    public final void start() {
        this.startTime = this.clock.elapsedRealtime();
    }

    // Expires one hour after start(); the argument is not used.
    public final boolean isExpired(long timeCheck) {
        // A zero start time, either never started or cleared, counts as expired.
        if (this.startTime == 0) {
            return true;
        }
        // Example: started at 1,000 ms, it expires once elapsedRealtime reaches 3,601,000.
        return (this.clock.elapsedRealtime() - this.startTime) >= 3600000L;
    }
}
