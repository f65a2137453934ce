package app.analytics2;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsClient;

/** An event recorded as a conditional user property: its name, value and optional trigger event. */
public class AnalyticsEvent {
  static final String NAME_KEY = "name";
  static final String VALUE_KEY = "value";
  static final String TRIGGER_EVENT_KEY = "triggerEvent";

  private final Map<String, String> values;

  AnalyticsEvent(Map<String, String> values) {
    this.values = new HashMap<>(values);
  }

  public static AnalyticsEvent fromMap(Map<String, String> map) throws AnalyticsException {
    AnalyticsEvent event = new AnalyticsEvent(map);
    validateEvent(event);
    return event;
  }

  /** Refuses an event without a name or a value. */
  public static void validateEvent(AnalyticsEvent event) throws AnalyticsException {
    for (String key : new String[] {NAME_KEY, VALUE_KEY}) {
      String value = event.values.get(key);
      if (value == null || value.isEmpty()) {
        throw new AnalyticsException("The event is missing the required key: " + key);
      }
    }
  }

  public Map<String, String> toMap() {
    return new HashMap<>(values);
  }

  public AnalyticsClient.ConditionalUserProperty toConditionalUserProperty(String origin) {
    AnalyticsClient.ConditionalUserProperty property = new AnalyticsClient.ConditionalUserProperty();
    property.origin = origin;
    property.name = values.get(NAME_KEY);
    property.value = values.get(VALUE_KEY);
    property.triggerEventName = values.get(TRIGGER_EVENT_KEY);
    return property;
  }
}
