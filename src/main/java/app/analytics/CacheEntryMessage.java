/*
 * Holds cache entry fields and answers the base class's numbered dispatch calls. Those calls
 * return an init flag, the message info built from the object table, a fresh instance, a
 * CacheEntryBuilder or the one shared default.
 */
package app.analytics;

/**
 * Protocol buffer message.
 */
public final class CacheEntryMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
  private static final CacheEntryMessage DEFAULT_INSTANCE = new CacheEntryMessage();
  private int flags;
  private boolean enabled;
  private boolean locked;
  private ProtoListField entries = emptyProtoList();
  private long expiryTime;

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE already exists when it is
    // registered once at class initialization.
    registerDefaultInstance(CacheEntryMessage.class, DEFAULT_INSTANCE);
  }

  public static CacheEntryMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The switch is on method - 1, so method 1 yields the flag, 3 the info, 4 a new
    // CacheEntryMessage, 5 a builder and 6 the default; method 2 and any other number return null.
    switch (method - 1) {
      case 0:
        // memoized "is initialized" flag
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "",
            "",
            ListMessage.class,
            "",
            "",
            "",
        };
        String info =
            "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new CacheEntryMessage();
      case 4:
        return new CacheEntryBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
