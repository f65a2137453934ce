package app.cast.data;

import androidx.annotation.NonNull;

import java.util.Collection;

/**
 * Builds keys from an application id and, optionally, a set of namespaces.
 */
public final class CastKeyFactory {

    /**
     * Creates a cast key for the given {@code applicationId}.
     * @param applicationId The application id
     * @return The cast key.
     */
    @NonNull
    public static String forApplication(@NonNull String applicationId) {
        //noinspection ConstantConditions
        if (applicationId == null) {
            // @NonNull is not enforced at runtime; this check is what turns a null id into an
            // IllegalArgumentException before any key is built.
            throw new IllegalArgumentException("applicationId cannot be null");
        }

        // The builder takes null here and gets its values through the static setters below; encode
        // only sees what build returns.
        CastOptionsBuilder builder = new CastOptionsBuilder(null);
        CastOptionsBuilder.setApplicationId(builder, applicationId);

        return HashEncoder.encode(CastOptionsBuilder.build(builder));
    }

    /**
     * Creates a cast key for the given {@code applicationId} and {@code namespaces}.
     * @param applicationId The application id
     * @param namespaces The namespaces.
     * @return The cast key.
     */
    @NonNull
    public static String forApplicationAndNamespaces(
            @NonNull String applicationId, @NonNull Collection<String> namespaces) {
        //noinspection ConstantConditions
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }

        //noinspection ConstantConditions
        if (namespaces == null) {
            throw new IllegalArgumentException("namespaces cannot be null");
        }

        // Same steps as forApplication, with the namespaces added before build so the encoded key
        // covers both.
        CastOptionsBuilder builder = new CastOptionsBuilder(null);
        CastOptionsBuilder.setApplicationId(builder, applicationId);
        CastOptionsBuilder.setNamespaces(builder, namespaces);

        return HashEncoder.encode(CastOptionsBuilder.build(builder));
    }
}
