/*
 * No-op hooks for status changes, received data and state changes, so subclasses override only the
 * ones they need.
 */
package app.cast;

import androidx.annotation.NonNull;

import app.cast.data.LoadRequestData2;

public abstract class CastSessionCallback {
    public void onStatusChanged(int first, int second) {
    }

    public void onDataReceived(int code, @NonNull LoadRequestData2 appInfo) {
    }

    public void onStateChanged(int state) {
    }
}
