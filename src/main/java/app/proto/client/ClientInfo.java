/*
 * Message with four string fields (app version, platform version, language code and time zone)
 * built on the MessageBase runtime. The message's own setters are called only through its Builder.
 * Each Builder setter calls copyOnWrite before changing its instance and returns the builder, so
 * calls can be chained. dynamicMethod is the single entry point the runtime calls to create
 * instances, builders, the default instance, the parser and the field layout. A static block
 * creates the shared default instance and registers it when the class loads.
 */
package app.proto.client;

import protobuf.MessageBase;
import protobuf.MessageOrBuilder;
import protobuf.MessageParser;

/**
 * Message holding the client's app version, platform version, language code and time zone.
 */
public final class ClientInfo extends MessageBase<ClientInfo, ClientInfo.Builder> implements
        MessageOrBuilder {
  /**
   * Every field starts as an empty string, never null, which matches the setters' refusal of null.
   */
  public ClientInfo() {
    appVersion_ = "";
    platformVersion_ = "";
    languageCode_ = "";
    timeZone_ = "";
  }

  public static final int APP_VERSION_FIELD_NUMBER = 1;
  private String appVersion_;
  public final void setAppVersion(
      String value) {
    // Throws NullPointerException for a null value before the field is assigned, so a field never
    // becomes null.
    value.getClass();
  
    appVersion_ = value;
  }

  public static final int PLATFORM_VERSION_FIELD_NUMBER = 2;
  private String platformVersion_;
  public final void setPlatformVersion(
      String value) {
    value.getClass();
  
    platformVersion_ = value;
  }

  public static final int LANGUAGE_CODE_FIELD_NUMBER = 3;
  private String languageCode_;
  public final void setLanguageCode(
      String value) {
    value.getClass();
  
    languageCode_ = value;
  }

  public static final int TIME_ZONE_FIELD_NUMBER = 4;
  private String timeZone_;
  public final void setTimeZone(
      String value) {
    value.getClass();
  
    timeZone_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }


  /**
   * Builder for {@link ClientInfo}.
   */
  public static final class Builder extends
      MessageBase.MessageBuilder<
          ClientInfo, Builder> implements
      MessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setAppVersion(String value) {
      copyOnWrite();
      instance.setAppVersion(value);
      return this;
    }

    public Builder setPlatformVersion(String value) {
      copyOnWrite();
      instance.setPlatformVersion(value);
      return this;
    }

    public Builder setLanguageCode(String value) {
      copyOnWrite();
      instance.setLanguageCode(value);
      return this;
    }

    public Builder setTimeZone(String value) {
      copyOnWrite();
      instance.setTimeZone(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MessageBase.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // The field names are listed in field-number order (1 to 4), so reordering them would pair
      // the stored values with the wrong field numbers.
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "appVersion_",
            "platformVersion_",
            "languageCode_",
            "timeZone_",
          };
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER: the first read avoids the lock once a
        // parser exists. The second read inside the lock keeps two racing threads from each
        // creating and publishing their own parser.
        MessageParser<ClientInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ClientInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new MessageBase.MessageParserImpl<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, since it has no required fields to check.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any method constant not handled above ends here.
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser<ClientInfo> PARSER;

  private static final ClientInfo DEFAULT_INSTANCE;
  static {
    // Registered with the runtime so it can look up this class's default instance, which
    // newBuilder and GET_DEFAULT_INSTANCE return.
    ClientInfo defaultInstance = new ClientInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ClientInfo.class, defaultInstance);
  }

  /**
   * @return the default instance
   */
  public static ClientInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
