/*
 * Pairs an API key with a feature so a call waiting on that feature can be matched later. Equality
 * and the hash both go through java.util.Objects over the two parts, so two requests for the same
 * feature on the same API count as one key, and a null part equals only null.
 */
package api.connection;

import androidx.annotation.Nullable;

import java.util.Objects;

import app.certificate.Feature;

/** A call's wait for a feature that the client of one API lacks; equal when both parts are. */
public final class FeatureRequest {

    private final ApiKey<?> apiKey;
    private final Feature feature;

    public FeatureRequest(ApiKey<?> apiKey, Feature feature) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    public static ApiKey<?> getApiKey(FeatureRequest request) {
        return request.apiKey;
    }

    public static Feature getFeature(FeatureRequest request) {
        return request.feature;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof FeatureRequest)) {
            return false;
        }
        FeatureRequest request = (FeatureRequest) other;
        return Objects.equals(apiKey, request.apiKey) && Objects.equals(feature, request.feature);
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same two fields as equals, so equal requests land in the same hash
        // bucket.
        return Objects.hash(apiKey, feature);
    }
}
