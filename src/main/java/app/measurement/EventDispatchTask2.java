/*
 * Captures every argument of an event log call and replays it on the event manager's
 * logEventInternal when run, so the logging can be posted as a Runnable. The fields are final and
 * set once in the constructor. run only reads them before the single delegated call.
 */
package app.measurement;

import android.os.Bundle;

// Runnable to dispatch an event
public final class EventDispatchTask2 implements Runnable {
  public final String appIdValue;
  public final boolean flagThree;
  public final ConsentTarget eventManager;
  public final Bundle params;
  public final String origin;
  public final boolean flagOne;
  public final boolean flagTwo;
  public final String name;
  public final long timestamp;

  public EventDispatchTask2(ConsentTarget manager, String origin, String name, long eventTimestamp,
                              Bundle params, boolean flagOne, boolean flagTwo, boolean flagThree, String appIdValue) {
    this.eventManager = manager;
    this.origin = origin;
    this.name = name;
    this.timestamp = eventTimestamp;
    this.params = params;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.flagThree = flagThree;
    this.appIdValue = appIdValue;
  }

  @Override
  public final void run() {
    ConsentTarget manager = eventManager;
    String origin = this.origin;
    String name = this.name;
    long timestamp = this.timestamp;
    Bundle params = this.params;
    boolean flagOne = this.flagOne;
    boolean flagTwo = this.flagTwo;
    boolean flagThree = this.flagThree;
    String appIdValue = this.appIdValue;
    // Arguments are passed in constructor order, with the timestamp before the params bundle and
    // the three flags unchanged.
    manager.logEventInternal(origin, name, timestamp, params, flagOne, flagTwo, flagThree, appIdValue);
  }
}
