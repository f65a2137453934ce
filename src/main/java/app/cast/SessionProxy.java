/*
 * Binder interface for session lifecycle calls, each taking an optional Bundle, plus an active
 * flag, a position query and a wrapper. SessionProxyStub decodes transactions onto these methods,
 * and SessionProxyImpl forwards them to a BaseCastSession.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.dynamic.IObjectWrapper;

public interface SessionProxy extends IInterface {
  void onSessionStarting(@Nullable Bundle options);

  void onSessionStarted(@Nullable Bundle options);

  void onSessionResumed(@Nullable Bundle options);

  void onSessionResumeFailed(@Nullable Bundle options);

  void onSessionEnding(@Nullable Bundle options);

  void setActive(boolean active);

  long getPosition();

  IObjectWrapper getWrapper();
}
