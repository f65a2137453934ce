/*
 * Base of the analytics messages. It keeps a registry of default instances that each subclass
 * fills from its static initializer, and it routes builder creation through operation 5 of
 * dynamicMethod. copy clones a message and then runs copyFieldsFrom, which walks the subclass
 * fields by reflection. Modifiable repeated fields are duplicated so that the copy and the
 * original never share one list.
 */
package app.analytics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the analytics messages. Each message answers its operations through dynamicMethod:
 * 1 memoized "is initialized", 3 message info, 4 new instance, 5 new builder, 6 default instance.
 */
public abstract class GeneratedMessageBase extends AbstractMessage implements Cloneable {
    /**
     * Keyed by concrete message class; a ConcurrentHashMap lets message classes register while
     * loading on different threads.
     */
    public static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * A second registration for the same class replaces the first.
     */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * Packs the three arguments into one Object array in the order default instance, info string,
     * object table.
     */
    public static Object newMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public static ProtoIntList emptyIntList() {
        return ProtoIntList.EMPTY;
    }

    public static ProtoListField emptyProtoList() {
        return ProtoListField.EMPTY;
    }

    public static ProtoListField emptyList() {
        return ProtoListField.EMPTY;
    }

    /**
     * Returns a new modifiable list with the same elements, so the read-only EMPTY can be copied
     * before anything is added.
     */
    public static ProtoListField mutableCopy(ProtoListField list) {
        return new ProtoListField(list);
    }

    public final AbstractMessageBuilder createBuilder() {
        // Each subclass answers operation 5 with its own builder type, which is why the cast
        // holds.
        return (AbstractMessageBuilder) dynamicMethod(5, null, null);
    }

    /** A copy whose list fields can change without touching this message. */
    public final GeneratedMessageBase copy() {
        try {
            // clone is shallow, so copyFieldsFrom then replaces modifiable lists; without it,
            // adding to a list on the copy would also change the original. The class implements
            // Cloneable, so the catch is not expected to run.
            GeneratedMessageBase copy = (GeneratedMessageBase) clone();
            copy.copyFieldsFrom(this);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes every field of another message of the same type. */
    public final void copyFieldsFrom(GeneratedMessageBase other) {
        // Climbs from the concrete class up to, but not into, GeneratedMessageBase, so fields of
        // this base class are never copied.
        for (Class<?> type = getClass(); type != GeneratedMessageBase.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(other);
                    // Only modifiable lists are duplicated, and a ProtoIntList stays a
                    // ProtoIntList; the read-only EMPTY lists, strings and nested messages are
                    // shared by reference.
                    if (value instanceof ProtoListField && ((ProtoListField) value).isModifiable()) {
                        value = value instanceof ProtoIntList ? new ProtoIntList((ProtoIntList) value)
                                : new ProtoListField((ProtoListField) value);
                    }
                    field.set(this, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
