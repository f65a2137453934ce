/*
 * Lets generated lite messages share one base: each subclass answers dynamicMethod for the
 * operations named in MethodToInvoke, and the base builds its builders by asking for NEW_BUILDER.
 * Default instances are kept per message class in a shared map. A builder starts on the default
 * instance and, through copyOnWrite, switches to a clone of it, so changes made after that call go
 * to a private copy rather than the shared default.
 */
package protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated lite messages: dispatches their operations through dynamicMethod. */
public abstract class MessageBase<M extends MessageBase<M, B>, B extends MessageBase.MessageBuilder<M, B>>
    implements Cloneable {
  /**
   * Keyed by message class; the ConcurrentHashMap allows registration from any thread, and a
   * second registration for the same class replaces the first.
   */
  private static final Map<Class<?>, MessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

  public enum MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
  }

  /**
   * arg0 and arg1 carry the operation's arguments; createBuilder passes null for both.
   */
  public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

  @SuppressWarnings("unchecked")
  protected final B createBuilder() {
    // The unchecked cast holds only if the subclass answers NEW_BUILDER with its own builder type
    // B.
    return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
  }

  /** The message's schema: its default instance, info string and field names. */
  protected static Object newMessageInfo(MessageBase<?, ?> defaultInstance, String info, Object[] objects) {
    // The array order is default instance, info, objects.
    return new Object[] {defaultInstance, info, objects};
  }

  protected static <T extends MessageBase<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
    defaultInstances.put(type, instance);
  }

  @SuppressWarnings("unchecked")
  final M copy() {
    try {
      // Object.clone makes a shallow field-by-field copy; because the class implements Cloneable
      // the exception cannot occur, so it becomes an AssertionError.
      return (M) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  /** Builds a message on a private copy of the default instance. */
  public abstract static class MessageBuilder<M extends MessageBase<M, B>, B extends MessageBuilder<M, B>> {
    private final M defaultInstance;
    /**
     * Starts as the shared default; call copyOnWrite before changing it.
     */
    protected M instance;

    protected MessageBuilder(M defaultInstance) {
      this.defaultInstance = defaultInstance;
      this.instance = defaultInstance;
    }

    protected final void copyOnWrite() {
      // Identity check: the first call copies, and afterwards instance differs from the default,
      // so later calls do nothing.
      if (instance == defaultInstance) {
        instance = defaultInstance.copy();
      }
    }
  }

  /** Parser bound to a message type's default instance. */
  public static class MessageParserImpl<T extends MessageBase<T, ?>> implements MessageParser<T> {
    private final T defaultInstance;

    public MessageParserImpl(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }
  }
}
