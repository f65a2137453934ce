/*
 * Callback contract through which a remote controller reports devices attaching and detaching,
 * their launch details and status codes.
 */
package app.cast;

import android.os.IInterface;

import app.cast.data.LaunchOptions;

public interface ConnectionController extends IInterface {
    void onDeviceAttached(String first, String second);

    void onDeviceDetached(String value);

    void onDeviceDetails(String value, LaunchOptions launchOptions);

    void onStatusCode(int code);
}
