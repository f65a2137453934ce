/*
 * Hands a finished join task to CastSession.handleConnectResult for the messenger's owning
 * session, labelled "joinApplication".
 */
package app.cast;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class JoinCallbackAdapter implements OnCompleteListener {
  public final ChannelMessenger handler;

  public JoinCallbackAdapter(ChannelMessenger handler) {
    this.handler = handler;
  }

  @Override
  public final void onComplete(Task task) {
    CastSession.handleConnectResult(handler.owner, "joinApplication", task);
  }
}
