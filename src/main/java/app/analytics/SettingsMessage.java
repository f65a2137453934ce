/*
 * Holds three int settings fields and answers the base class's numbered dispatch calls. Each call
 * returns the init flag, the message info built from the object table, a fresh instance, a
 * RequestBuilder or the one shared default.
 */
package app.analytics;

/**
 * Protocol buffer message.
 */
public final class SettingsMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
  private int level;
  private int mode;
  private int limit;

  static {
    // Runs once at class initialization, after DEFAULT_INSTANCE has been assigned above it.
    registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Because of the minus one, method 3 builds the info, 4 returns a new SettingsMessage, 5 a
    // RequestBuilder and 6 the default; methods 2, 7 and above return null.
    switch (method - 1) {
      case 0:
        // memoized "is initialized" flag
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "",
            "",
            ParserFactory.verifier(),
            "",
            CertificatesApiProxy.verifier(),
        };
        String info =
            "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SettingsMessage();
      case 4:
        return new RequestBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
