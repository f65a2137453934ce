package resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An encoder for resources that also provides an {@link
 * EncodeStrategy} for the data.
 *
 * @param <T> The data type that can be encoded.
 */

public interface EncoderProvider<T> extends FileEncoder<Resource<T>> {

    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     *
     * @param options The set of options to apply when encoding.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(
            @NonNull Options options);
}
