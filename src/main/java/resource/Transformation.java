package resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * This extends Key so a transformation forms part of cache keys. Its equals, hashCode and digest
 * must change whenever its output would.
 */
public interface Transformation<T> extends Key {
    /**
     * Transforms the given resource and returns the transformed resource.
     *
     * @param context             A context.
     * @param resource            The resource to transform.
     * @param outWidth            The target output width.
     * @param outHeight           The target output height.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
