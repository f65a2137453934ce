/*
 * Message type with one shared default instance, registered with GeneratedMessageBase when the
 * class loads. The base calls dynamicMethod with an operation code.
 */
package app.analytics;

public final class MediaInfoMessage extends GeneratedMessageBase implements AnalyticsListener {
    private static final MediaInfoMessage DEFAULT_INSTANCE;
    private int count;
    private long duration;
    private long endTime;
    private boolean enabled;
    private int flags;
    private ProtoListField items;
    private long position;
    private long startTime;
    private String title;
    private String url;
    
    /**
     * The strings and the list start out empty rather than null.
     */
    public MediaInfoMessage() {
        this.title = "";
        this.items = GeneratedMessageBase.emptyProtoList();
        this.url = "";
    }
    
    public static MediaInfoMessage getDefaultInstance() {
        return MediaInfoMessage.DEFAULT_INSTANCE;
    }
    
    static {
        // DEFAULT_INSTANCE is assigned inside the call, so it is already set when it is
        // registered.
        GeneratedMessageBase.registerDefaultInstance(MediaInfoMessage.class, DEFAULT_INSTANCE = new MediaInfoMessage());
    }
    
    @Override
    public final Object dynamicMethod(final int i, final Object o, final Object o2) {
        // The code is shifted down by one. For example, i=6 reaches case 5 and returns the default
        // instance, i=5 gives a new builder, i=4 a new empty message and i=1 the byte 1. A code
        // with no case, such as 2, returns null.
        switch (i - 1) {
            default: {
                return null;
            }
            case 5: {
                return MediaInfoMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MediaInfoBuilder(null);
            }
            case 3: {
                return new MediaInfoMessage();
            }
            case 2: {
                return GeneratedMessageBase.newMessageInfo(MediaInfoMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", OptionsMessage.class, "", "", "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
