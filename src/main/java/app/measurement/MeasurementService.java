package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Operations of the measurement service. As an IInterface it can be exposed through a Binder, so
 * arguments travel as bundles and parcels.
 */
public interface MeasurementService extends IInterface {
    void sendEvent(Bundle bundle, ConditionalUserProperty conditionalUserProperty);

    void resetData(ConditionalUserProperty conditionalUserProperty);

    /**
     * May return null rather than an empty list, so callers must check before iterating.
     */
    @Nullable
    List getSessionEvents(ConditionalUserProperty conditionalUserProperty, boolean flag);

    /**
     * Origin and prefix may each be null.
     */
    List getUserProperties(@Nullable String origin, @Nullable String prefix, ConditionalUserProperty conditionalUserProperty);

    List getUserPropertiesFiltered(String packageName, @Nullable String origin, @Nullable String prefix, boolean flag);

    void disableRecording(ConditionalUserProperty conditionalUserProperty);

    List getUserPropertiesWithFlag(@Nullable String origin, @Nullable String prefix, boolean flag, ConditionalUserProperty conditionalUserProperty);

    void registerTrigger(EventParcel trigger, ConditionalUserProperty property);

    @Nullable
    String getAppInstanceId(ConditionalUserProperty property);

    void unregisterTrigger(ConditionalUserPropertyParcel trigger);

    void resetAnalyticsData(ConditionalUserProperty property);

    List getConditionalUserProperties(String clientKey, @Nullable String orderBy, @Nullable String order);

    void setConditionalUserProperty(ConditionalUserPropertyParcel hit, ConditionalUserProperty simpleMetadata);

    void logEvent(UserAttributeParcel event, ConditionalUserProperty property);

    void getGmpAppId(ConditionalUserProperty property);

    /**
     * May return null, so callers must check before using the bytes.
     */
    @Nullable
    byte[] getPayload(EventParcel event, String callingPackage);

    /**
     * Only event and type may be null; hashedName is required.
     */
    void logHealthData(long timeSinceBoot, @Nullable String event, @Nullable String type, String hashedName);

    void setEventInterceptor(EventParcel interceptor, String packageName, @Nullable String packageVersion);
}
