/*
 * Holds a client record with an app id, device info, consent, trust and verification flags and an
 * SDK version, and tracks field presence in a bit field. Instances come from the registered
 * default instance or its builder, and the static setter changes the app id.
 */
package app.analytics.frontend;

public final class ClientInfo extends MessageBase implements MessageMarker {

    private static final ClientInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private String appId_ = "";
    private RequestItem deviceInfo_;
    private boolean hasConsent_;
    private boolean trusted_;
    private int sdkVersion_;
    private boolean verified_;

    public ClientInfo() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 4 hits case 3 and yields a new instance, method 5 a builder and
        // method 6 the default; method 2 yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientInfo();
            case 4:
                return new CertificatesApiProxy(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public int getSdkVersion() {
        return this.sdkVersion_;
    }

    public RequestItem getDeviceInfo() {
        // An unset device info reads as the default request item, never as null.
        return this.deviceInfo_ == null ? RequestItem.getDefaultInstance() : this.deviceInfo_;
    }

    public String getAppId() {
        return this.appId_;
    }

    public boolean isVerified() {
        return this.verified_;
    }

    public boolean hasVersion() {
        // Bits 32 and 1 are separate presence flags; neither is set by the setter shown, which
        // sets bit 2.
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasSdkVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    public static CertificatesApiProxy newBuilder() {
        return (CertificatesApiProxy)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setAppId(ClientInfo info, String appId) {
        info.bitField0_ |= 2;
        info.appId_ = appId;
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasConsent() {
        return this.hasConsent_;
    }

    public boolean isTrusted() {
        return this.trusted_;
    }

    static {
        DEFAULT_INSTANCE = new ClientInfo();
        MessageBase.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }
}
