/*
 * A message with a name and a read-only list of items, available only through getters. One default
 * instance is created and registered in the static block. dynamicMethod answers numbered requests
 * from MessageBase with one of four things: the default instance, a new ListMessageBuilder, a new
 * empty ListMessage, or message info that references ServiceHost.
 */
package app.analytics.frontend;

import java.util.List;

public final class ListMessage extends MessageBase implements MessageMarker {
    private static final ListMessage defaultInstance;
    private int bits;
    private String name_ = "";
    /**
     * Starts as MessageBase's empty list, so getItemsList on a new or default message returns that
     * empty list, not null.
     */
    private ReadonlyList items_ = MessageBase.emptyProtobufList();


    // Dispatches the generated-message operations by index.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The request number is shifted down by one. Example: a call with 5 reaches case 4 and
        // returns a new ListMessageBuilder. Any number outside 1 to 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                
                return null;
            case 2:
                Object[] objects = {"", "", "", ServiceHost.class};
                return MessageBase.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(null);
            case 5:
                return defaultInstance;
        }
        return null;
    }

    static {
        ListMessage listMessage = new ListMessage();
        defaultInstance = listMessage;
        MessageBase.registerDefaultInstance(ListMessage.class, listMessage);
    }

    public static ListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final String getName() {
        return name_;
    }

    public final List getItemsList() {
        ReadonlyList readonlyList = items_;
        return readonlyList;
    }

}
