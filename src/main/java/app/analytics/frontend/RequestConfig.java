/*
 * Holds a request configuration with a name, version, flags, optional numeric metadata and a list
 * of request items, and tracks field presence in a bit field. It is obtained through its
 * registered default instance or builder. Two static helpers change it: setName marks bit 1, and
 * setItem copies a shared item list before replacing one entry.
 */
package app.analytics.frontend;

import java.util.List;

public final class RequestConfig extends MessageBase implements MessageMarker {

    private static final RequestConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private int version_;
    private boolean active_;
    private NumericRule metadata_;
    private ReadonlyList items_ = MessageBase.emptyProtobufList();
    private boolean enabled_;
    private boolean hasFlag_;
    private boolean debug_;

    public static RequestConfigBuilder newBuilder() {
        return (RequestConfigBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public RequestConfig() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 3 returns the message info, 4 a new config, 5 a builder and 6 the
        // default instance; 2 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", RequestItem.class, "", "", "", "", ""};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RequestConfig();
            case 4:
                return new RequestConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getVersion() {
        return this.version_;
    }

    public boolean isEnabled() {
        return this.enabled_;
    }

    public String getName() {
        return this.name_;
    }

    public RequestItem getItem(int index) {
        return (RequestItem)this.items_.get(index);
    }

    public NumericRule getMetadata() {
        // An unset metadata field reads as the default numeric rule, never as null.
        return this.metadata_ == null ? NumericRule.getDefaultInstance() : this.metadata_;
    }

    public List getItemsList() {
        return this.items_;
    }

    public boolean isActive() {
        return this.active_;
    }

    public boolean hasMetadata() {
        // hasMetadata, hasTimestamp and hasName test bits 64, 8 and 1; of these, only bit 1 is set
        // by the helpers shown.
        return (this.bitField0_ & 64) != 0;
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean isDebug() {
        return this.debug_;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public static void setItem(RequestConfig instance, int index, RequestItem value) {
        // getClass makes a null value fail before the list is touched.
        value.getClass();
        if (!instance.items_.isMutable()) {
            instance.items_ = MessageBase.mutableCopy(instance.items_);
        }

        // set replaces an existing slot and does not grow the list; for example, with 3 items,
        // index 3 is out of range.
        instance.items_.set(index, value);
    }

    public static void setName(RequestConfig instance, String value) {
        instance.bitField0_ |= 1;
        instance.name_ = value;
    }

    public int getItemsCount() {
        return this.items_.size();
    }

    static {
        DEFAULT_INSTANCE = new RequestConfig();
        MessageBase.registerDefaultInstance(RequestConfig.class, DEFAULT_INSTANCE);
    }
}
