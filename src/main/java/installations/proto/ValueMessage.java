/*
 * Wraps a single int field as a MessageBase message and uses the same dynamicMethod pattern as
 * InstallationInfo. That pattern supplies new instances, a builder, field metadata, the registered
 * default instance and a lazily created parser. The default instance reports 0 from getValue.
 */
package installations.proto;

import protobuf.MessageBase;
import protobuf.MessageBase.MethodToInvoke;
import protobuf.MessageOrBuilder;
import protobuf.MessageParser;

public final class ValueMessage
    extends MessageBase<ValueMessage, ValueMessage.ValueMessageBuilder>
    implements MessageOrBuilder {
  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  private static final ValueMessage DEFAULT_INSTANCE;
  private static volatile MessageParser<ValueMessage> PARSER;

  public static ValueMessage getDefaultInstance() {
    return(DEFAULT_INSTANCE);
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static ValueMessage getInstance() {
    return(DEFAULT_INSTANCE);
  }

  @Override public final Object dynamicMethod(final MethodToInvoke method, final Object arg0,
      final Object arg1) {
    MessageParser<ValueMessage> messageParser = null;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return(new ValueMessage());
      case NEW_BUILDER:
        return(new ValueMessage.ValueMessageBuilder(null));
      case BUILD_MESSAGE_INFO:
        final Object[] objects = {"value_"};
        return(MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects));
      case GET_DEFAULT_INSTANCE:
        return(DEFAULT_INSTANCE);
      case GET_PARSER:
      {
        // Double-checked lazy creation, as in InstallationInfo: the volatile PARSER is checked
        // again under the class lock, so concurrent first calls share one parser.
        messageParser = PARSER;
        if (messageParser == null) {
          synchronized (ValueMessage.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new MessageParserImpl<ValueMessage>(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return(messageParser);
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        // Reports initialized (1) in every case, and a request to set that value changes nothing
        // and returns null.
        return(Byte.valueOf((byte) 1));
      case SET_MEMOIZED_IS_INITIALIZED:
        return(null);
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int getValue() {
    return(value_);
  }

  public static final class ValueMessageBuilder extends MessageBuilder<ValueMessage,
      ValueMessage.ValueMessageBuilder> implements MessageOrBuilder {
    public ValueMessageBuilder() {
      super(ValueMessage.getDefaultInstance());
    }

    /**
     * Ignores its argument and delegates to the no-argument constructor; NEW_BUILDER passes null.
     */
    public ValueMessageBuilder(final ProtoSwitchMap protoSwitchMap) {
      this();
    }
  }

  static {
    // Creates the single default instance and registers it with MessageBase under this class; the
    // parser and every builder start from it.
    DEFAULT_INSTANCE = new ValueMessage();
    MessageBase.<ValueMessage>registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
  }
}
