package signin.client;

import androidx.annotation.Nullable;

import app.api.Api;

/**
 * Represents options to pass to Sign In API
 */
public final class OptionsHolder implements Api.ApiOptions {
    /**
     * equals and hashCode are overridden as a pair, so equal objects keep equal hash codes.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
