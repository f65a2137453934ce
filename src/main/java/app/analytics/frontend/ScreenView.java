/*
 * Holds a screen record with a name, first and last markers and a count. The name is set through a
 * static helper that rejects null, marks bit 1 and stores the name, while the has-methods read
 * bits 2, 4 and 8.
 */
package app.analytics.frontend;

public final class ScreenView extends MessageBase implements MessageMarker {

    private static final ScreenView DEFAULT_INSTANCE;
    private int bitField0_;
    private String screenName_ = "";
    private boolean isFirst_;
    private boolean isLast_;
    private int count_;

    public ScreenView() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 3 returns the message info, 4 a new view, 5 a builder and 6 the
        // default instance; 2 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScreenView();
            case 4:
                return new ScreenViewInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ScreenView getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getScreenName() {
        return this.screenName_;
    }

    public boolean hasPriority() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean isFirst() {
        return this.isFirst_;
    }

    public boolean isLast() {
        return this.isLast_;
    }

    public boolean hasTimeout() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasRetry() {
        return (this.bitField0_ & 8) != 0;
    }

    public int getCount() {
        return this.count_;
    }

    public static void setScreenName(ScreenView view, String screenName) {
        // getClass throws on a null name before any bit is set, so a failed call leaves the record
        // untouched.
        screenName.getClass();
        view.bitField0_ |= 1;
        view.screenName_ = screenName;
    }

    static {
        DEFAULT_INSTANCE = new ScreenView();
        MessageBase.registerDefaultInstance(ScreenView.class, DEFAULT_INSTANCE);
    }
}
