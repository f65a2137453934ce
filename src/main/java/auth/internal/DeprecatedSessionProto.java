/*
 * Message type with one shared default instance, created and registered with GeneratedMessage when
 * the class loads. dynamicMethod answers numbered requests from the message runtime with fresh
 * instances, a SessionInfoBuilder, metadata built from the default instance, or the default
 * instance itself.
 */
package auth.internal;

@Deprecated
public final class DeprecatedSessionProto extends GeneratedMessage implements MessageOrBuilder {
  private int bitField;

  private boolean enabled;

  private String firstValue = "";
  private String secondValue = "";
  private String thirdValue = "";

  public static DeprecatedSessionProto getDefaultInstance() {
    return defaultInstance;
  }

  public DeprecatedSessionProto() {}

  @Override
  public final Object dynamicMethod(int method, Object param1, Object param2) {
    // method is the 1-based index of the requested operation
    switch (method - 1) {
      // Requests 1 to 6 map to cases 0 to 5, and any other number, including 0, yields null.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
      case 3:
        return new DeprecatedSessionProto();
      case 4:
        return new SessionInfoBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

  private static final DeprecatedSessionProto defaultInstance;

  static {
    DeprecatedSessionProto instance = new DeprecatedSessionProto();
    defaultInstance = instance;
    GeneratedMessage.registerDefaultInstance(DeprecatedSessionProto.class, instance);
  }
}
