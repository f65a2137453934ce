/*
 * Binder interface: createSession may return null for an optional id, and SessionProviderStub maps
 * transactions 1 to 3 onto these methods.
 */
package app.cast;

import android.os.IInterface;

import androidx.annotation.Nullable;

import app.dynamic.IObjectWrapper;

public interface SessionProvider extends IInterface {
  @Nullable
  IObjectWrapper createSession(@Nullable String sessionId);

  boolean isConnected();

  String getSessionId();
}
