/*
 * Binder callback contract telling a listener when the app enters foreground or background.
 */
package app.cast;

import android.os.IInterface;

import app.dynamic.IObjectWrapper;

public interface AppVisibilityListener extends IInterface {
    void onBackgrounded();

    IObjectWrapper getWrappedActivity();

    void onForegrounded();
}
