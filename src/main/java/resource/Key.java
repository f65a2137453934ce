package resource;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for cache keys.
 */
public interface Key {
    /**
     * Strings go into the digest as UTF-8, so keys hash the same on every device whatever its
     * default charset.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    /**
     * Updates the given disk cache key.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
