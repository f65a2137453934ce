/*
 * Records analytics events as conditional user properties on the analytics client and keeps their
 * count under the client's limit by clearing the oldest before each new one is set. logEvent
 * checks that the client is available, validates the event, drops its triggerEvent entry and
 * passes it to enqueueEvents. enqueueEvents reads the existing properties and the cached limit,
 * then records each event and tracks it in a queue.
 */
package app.analytics2;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsClient;

import inject.Provider2;

/**
 * Records events in the Analytics SDK as conditional user properties, removing the oldest
 * ones once the SDK's limit is reached.
 */
public class AnalyticsEventLogger {

  public final String origin;
  public final Provider2<AnalyticsClient> analytics;

  /**
   * Holds the client's limit once it has been fetched; null means it has not been fetched yet, so
   * the first call to getMaxUserProperties asks the client and later calls reuse the value.
   */
  @Nullable
  public Integer cachedMaxEvents;

  public AnalyticsEventLogger(Context context, Provider2<AnalyticsClient> analytics, String origin) {
    this.analytics = analytics;
    this.origin = origin;
    cachedMaxEvents = null;
  }

  /**
   * Records a conditional user property in the Analytics SDK.
   *
   * @param event the property to set.
   */
  public final void recordEvent(AnalyticsClient.ConditionalUserProperty event) {
    analytics.get().setConditionalUserProperty(event);
  }

  public final void enqueueEvents(List<AnalyticsEvent> events) {
    // Treats the head of the list returned by the client as the oldest property, so it is the
    // first one cleared.
    Deque<AnalyticsClient.ConditionalUserProperty> userProperties = new ArrayDeque<>(
            getConditionalUserProperties()
    );
    int maxUserProperties = getMaxUserProperties();
    for (AnalyticsEvent event : events) {
      // A while loop rather than an if lets it clear more than one property when the client
      // already holds more than the limit. For example, with a limit of 3 and 4 stored properties,
      // it clears two before adding one.
      while (userProperties.size() >= maxUserProperties) {
        clearEvents(userProperties.pollFirst().name);
      }
      AnalyticsClient.ConditionalUserProperty userProperty = event.toConditionalUserProperty(origin);
      recordEvent(userProperty);
      // Added at the tail after recording, so properties from this batch are cleared last when
      // later events in the same list need room.
      userProperties.offer(userProperty);
    }
  }

  @WorkerThread
  public final List<AnalyticsClient.ConditionalUserProperty> getConditionalUserProperties() {
    return analytics.get().getConditionalUserProperties(origin, "");
  }

  @WorkerThread
  public final int getMaxUserProperties() {
    if (cachedMaxEvents == null) {
      cachedMaxEvents = analytics.get().getMaxUserProperties(origin);
    }
    return cachedMaxEvents;
  }

  @WorkerThread
  public void logEvent(AnalyticsEvent event) throws AnalyticsException {
    ensureAvailable();
    AnalyticsEvent.validateEvent(event);
    List<AnalyticsEvent> events = new ArrayList<>();
    Map<String, String> map = event.toMap();
    // The event rebuilt from the map has no triggerEvent entry, whatever the incoming event held.
    map.remove("triggerEvent");
    events.add(AnalyticsEvent.fromMap(map));
    enqueueEvents(events);
  }

  public final void clearEvents(String name) {
    analytics.get().clearConditionalUserProperty(name, null, null);
  }

  public final void ensureAvailable() throws AnalyticsException {
    if (analytics.get() == null) {
      throw new AnalyticsException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }
}
