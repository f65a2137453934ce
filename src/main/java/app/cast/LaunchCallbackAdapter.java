/*
 * Hands a finished launch task to CastSession.handleConnectResult for the messenger's owning
 * session, labelled "launchApplication".
 */
package app.cast;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class LaunchCallbackAdapter implements OnCompleteListener {
  public final ChannelMessenger handler;

  public LaunchCallbackAdapter(ChannelMessenger handler) {
    this.handler = handler;
  }

  @Override
  public final void onComplete(Task task) {
    CastSession.handleConnectResult(handler.owner, "launchApplication", task);
  }
}
