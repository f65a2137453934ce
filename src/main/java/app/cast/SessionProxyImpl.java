/*
 * Implements SessionProxy by passing every call to a BaseCastSession delegate, with no logic of
 * its own. The delegate methods are named differently from the interface methods:
 * onSessionStarting calls onSessionStarted, onSessionStarted calls onSessionResumed,
 * onSessionResumed calls onResume, onSessionResumeFailed calls onSessionEnding, onSessionEnding
 * calls onCreate, setActive calls onSetMuted, and getPosition returns getSessionTime. Keep this
 * table in mind when changing either side.
 */
package app.cast;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;

public final class SessionProxyImpl extends SessionProxyStub {
  public final BaseCastSession delegate;

  /**
   * Only the delegate is kept; the holder argument is not stored.
   */
  public SessionProxyImpl(BaseCastSession delegate, ProxyHolder holder) {
    this.delegate = delegate;
  }

  @Override
  public final long getPosition() {
    return delegate.getSessionTime();
  }

  @Override
  public final void onSessionStarting(@Nullable Bundle options) {
    delegate.onSessionStarted(options);
  }

  @Override
  public final void onSessionStarted(@Nullable Bundle options) {
    delegate.onSessionResumed(options);
  }

  @Override
  public final void onSessionResumed(@Nullable Bundle options) {
    delegate.onResume(options);
  }

  @Override
  public final void onSessionResumeFailed(@Nullable Bundle options) {
    delegate.onSessionEnding(options);
  }

  @Override
  public final void onSessionEnding(@Nullable Bundle options) {
    delegate.onCreate(options);
  }

  @Override
  public final void setActive(boolean active) {
    delegate.onSetMuted(active);
  }

  @Override
  public final IObjectWrapper getWrapper() {
    return ObjectWrappers.wrap(delegate);
  }
}
