/*
 * Turns connection-controller events into remote calls on the owning CastSession's cast client.
 * Device attach sends a namespace join, device details register a channel for an app id, and
 * detach requests the application stop. Each of these runs only when the client exists and reports
 * an active session; otherwise the event is dropped without notice. Join and launch results return
 * to the session through JoinCallbackAdapter and LaunchCallbackAdapter, which call
 * CastSession.handleConnectResult. Status codes go straight to CastSession.clearSession. Each call
 * is built with a different feature version.
 */
package app.cast;

import api.connection.RemoteCall;
import api.connection.ValueAcceptor;

import app.cast.data.CastApi;
import app.cast.data.CastClient;
import app.cast.data.LaunchOptions;
import app.cast.data.NamespaceResultCallback;
import app.tasks.TaskCompletionSource;

import cast.media.CastConnectionlessClient;

public final class ChannelMessenger extends ConnectionControllerStub {
  public final CastSession owner;

  /**
   * Only owner is kept; the holder argument is not stored.
   */
  public ChannelMessenger(CastSession owner, MessengerHolder holder) {
    this.owner = owner;
  }

  @Override
  public final void onDeviceAttached(String namespace, String senderId) {
    // The null check must come first so that isSessionActive is never called on a missing client.
    // getGmsClient is read again on each use rather than cached.
    if ((CastSession.getGmsClient(owner) != null) && (CastSession
            .getGmsClient(owner).isSessionActive())) {
      CastApi api = CastSession.getGmsClient(owner);
      RemoteCall.Builder builder = RemoteCall.newBuilder();
      // This assumes the CastApi returned for the session is a CastClient; any other
      // implementation throws ClassCastException here.
      CastClient client = (CastClient) api;
      // The third NamespaceResultCallback argument is passed as null. When the write completes,
      // JoinCallbackAdapter reports the task under the name "joinApplication".
      client.doWrite(builder.setExecutor(new NamespaceResultCallback(client, namespace, senderId, null))
              .setFeatureVersion(8407).build())
              .addOnCompleteListener(new JoinCallbackAdapter(this));
    }
  }

  @Override
  public final void onStatusCode(int errorCode) {
    // The error code is passed to the session unchanged, and nothing else is notified from here.
    CastSession.clearSession(owner, errorCode);
  }

  @Override
  public final void onDeviceDetails(String appId, LaunchOptions options) {
    if ((CastSession.getGmsClient(owner) != null) && (CastSession
            .getGmsClient(owner).isSessionActive())) {
      CastApi api = CastSession.getGmsClient(owner);
      RemoteCall.Builder builder = RemoteCall.newBuilder();
      CastClient client = (CastClient) api;
      // The lambda delays registerChannel until the remote call runs and supplies the remote
      // client and completion source. The outcome is reported as "launchApplication".
      client.doWrite(builder.setExecutor(
              (ValueAcceptor<CastConnectionlessClient, TaskCompletionSource>) (remoteClient, source) ->
                      client.registerChannel(appId, options, remoteClient, source))
              .setFeatureVersion(8406).build())
              .addOnCompleteListener(new LaunchCallbackAdapter(this));
    }
  }

  @Override
  public final void onDeviceDetached(String namespace) {
    if ((CastSession.getGmsClient(owner) != null) && (CastSession
            .getGmsClient(owner).isSessionActive())) {
      CastApi api = CastSession.getGmsClient(owner);
      RemoteCall.Builder builder = RemoteCall.newBuilder();
      CastClient client = (CastClient) api;
      // No completion listener is attached to this write, so the result of the stop request is not
      // passed back to the session.
      client.doWrite(builder.setExecutor(
              (ValueAcceptor<CastConnectionlessClient, TaskCompletionSource>) (remoteClient, source) ->
                      client.requestStopApplication(namespace, remoteClient, source))
              .setFeatureVersion(8409).build());
    }
  }
}
