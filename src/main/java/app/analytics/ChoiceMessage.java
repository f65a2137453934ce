/*
 * Holds a message with two repeated list fields, a bit field and a OneofRecord, and answers
 * numbered dispatch calls from the base class. Each call returns the init flag, the message info,
 * a new instance, an ActionBuilder or the shared default instance.
 */
package app.analytics;

/**
 * Protocol buffer message.
 */
public final class ChoiceMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
  private static final ChoiceMessage DEFAULT_INSTANCE = new ChoiceMessage();
  private ProtoListField items = emptyProtoList();
  private ProtoListField extras = emptyProtoList();
  private int bits;
  private OneofRecord choice;

  static {
    // Runs once at class initialization, after DEFAULT_INSTANCE has been assigned above it.
    registerDefaultInstance(ChoiceMessage.class, DEFAULT_INSTANCE);
  }

  public static ChoiceMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Shifting by one maps method 4 to case 3 (new ChoiceMessage) and method 5 to case 4 (a new
    // ActionBuilder); method 2 hits no case and returns null.
    switch (method - 1) {
      case 0:
        // memoized "is initialized" flag
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "",
            "",
            RequestMessage.class,
            "",
            ImageMessage.class,
            "",
        };
        String info =
            "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ChoiceMessage();
      case 4:
        return new ActionBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
