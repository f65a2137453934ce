/*
 * Adapts a SessionListener to the binder session-manager callbacks. Each callback unwraps the
 * IObjectWrapper to a BaseCastSession and forwards the call only when the listener is non-null and
 * the session is an instance of targetClass. The callback names and listener methods do not match
 * one to one: onSessionStarted calls onSessionMessage, onSessionEnding calls onSessionEnded,
 * onSessionResumeFailed calls onSessionStartFailed, onSessionResuming calls onSessionResumeFailed,
 * onSessionEnded calls onSessionStatus, onSessionStartingWrapper calls onSessionResumed, and
 * onSessionResumed calls onSessionAvailable. Check this mapping before renaming either side.
 */
package app.cast;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;

public final class SessionListenerAdapter extends SessionManagerListenerStub {
  public final SessionListener listener;
  /**
   * Acts as a filter: sessions that are not of this class are dropped without calling the
   * listener.
   */
  public final Class targetClass;

  public SessionListenerAdapter(SessionListener listener, Class targetClass) {
    this.listener = listener;
    this.targetClass = targetClass;
  }

  @Override
  public final IObjectWrapper getWrapper() {
    return ObjectWrappers.wrap(listener);
  }

  @Override
  public final void onSessionStarting(IObjectWrapper wrapper, int errorCode) {
    // The cast succeeds for a null unwrap result, and isInstance(null) is false, so a null session
    // is ignored. An unwrapped object that is not a BaseCastSession throws ClassCastException
    // before any check.
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    // Both conditions are tested on every callback, so a null listener makes the adapter a no-op
    // rather than throwing.
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionStarting((BaseCastSession) targetClass.cast(session), errorCode);
    }
  }

  @Override
  public final void onSessionStarted(IObjectWrapper wrapper, String sessionId) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionMessage((BaseCastSession) targetClass.cast(session), sessionId);
    }
  }

  @Override
  public final void onSessionEnding(IObjectWrapper wrapper) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionEnded((BaseCastSession) targetClass.cast(session));
    }
  }

  @Override
  public final void onSessionResumeFailed(IObjectWrapper wrapper, int errorCode) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionStartFailed((BaseCastSession) targetClass.cast(session), errorCode);
    }
  }

  @Override
  public final void onSessionResuming(IObjectWrapper wrapper, String sessionId) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionResumeFailed((BaseCastSession) targetClass.cast(session), sessionId);
    }
  }

  @Override
  public final void onSessionEnded(IObjectWrapper wrapper, int errorCode) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionStatus((BaseCastSession) targetClass.cast(session), errorCode);
    }
  }

  @Override
  public final void onSessionStartingWrapper(IObjectWrapper wrapper) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionResumed((BaseCastSession) targetClass.cast(session));
    }
  }

  @Override
  public final void onSessionResumed(IObjectWrapper wrapper, boolean wasSuspended) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionAvailable((BaseCastSession) targetClass.cast(session), wasSuspended);
    }
  }

  @Override
  public final void onSessionSuspended(IObjectWrapper wrapper, int errorCode) {
    BaseCastSession session = (BaseCastSession) ObjectWrappers.unwrap(wrapper);
    if (targetClass.isInstance(session) && (listener != null)) {
      listener.onSessionSuspended((BaseCastSession) targetClass.cast(session), errorCode);
    }
  }
}
