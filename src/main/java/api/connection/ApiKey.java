/*
 * Identifies one API client setup by its API, its options and an account name, so it can serve as
 * a map key, as in the manager's client table. Equality compares all three fields through
 * ObjectUtils. The hash is built once from the same three values, so equal keys always share a
 * hash.
 */
package api.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.Api;

import app.connection.ObjectUtils;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    @Nullable
    public final O options;
    @Nullable
    public final String accountName;
    // Precomputed from api, options and accountName
    public final int hash;

    public ApiKey(Api<O> api, @Nullable O options, @Nullable String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // All three fields are final, so this one-time hash never has to be recomputed in
        // hashCode.
        this.hash = ObjectUtils.hashAll(api, options, accountName);
    }

    @NonNull
    public static <O extends Api.ApiOptions> ApiKey<O> of(@NonNull Api<O> api, @Nullable O options, @Nullable String accountName) {
        return new ApiKey<O>(api, options, accountName);
    }

    @NonNull
    public final String getApiName() {
        return this.api.getName();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof ApiKey)) {
            return false;
        } else {
            // The raw instanceof check accepts an ApiKey of any option type, so keys are matched
            // purely on field values.
            ApiKey otherKey = (ApiKey)other;
            return ObjectUtils.areObjectsEqual(this.api, otherKey.api)
                    && ObjectUtils.areObjectsEqual(this.options, otherKey.options)
                    && ObjectUtils.areObjectsEqual(this.accountName, otherKey.accountName);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
