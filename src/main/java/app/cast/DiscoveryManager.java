/*
 * Binder contract with one call, which returns a wrapped device list object.
 */
package app.cast;

import android.os.IInterface;

import app.dynamic.IObjectWrapper;

public interface DiscoveryManager extends IInterface {
    IObjectWrapper getDeviceListWrapper();
}
