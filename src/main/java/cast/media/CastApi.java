/*
 * Public entry point to the cast service, built on GoogleApi. The static API object links
 * CLIENT_KEY to CastClientFactory, which builds the connected client. setNamespaces wraps a
 * NamespaceAcceptor in a remote read call, and the returned Task completes when the service
 * answers.
 */
package cast.media;

import android.content.Context;

import app.api.Api;
import app.api.GoogleApi;

import api.connection.RemoteCall;

import app.cast.data.CastFeatureFlags;

import app.tasks.Task;

public final class CastApi extends GoogleApi {
	public final static Api.ClientKey CLIENT_KEY = new Api.ClientKey();
	public static final Api.AbstractClientBuilder CLIENT_BUILDER = new CastClientFactory();
	/**
	 * Combines the builder and the key so GoogleApi can create and look up this API's client.
	 */
	public static final Api API = new Api("CastApi.API", CLIENT_BUILDER, CLIENT_KEY);

	public CastApi(Context context) {
		super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings2.DEFAULT_SETTINGS);
	}

	public final Task setNamespaces(String[] namespaces) {
		return doRead(RemoteCall.newBuilder()
				.setExecutor(new NamespaceAcceptor(this, namespaces))
				.setFeatures(CastFeatureFlags.MODULE_FLAG_CONTROL)
				.setAutoResolve(false)
				.setFeatureVersion(8425)
				.build());
	}
}
