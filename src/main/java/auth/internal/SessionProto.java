/*
 * Message holding an info part, a settings part and an int state, sharing one default instance
 * registered at class load. The static setters write fields directly. The getters never return
 * null: they substitute default instances for unset parts, and getState remaps the stored number.
 * getEmptyInstance and getDefaultInstance return the same object.
 */
package auth.internal;

public final class SessionProto extends GeneratedMessage implements MessageOrBuilder {
  private ParamsMessage info_;
  private SettingsMessage settings_;
  private int state_;

  public static SessionProto getDefaultInstance() {
    return defaultInstance;
  }

  public static SessionProto getEmptyInstance() {
    return defaultInstance;
  }

  public static void setSettings(SessionProto sessionProto, SettingsMessage settingsMessage) {
    // getClass() throws NullPointerException on a null argument before the field is touched.
    settingsMessage.getClass();
    sessionProto.settings_ = settingsMessage;
  }

  public static void setInfo(SessionProto sessionProto, ParamsMessage paramsMessage) {
    // Same null check as in setSettings.
    paramsMessage.getClass();
    sessionProto.info_ = paramsMessage;
  }

  public static void setState(SessionProto sessionProto, int i) {
    sessionProto.state_ = StateEnum.fromNumber(i);
  }

  public SessionProto() {}

  @Override
  public final Object dynamicMethod(int method, Object param1, Object param2) {
    // method is the 1-based index of the requested operation
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
      case 3:
        return new SessionProto();
      case 4:
        return new SessionProtoBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

  public final int getState() {
    int intValue = this.state_;
    // A stored 0 returns 2; stored values 1, 2 and 3 return 3, 4 and 5; any other value returns 1,
    // so a stored 7 gives 1.
    if (intValue == 0) {
      return 2;
    }
    return intValue != 1 ? intValue != 2 ? intValue != 3 ? 1 : 5 : 4 : 3;
  }

  private static final SessionProto defaultInstance;

  public final ParamsMessage getInfo() {
    ParamsMessage paramsMessage = this.info_;
    if (paramsMessage == null) {
      return ParamsMessage.getDefaultInstance();
    }
    return paramsMessage;
  }

  static {
    SessionProto instance = new SessionProto();
    defaultInstance = instance;
    GeneratedMessage.registerDefaultInstance(SessionProto.class, instance);
  }

  public static SessionProtoBuilder newBuilder() {
    // The cast assumes that createBuilder on the default instance produces a SessionProtoBuilder,
    // as request 5 of dynamicMethod does.
    return (SessionProtoBuilder) defaultInstance.createBuilder();
  }

  public final SettingsMessage getSettings() {
    SettingsMessage settingsMessage = this.settings_;
    if (settingsMessage == null) {
      return SettingsMessage.getDefaultInstance();
    }
    return settingsMessage;
  }
}
