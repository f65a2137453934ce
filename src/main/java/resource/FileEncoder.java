package resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Implementations report a failed write by returning false rather than by throwing.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file and returns whether the write succeeded.
     *
     * @param data    The data to write.
     * @param file    The file to write the data to.
     * @param options The set of options to apply when encoding.
     */
    boolean write(@NonNull T data, @NonNull File file, @NonNull Options options);
}
