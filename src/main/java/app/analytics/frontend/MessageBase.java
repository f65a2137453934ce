/*
 * Generated messages extend this base and answer numbered operations through dynamicMethod, and
 * newBuilderForType simply asks for operation 5. A static registry maps each message class to its
 * default instance, and each message fills it from its own static block. Repeated fields start as
 * the shared, frozen ProtoList.EMPTY, and the static mutableCopy helpers make a larger writable
 * copy before any write. The instance mutableCopy and makeImmutable walk the declared fields by
 * reflection, from the concrete class up to, but not including, MessageBase.
 */
package app.analytics.frontend;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. Each message answers the numbered operations in dynamicMethod:
 * 1 memoized-initialized, 2 set it, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance, 7 parser.
 */
public abstract class MessageBase implements Cloneable {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    /**
     * A concurrent map, because registration runs in static initializers, which may run on
     * different threads. Registering a class a second time replaces its earlier entry.
     */
    private static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldStore unknownFields = UnknownFieldStore.getDefaultInstance();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public final Object newBuilderForType() {
        return dynamicMethod(NEW_BUILDER, null, null);
    }

    /** The message's schema: its default instance, info string and field objects. */
    public static Object newMessageInfo(MessageBase defaultInstance, String info, Object[] objects) {
        // The schema is a plain three-element array, in this order: default instance, info string,
        // field objects.
        return new Object[] {defaultInstance, info, objects};
    }

    public static void registerDefaultInstance(Class<?> type, MessageBase instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * All three empty-list factories return the same frozen EMPTY, so every writer must take a
     * mutable copy first.
     */
    public static ReadonlyList emptyProtobufList() {
        return ProtoList.EMPTY;
    }

    public static LongListView emptyIntList() {
        return ProtoList.EMPTY;
    }

    public static LongListView emptyLongList() {
        return ProtoList.EMPTY;
    }

    public static ReadonlyList mutableCopy(ReadonlyList list) {
        int size = list.size();
        // Growth rule, for example: size 0 asks for capacity 10, and size 3 asks for 6. For a
        // ProtoList, getImmutableAt returns a fresh writable list.
        return list.getImmutableAt(size == 0 ? 10 : size * 2);
    }

    public static LongListView mutableCopy(LongListView list) {
        int size = list.size();
        return list.getImmutableAt(size == 0 ? 10 : size * 2);
    }

    /** A copy that shares nothing mutable with this message's lists. */
    final MessageBase mutableCopy() {
        try {
            // clone is shallow, so the copy's list fields still point at this message's lists
            // until the loop below replaces each one with its own copy.
            MessageBase copy = (MessageBase) clone();
            for (Class<?> type = getClass(); type != MessageBase.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Only instance fields whose declared type is ReadonlyList or one of its
                    // subtypes are handled. Fields declared with another type keep the shared
                    // reference.
                    if (!Modifier.isStatic(field.getModifiers()) && ReadonlyList.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        ReadonlyList list = (ReadonlyList) field.get(copy);
                        field.set(copy, list.getImmutableAt(list.size()));
                    }
                }
            }
            return copy;
        } catch (CloneNotSupportedException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Freezes the message's lists, as a built message must not change. */
    final void makeImmutable() {
        // After this, writes to a ProtoList field throw UnsupportedOperationException. Setters
        // such as RuleSpec.addAllA therefore replace a frozen list with a copy before they write.
        try {
            for (Class<?> type = getClass(); type != MessageBase.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && ReadonlyList.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        ((ReadonlyList) field.get(this)).makeImmutable();
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
