/*
 * Holds two string fields, a Google app id and a Firebase instance id, as a MessageBase message.
 * Each field's setter refuses null and records the field's presence in bitField0_. The builder and
 * the static setters both pass their writes to those instance setters. dynamicMethod answers
 * MessageBase's requests for new instances, builders, field metadata, the shared default instance
 * and a lazily created parser.
 */
package installations.proto;

import java.util.Objects;

import protobuf.MessageBase;
import protobuf.MessageBase.MethodToInvoke;
import protobuf.MessageOrBuilder;
import protobuf.MessageParser;

/**
 * Message holding a Google app id and a Firebase instance id.
 */
public final class InstallationInfo
    extends MessageBase<InstallationInfo, InstallationInfo.InstallationInfoBuilder>
    implements MessageOrBuilder {
  /**
   * Presence bits: 1 after setGoogleAppId and 2 after setFirebaseInstanceId, so setting both gives
   * 3; the code only ORs bits in and never clears them.
   */
  private int bitField0_;
  public static final int GOOGLE_APP_ID_FIELD_NUMBER = 1;
  private String googleAppId_ = "";
  public static final int FIREBASE_INSTANCE_ID_FIELD_NUMBER = 2;
  private String firebaseInstanceId_ = "";
  private static final InstallationInfo DEFAULT_INSTANCE;
  /**
   * Created on the first GET_PARSER request; volatile so that the double-checked lock hands a
   * fully built parser to other threads.
   */
  private static volatile MessageParser<InstallationInfo> PARSER;

  public static InstallationInfo getDefaultInstance() {
    return(DEFAULT_INSTANCE);
  }

  /**
   * Static form used by the builder to write into the message it holds.
   */
  public static void setGoogleAppId(final InstallationInfo message, final String googleAppId) {
    message.setGoogleAppId(googleAppId);
  }

  public static InstallationInfo.InstallationInfoBuilder newBuilder() {
    return((InstallationInfo.InstallationInfoBuilder) DEFAULT_INSTANCE.createBuilder());
  }

  public static void setFirebaseInstanceId(
      final InstallationInfo message, final String firebaseInstanceId) {
    message.setFirebaseInstanceId(firebaseInstanceId);
  }

  @Override public final Object dynamicMethod(final MethodToInvoke method, final Object arg0,
      final Object arg1) {
    MessageParser<InstallationInfo> messageParser = null;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return(new InstallationInfo());
      case NEW_BUILDER:
        return(new InstallationInfo.InstallationInfoBuilder(null));
      case BUILD_MESSAGE_INFO:
        // Names the three fields for the message metadata built from the default instance.
        final Object[] objects = {"bitField0_", "googleAppId_", "firebaseInstanceId_"};
        return(MessageBase.newMessageInfo(DEFAULT_INSTANCE, "",
            objects));
      case GET_DEFAULT_INSTANCE:
        return(DEFAULT_INSTANCE);
      case GET_PARSER:
      {
        // Reads PARSER once into a local, then checks again under the class lock, so racing
        // threads still create only one parser.
        messageParser = PARSER;
        if (messageParser == null) {
          synchronized (InstallationInfo.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new MessageParserImpl<InstallationInfo>(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return(messageParser);
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports the message as initialized (1), and a request to set that value changes
        // nothing and returns null.
        return(Byte.valueOf((byte) 1));
      case SET_MEMOIZED_IS_INITIALIZED:
        return(null);
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final void setFirebaseInstanceId(final String firebaseInstanceId_) {
    // Throws NullPointerException before the presence bit or the field changes, so a null argument
    // leaves the message as it was.
    Objects.<String>requireNonNull(firebaseInstanceId_);
    bitField0_ |= 2;
    this.firebaseInstanceId_ = firebaseInstanceId_;
  }

  public final void setGoogleAppId(final String googleAppId_) {
    Objects.<String>requireNonNull(googleAppId_);
    bitField0_ |= 1;
    this.googleAppId_ = googleAppId_;
  }

  public static final class InstallationInfoBuilder extends MessageBuilder<InstallationInfo,
      InstallationInfo.InstallationInfoBuilder> implements MessageOrBuilder {
    public InstallationInfoBuilder() {
      super(InstallationInfo.getDefaultInstance());
    }

    /**
     * The ProtoSwitchMap argument is ignored; NEW_BUILDER passes null here.
     */
    public InstallationInfoBuilder(final ProtoSwitchMap protoSwitchMap) {
      this();
    }

    public InstallationInfo.InstallationInfoBuilder setFirebaseInstanceId(final String firebaseInstanceId) {
      // copyOnWrite runs before each write to instance.
      this.copyOnWrite();
      InstallationInfo.setFirebaseInstanceId(instance, firebaseInstanceId);
      return(this);
    }

    public InstallationInfo.InstallationInfoBuilder setGoogleAppId(final String googleAppId) {
      this.copyOnWrite();
      InstallationInfo.setGoogleAppId(instance, googleAppId);
      return(this);
    }
  }

  static {
    DEFAULT_INSTANCE = new InstallationInfo();
    MessageBase.<InstallationInfo>registerDefaultInstance(InstallationInfo.class, DEFAULT_INSTANCE);
  }
}
