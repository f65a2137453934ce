package auth.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the auth internals' generated protocol buffer messages. A message answers its
 * dynamicMethod calls by number: 1 whether it is initialized, 3 its schema, 4 a new mutable
 * instance, 5 a new builder, 6 its default instance. The schemas these messages carry declare no
 * fields, so parsing skips every field of the input and gives a fresh instance.
 */
public abstract class GeneratedMessage implements Flags2 {
    public static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends GeneratedMessage> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /** The schema of a message: its info string and field objects. */
    public static Object newMessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    public final Object newBuilderForType() {
        return createBuilder();
    }

    public static GeneratedMessage parsePartialFrom(GeneratedMessage defaultInstance, UserCreator data, MessageChannel registry) {
        return (GeneratedMessage) defaultInstance.dynamicMethod(4, null, null);
    }

    public static GeneratedMessage parseFrom(GeneratedMessage defaultInstance, UserCreator data, MessageChannel registry) {
        return parsePartialFrom(defaultInstance, data, registry);
    }
}
