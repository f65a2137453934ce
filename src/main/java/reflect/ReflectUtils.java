package reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The parameter annotations that ReflectionHelper matches with the names it reads, one array per
 * parameter.
 */
public final class ReflectUtils {
    public static Annotation[][] getMethodParameterAnnotations(Method method) {
        return method.getParameterAnnotations();
    }

    public static Annotation[][] getConstructorParameterAnnotations(Constructor<?> constructor) {
        return constructor.getParameterAnnotations();
    }
}
