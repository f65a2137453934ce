/*
 * Lets subclasses implement dispatchMethod while callers keep using dynamicMethod, which forwards
 * each call unchanged. newBuilderInstance and parseFromInternal just call createBuilder and
 * parsePartialFrom.
 */
package auth.internal;

/**
 * A GeneratedMessage whose generated code names its number dispatch dispatchMethod.
 */
public abstract class GeneratedMessageBase extends GeneratedMessage {
    public abstract Object dispatchMethod(int method, Object arg0, Object arg1);

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatchMethod(method, arg0, arg1);
    }

    public final Object newBuilderInstance() {
        return createBuilder();
    }

    /**
     * Like parsePartialFrom, this asks the default instance for a new one and does not read data.
     */
    public static GeneratedMessage parseFromInternal(GeneratedMessage defaultInstance, UserCreator data, MessageChannel registry) {
        return parsePartialFrom(defaultInstance, data, registry);
    }
}
