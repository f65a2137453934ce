/*
 * Base for media requests. A subclass's execute issues one call on the session's API client and
 * passes getCallback(); the RequestCallback it gets back later resolves this pending result.
 * dispatch is the entry point: it may first notify listeners, then runs execute while holding the
 * session lock.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;
import java.util.List;

import app.api.Result;
import cast.media.ChannelCallback;
import cast.media.ChannelException;

public abstract class CastRequest extends BasePendingResult {
    public ChannelCallback callback;
    public final RemoteMediaClient session;
    public final boolean requiresSession;

    public CastRequest(RemoteMediaClient remoteClient, boolean requiresSession) {
        super(null);
        session = remoteClient;
        this.requiresSession = requiresSession;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new ResultStatus(this, status);
    }

    public abstract void execute() throws ChannelException;

    public final void dispatch() {
        // Only requests built with false notify the session listeners and media listeners before
        // the command runs; those built with true go straight to execute.
        if (!requiresSession) {
            for (RemoteMediaClient.SessionListener listener : (List<RemoteMediaClient.SessionListener>) RemoteMediaClient.getListeners(session)) {
                listener.onMetadataChanged();
            }

            Iterator iterator2 = session.mediaListeners.iterator();
            while (iterator2.hasNext()) {
                ((RemoteMediaClient.MediaCallback) iterator2.next()).onAdBreakStatusUpdated();
            }
        }

        try {
            // execute runs under the session's lock. A ChannelException becomes a result with
            // status 2100 instead of reaching the caller.
            synchronized (RemoteMediaClient.getLock(session)) {
                execute();
            }
        } catch (ChannelException exception) {
            Status status = new Status(2100);
            setResult(new ResultStatus(this, status));
        }
    }

    public final ChannelCallback getCallback() {
        // Created on first use and then reused, so each request hands the API client one
        // RequestCallback however often execute asks for it.
        if (callback == null) {
            callback = new RequestCallback(this);
        }
        return callback;
    }
}
