package app.dynamic;

import androidx.annotation.Nullable;

/** Wraps an object in a binder so it can pass through a binder call in this process. */
public final class ObjectWrappers {

    private ObjectWrappers() {
    }

    public static IObjectWrapper wrap(@Nullable Object object) {
        return new Wrapper(object);
    }

    /** Returns the wrapped object; only wrappers made by wrap in this process can be opened. */
    @Nullable
    public static Object unwrap(@Nullable IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper.asBinder() instanceof Wrapper) {
            return ((Wrapper) wrapper.asBinder()).object;
        }
        throw new IllegalArgumentException("The object wrapper was not made in this process");
    }

    private static final class Wrapper extends IObjectWrapper.Stub {
        final Object object;

        Wrapper(Object object) {
            this.object = object;
        }
    }
}
