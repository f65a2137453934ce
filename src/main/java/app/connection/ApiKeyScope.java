package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.Api;

/**
 * Для создания экземпляра используйте {@link ApiKeyScope#builder()}.
 */
public class ApiKeyScope implements Api.ApiOptions {

    /**
     * Options that can be used instead of providing a custom one.
     */
    @NonNull
public static final ApiKeyScope DEFAULT = builder().build();
    @Nullable
    public final String apiKey;

    public ApiKeyScope(@Nullable String apiKey) {
        this.apiKey = apiKey;
    }

    @NonNull
public static ScopeBuilder builder() {
        // The builder starts with apiKey null; set its public field before build().
        return new ScopeBuilder();
    }

    @NonNull
public final Bundle toBundle() {
        Bundle bundle = new Bundle();

        // The "api" entry is added only when apiKey is set, so DEFAULT yields an empty bundle.
        if (apiKey != null) {
            bundle.putString("api", apiKey);
        }

        return bundle;
    }

    /**
     * Returns <code>true</code> if the objects are considered to be equals.
     *
     * This method will return <code>false</code> unless <code>object</code> is an
     * {@link ApiKeyScope} with the same API key.
     *
     * @return <code>true</code> if the provided objects are equals
     */
    @Override
public final boolean equals(@Nullable Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof ApiKeyScope)) {
            return false;
        }

        ApiKeyScope options = (ApiKeyScope) object;
        // Only apiKey is compared, and two scopes with null keys are equal.
        return ObjectUtils.areObjectsEqual(apiKey, options.apiKey);
    }

    /**
     * Returns the hash code of this object.
     *
     * @return hashcode
     */
    @Override
public final int hashCode() {
        // Hashes only apiKey, keeping it consistent with equals.
        return ObjectUtils.hashAll(apiKey);
    }

    /**
     * Builder for {@link ApiKeyScope}.
     */
    public static class ScopeBuilder {
        @Nullable
        public String apiKey;

        public ScopeBuilder() {
        }

        /**
         * Creates a {@link ApiKeyScope} with the options that are set in this builder.
         *
         * @return A new {@link ApiKeyScope}
         */
        @NonNull
        public ApiKeyScope build() {
            // Each call returns a new instance, so later builder changes do not affect it.
            return new ApiKeyScope(apiKey);
        }
    }
}
