/*
 * Record for one analytics message. Each field has a static setter that CastMessageBuilder calls.
 * Setters for optional fields also set a presence bit in bitField0 or bitField1, and the setters
 * for object fields and for sessionId and receiverId reject null through getClass(). A single
 * DEFAULT_INSTANCE is created and registered at class load, and every builder starts from it.
 * dynamicMethod also returns it, and on request creates fresh instances, builders and the field
 * layout.
 */
package app.analytics;

public final class CastMessage extends GeneratedMessageBase implements MessageView {
    private int errorCode;
    private int reason;
    private DeviceInfo deviceInfo;
    private int channel;
    private CastStatusInfo statusInfo;
    private DeviceInfo senderInfo;
    private int attempts;
    private int maxRetries;
    private int delay;
    private int timeout;
    private int retryCount;
    private int status;
    private ReceiverInfo receiverInfo;
    private PayloadInfo payloadInfo;
    private ApiInfo apiInfo;
    private CastSourceParameters extraParams;
    private TimeInfo timeInfo;
    private FlagsInfo flagsInfo;
    private int sequence;
    private ServiceInfo serviceInfo;
    private boolean muted;
    private boolean ended;
    private int priority;
    private CastSource source;
    private OptionsInfo optionsInfo;
    private LaunchInfo launchInfo;
    private QueueInfo queueInfo;
    private ProfileInfo profileInfo;
    private RouteInfo routeInfo;
    private VolumeInfo volumeInfo;
    private int bufferCount;
    private int mediaType;
    private int bufferSize;
    private ErrorInfo errorInfo;
    private int bitField0;
    private int bitField1;
    private long timestamp;
    private long requestId;
    private int serial;
    private StreamInfo streamInfo;
    private TrackInfo trackInfo;
    private ImageInfo imageInfo;
    private AppState appState;
    private CastSessionInfo sessionInfo;
    private StatusDetail statusDetail;
    private TransportInfo transportInfo;
    private ConnectionInfo connectionInfo;
    private CacheEntryMessage cacheEntry;
    private MetricInfo metricInfo;
    private MediaInfoMessage mediaInfo;
    /**
     * Cached initialized state returned for dynamicMethod code 1; it starts at 2, and any
     * unmatched code sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String namespace = "";
    private String receiverId = "";
    private String sessionId = "";
    private String url = "";
    /**
     * All start as shared empty lists; before adding, addHeaders swaps headers for
     * mutableCopy(headers) when the list is not modifiable.
     */
    private ProtoIntList intList = GeneratedMessageBase.emptyIntList();
    private ProtoListField labels = GeneratedMessageBase.emptyList();
    private ProtoListField zzz = GeneratedMessageBase.emptyList();
    private ProtoListField extras = GeneratedMessageBase.emptyList();
    private ProtoListField flagsList = GeneratedMessageBase.emptyList();
    private ProtoListField options = GeneratedMessageBase.emptyList();
    private ProtoListField headers = GeneratedMessageBase.emptyList();
    private ProtoListField items = GeneratedMessageBase.emptyList();
    private ProtoListField tags = GeneratedMessageBase.emptyList();
    private static final app.analytics.CastMessage DEFAULT_INSTANCE;

    static {
        // Registration makes this the class default; both newBuilder overloads and dynamicMethod
        // code 6 return or start from it.
        DEFAULT_INSTANCE = new app.analytics.CastMessage();
        app.analytics.GeneratedMessageBase.registerDefaultInstance(app.analytics.CastMessage.class, DEFAULT_INSTANCE);
    }

    public static final app.analytics.CastMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the default instance and merges the given message in, so the builder begins with
     * that message's values.
     */
    public static app.analytics.CastMessageBuilder newBuilder(app.analytics.CastMessage message) {
        app.analytics.CastMessageBuilder builder = (CastMessageBuilder) DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(message);
        return builder;
    }

    public static app.analytics.CastMessageBuilder newBuilder() {
        return (app.analytics.CastMessageBuilder) app.analytics.CastMessage.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Never returns null: an unset payload reads as PayloadInfo's default instance, which is what
     * CastMessageBuilder.getSender hands to callers.
     */
    public final app.analytics.PayloadInfo getPayloadInfo() {
        app.analytics.PayloadInfo info = this.payloadInfo;
        if (info == null) {
            return PayloadInfo.getDefaultInstance();
        }
        return info;
    }

    public static void setPayloadInfo(app.analytics.CastMessage message, app.analytics.PayloadInfo info) {
        // Throws NullPointerException for a null payload before anything is changed.
        info.getClass();
        message.payloadInfo = info;
        // The payload's presence bit is the top bit of bitField0.
        message.bitField0 |= 0x80000000;
    }

    public static void setStatus(app.analytics.CastMessage message, int x) {
        // Marks status as set even when the value is 0.
        message.bitField0 |= 0x20000000;
        message.status = x;
    }

    /**
     * Appends rather than replaces, so each call adds one more header.
     */
    public static void addHeaders(app.analytics.CastMessage message, app.analytics.CastHeader castHeader) {
        castHeader.getClass();
        if (!message.headers.isModifiable()) {
            message.headers = app.analytics.CastMessage.mutableCopy(message.headers);
        }
        message.headers.add(castHeader);
    }

    public static void setSource(app.analytics.CastMessage message, app.analytics.CastSource castSource) {
        castSource.getClass();
        message.source = castSource;
        // This field's presence bit lives in bitField1, not bitField0.
        message.bitField1 |= 512;
    }

    public static void setSessionId(app.analytics.CastMessage message, String s) {
        s.getClass();
        message.bitField0 |= 32768;
        message.sessionId = s;
    }

    public static void setRequestId(app.analytics.CastMessage message, long x) {
        // Bit 2 marks the request id present, even when it is 0.
        message.bitField0 |= 2;
        message.requestId = x;
    }

    public static void setNamespace(app.analytics.CastMessage message, String s) {
        // Bit 2048 marks the namespace present, whatever value s has.
        message.bitField0 |= 2048;
        message.namespace = s;
    }

    public static void setReceiverId(app.analytics.CastMessage message, String s) {
        s.getClass();
        message.bitField0 |= 16384;
        message.receiverId = s;
    }

    public static void setUrl(app.analytics.CastMessage message, String s) {
        message.bitField0 |= 131072;
        message.url = s;
    }

    /**
     * Dispatches framework requests by code: 1 returns the cached initialized state, 3 builds the
     * field layout, 4 a fresh message, 5 a builder and 6 the shared default. Any other code stores
     * 1 in memoizedIsInitialized when arg0 is non-null and 0 otherwise, then returns null.
     */
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return this.memoizedIsInitialized;
            case 3:
                // Positional table passed with DEFAULT_INSTANCE to newMessageInfo; it mixes
                // strings, classes and factories, so its order matters.
                final Object[] objects = {
                        "", "", "", "", "", DeviceTypeFactories.getFactory(), "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", ProgressInfo.class, "zzz",
                        ProfileDefault.class, "", UrlInfo.class, "", AnalyticsInfo.class, "",
                        ConnectionTypeFactories.getFactory(), "", "", DeviceInfo.class, "",
                        "", SessionTypeFactories.getFactory(), "", "", "", "", "", "", "", "",
                        OptionFactories.getFactory(),
                        "", "", "", "", "", CastHeader.class, "", MessageFactories.getFactory(), "", "",
                        CastRequestInfo.class, "", RequestTypeFactories.getFactory(), "", "", "",
                        ErrorTypeFactories.getFactory(), "", "",
                        "", "", "", "", "", "", MediaTypeFactories.getFactory(), "", RouteTypeFactories.getFactory(),
                        "", LaunchTypeFactories.getFactory(), "", ExtraInfo.class, "", "", ""
                };
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new app.analytics.CastMessage();
            case 5:
                // The builder constructor ignores the null marker argument.
                return new app.analytics.CastMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
    }
}
