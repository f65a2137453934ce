/*
 * Interface for logging events, setting and clearing conditional and user properties, reading app,
 * instance and screen identifiers, setting default event parameters and ending sessions; it holds
 * no state and fixes no call order.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract interface EventService {
    void logEvent(String name, String event, Bundle params);

    void setConditionalProperty(String name, String origin, Bundle params);

    long getTimestamp();

    void clearUserProperty(String name);

    String getAppInstanceId();

    String getGmpAppId();

    int getMaxUserProperties(String name);

    void endSession(String name);

    String getCurrentScreenName();

    void setDefaultEventParameters(Bundle params);

    String getCurrentScreenClass();

    List getUserProperties(String name, String origin);

    Map getUserPropertiesMap(String name, String origin, boolean include);
}
