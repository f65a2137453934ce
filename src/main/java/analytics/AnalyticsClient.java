package analytics;

import android.os.Bundle;

import java.util.List;

/** The analytics SDK's conditional user property calls. */
public interface AnalyticsClient {

  void setConditionalUserProperty(ConditionalUserProperty property);

  List<ConditionalUserProperty> getConditionalUserProperties(String origin, String namePrefix);

  int getMaxUserProperties(String origin);

  void clearConditionalUserProperty(String name, String expectedTimestamp, Bundle clearEventParams);

  /** A user property that is set once its trigger event is logged. */
  class ConditionalUserProperty {
    public String origin;
    public String name;
    public Object value;
    public String triggerEventName;
  }
}
