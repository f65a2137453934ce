/*
 * Collects events into one bundle whose events all fall in the same clock hour and which stays
 * within size limits read from FlagRegistry. tryAdd is the only mutator. It lazily creates the
 * parallel events and timestamps lists and keeps a running sum of event weights in accumulated.
 */
package app.measurement;

import app.analytics.frontend.Event;
import app.analytics.frontend.RuleSpec;
import app.connection.Preconditions;
import java.util.ArrayList;
import java.util.List;

public final class FrequencyCapper {
  /**
   * Parallel to timestamps: index i in each list belongs to the same added event.
   */
  public List events;
  public List timestamps;
  public RuleSpec lastEvent;
  /**
   * Sum of getWeight() over every event accepted so far, compared against the maximum bundle size.
   */
  public long accumulated;

  public final MeasurementEngine clock;

  public FrequencyCapper(MeasurementEngine clock, Settings3 settings) {
    this.clock = clock;
  }

  public static final long toHours(Event event) {
    // Integer division gives whole hours since the epoch, so 7,199,999 ms maps to hour 1 and
    // 7,200,000 ms maps to hour 2.
    return event.getTimeMillis() / 1000L / 60L / 60L;
  }

  // Adds the event when it falls in the same hour as the collected ones and the size limit allows;
  // returns whether the collection still has room for more events.
  public final boolean tryAdd(long timestamp, Event event) {
    // A false result means either that the event was rejected, or that it was added and filled the
    // bundle; callers cannot tell these apart from the return value alone.
    Preconditions.checkNotNull(event);

    if (this.events == null) {
      this.events = new ArrayList();
    }

    if (this.timestamps == null) {
      this.timestamps = new ArrayList();
    }

    if (!this.events.isEmpty() && toHours((Event) this.events.get(0)) != toHours(event)) {
      return false;
    } else {
      long newTotal = this.accumulated + event.getWeight();
      this.clock.now();

      // The limit is clamped to at least 0 and the comparison is >=, so a total exactly equal to
      // the limit is rejected.
      if (newTotal >= Math.max(0, ((Integer) FlagRegistry.uploadMaxBundleSize.get(null)).intValue())) {
        return false;
      } else {
        this.accumulated = newTotal;
        this.events.add(event);
        this.timestamps.add(timestamp);

        int size = this.events.size();
        this.clock.now();
        // The event count limit is clamped to at least 1; with a limit of 3, the third add stores
        // the event but returns false.
        return size < Math.max(1, ((Integer) FlagRegistry.uploadMaxEventsPerBundle.get(null)).intValue());
      }
    }
  }
}
