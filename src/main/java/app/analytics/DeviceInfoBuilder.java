/*
 * Builder that starts from the shared DeviceInfo default and calls copyOnWrite before setting the
 * device id.
 */
package app.analytics;

/**
 * Builder of {@link DeviceInfo}.
 */
public final class DeviceInfoBuilder extends AbstractMessageBuilder implements MessageView {
    public DeviceInfoBuilder() {
        super(DeviceInfo.getDefaultInstance());
    }

    public final DeviceInfoBuilder setDeviceId(String value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).deviceId = value;
        return this;
    }
}
