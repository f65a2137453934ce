package app.analytics.frontend;

/** A list of rule specs. */
public final class ScreenList extends MessageBase implements MessageMarker {
    private static final ScreenList DEFAULT_INSTANCE;
    private ReadonlyList screens_ = MessageBase.emptyProtobufList();

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ScreenList();
            case 4:
                return new ScreenViewBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ScreenList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addScreen(ScreenList list, RuleSpec screen) {
        screen.getClass();
        if (!list.screens_.isMutable()) {
            list.screens_ = MessageBase.mutableCopy(list.screens_);
        }
        list.screens_.add(screen);
    }

    public RuleSpec getScreen(int index) {
        return (RuleSpec) screens_.get(index);
    }

    static {
        DEFAULT_INSTANCE = new ScreenList();
        MessageBase.registerDefaultInstance(ScreenList.class, DEFAULT_INSTANCE);
    }
}
