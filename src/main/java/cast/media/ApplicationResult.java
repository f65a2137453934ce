/*
 * Immutable result of an application launch or join. The constructor fills the five final fields
 * once, and each Cast.CastSession getter returns one of them unchanged.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

import app.cast.data.AppInfo;
import app.cast.data.Cast;

public final class ApplicationResult implements Cast.CastSession {
    public final Status status;

    public final AppInfo applicationMetadata;

    public final String applicationStatus;

    public final String sessionId;

    /**
     * Read through isAppLaunched. CastClientImpl.completeLaunchRequest builds a failure result
     * with this set to false and with the metadata, status text and session id all null.
     */
    public final boolean wasLaunched;

    public ApplicationResult(Status status, AppInfo metadata, String applicationStatus, String sessionId, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = metadata;
        this.applicationStatus = applicationStatus;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean isAppLaunched() {
        return this.wasLaunched;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final AppInfo getSessionInfo() {
        return this.applicationMetadata;
    }

    @Override
    public final String getApplicationStatus() {
        return this.applicationStatus;
    }
}
