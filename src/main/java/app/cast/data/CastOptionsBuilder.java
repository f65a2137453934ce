/*
 * Collects an application id and namespaces through static chaining setters, then build passes
 * them, the category and fixed flags to a HashEncoder. Each setter returns the same builder it was
 * given.
 */
package app.cast.data;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class CastOptionsBuilder {
    /**
     * The default cast category; no member here changes it.
     */
    public String category = "com.google.android.gms.cast.CATEGORY_CAST";

    @Nullable
    public String applicationId;

    @Nullable
    public Collection namespaces;

    public CastOptionsBuilder(CastOptionsBase base) {
    }

    public static CastOptionsBuilder setApplicationId(CastOptionsBuilder builder, String applicationId) {
        builder.applicationId = applicationId;
        return builder;
    }

    public static CastOptionsBuilder setNamespaces(CastOptionsBuilder builder, Collection namespace) {
        builder.namespaces = namespace;
        return builder;
    }

    /**
     * An unset application id or namespace collection is passed on as null.
     */
    public static HashEncoder build(CastOptionsBuilder builder) {
        return new HashEncoder(builder.category, builder.applicationId, builder.namespaces, false, true, null);
    }
}
