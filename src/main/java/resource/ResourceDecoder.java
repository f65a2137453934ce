package resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of data that will be decoded.
 * @param <Z> The type of resource that will be decoded.
 */

public interface ResourceDecoder<T, Z> {
    /**
     * Returns true if the data can be handled by this decoder.
     *
     * @param source  The data.
     * @param options The set of options to apply when decoding.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a decoded resource or {@code null}.
     *
     * @param source      The data.
     * @param width       The ideal width of the resource.
     * @param height      The ideal height of the resource.
     * @param neededArgs The set of options to apply when decoding.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source,
                       int width,
                       int height,
                       @NonNull Options neededArgs) throws IOException;
}
