/*
 * Holds the mutable state kept for one app id: identifiers, timestamps, counters, session values,
 * flags and an event list, each reached through accessors bound to the owning AppConfig's
 * scheduler. Every method, the constructor included, first runs that scheduler's worker-thread
 * check, so all reads and writes go through one thread. Setters compare the old and new value and
 * raise the dirty flag only on a real change. A caller can apply a batch of updates, ask isDirty()
 * whether anything moved, and reset the flag with clearDirty(). The bundle index has its own
 * increment that wraps to zero past the int range.
 */
package app.measurement;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.connection.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public and can be written directly, but only the setters run the thread check and
 * update dirty, so direct writes go unnoticed by isDirty().
 */
public final class AppRecord {

    /**
     * Fixed at construction and checked non-empty there; no setter exists for it.
     */
    public final String appId;
    @Nullable
    public String gmpAppId;
    @Nullable
    public String adId;
    @Nullable
    public String appInstanceId;
    @Nullable
    public String firebaseInstanceId;
    public long lastActivityTime;
    public long lastLaunch;
    public long lastEventSeq;
    public long lastEventTime;
    public long eventCount;
    public long timeOnSite;
    public long lastBundleTime;
    public long firstOpenTime;
    public long lastPause;
    public long lastDispatchTime;
    public boolean dataCollectionDefault;
    @Nullable
    public String appVersion;
    @Nullable
    public String deepLink;
    public long bundleIndex;
    @Nullable
    public Boolean analyticsEnabled;
    @Nullable
    public String pendingToken;
    public boolean deferredFlag;
    @Nullable
    public String installerPackage;
    public long sessionCount;
    public long sessionId;
    public long sessionStart;
    public long installTime;
    @Nullable
    public String referrer;
    @Nullable
    public List events;

    // Set whenever a setter changes a value; cleared by clearDirty().
    public boolean dirty;
    /**
     * Supplies the scheduler for every thread check and the logger used by nextBundleIndex.
     */
    public final AppConfig owner;

    @WorkerThread
    public AppRecord(AppConfig config, String appId) {
        // Both argument checks run before any field is assigned, so a null config or an empty
        // appId is rejected before the record holds state; the thread check comes last, through
        // the config just checked.
        Preconditions.checkNotNull(config);
        Preconditions.checkNotEmpty(appId);
        this.owner = config;
        this.appId = appId;
        config.getScheduler().checkOnWorkerThread();
    }

    @WorkerThread
    public final String getAppId() {
        // Even this read of a final field goes through the thread check, like every other
        // accessor.
        this.owner.getScheduler().checkOnWorkerThread();
        return this.appId;
    }

    @Nullable
    @WorkerThread
    public final String getAppInstanceId() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.appInstanceId;
    }

    @Nullable
    @WorkerThread
    public final String getGmpAppId() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.gmpAppId;
    }

    @WorkerThread
    public final void setAdId(@Nullable String adId) {
        this.owner.getScheduler().checkOnWorkerThread();
        // The OR-assignment keeps dirty set once any earlier setter changed a value; setting the
        // same adId twice leaves the flag as it was rather than clearing it. Equality.areEqual
        // counts two nulls as equal, so null over null is no change.
        this.dirty |= !Equality.areEqual(this.adId, adId);
        this.adId = adId;
    }

    @Nullable
    @WorkerThread
    public final String getAdId() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.adId;
    }

    @WorkerThread
    public final void setAppInstanceId(@Nullable String appInstanceId) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    @WorkerThread
    public final void setGmpAppId(@Nullable String gmpAppId) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    @Nullable
    @WorkerThread
    public final String getFirebaseInstanceId() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.firebaseInstanceId;
    }

    @WorkerThread
    public final void setFirebaseInstanceId(@Nullable String firebaseInstanceId) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.firebaseInstanceId, firebaseInstanceId);
        this.firebaseInstanceId = firebaseInstanceId;
    }

    @WorkerThread
    public final long getLastActivityTime() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastActivityTime;
    }

    @WorkerThread
    public final void setLastActivityTime(long lastActivityTime) {
        this.owner.getScheduler().checkOnWorkerThread();
        // Primitive fields use != for the change test, so setLastActivityTime(5) over a stored 5
        // leaves dirty as it was, while 5 over 4 sets it.
        this.dirty |= this.lastActivityTime != lastActivityTime;
        this.lastActivityTime = lastActivityTime;
    }

    @WorkerThread
    public final long getLastLaunch() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastLaunch;
    }

    @WorkerThread
    public final void setLastLaunch(long lastLaunch) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastLaunch != lastLaunch;
        this.lastLaunch = lastLaunch;
    }

    @WorkerThread
    public final long getLastEventSeq() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastEventSeq;
    }

    @WorkerThread
    public final void setLastEventSeq(long lastEventSeq) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastEventSeq != lastEventSeq;
        this.lastEventSeq = lastEventSeq;
    }

    @WorkerThread
    public final void setLastEventTime(long lastEventTime) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastEventTime != lastEventTime;
        this.lastEventTime = lastEventTime;
    }

    @WorkerThread
    public final long getEventCount() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.eventCount;
    }

    @WorkerThread
    public final void setEventCount(long eventCount) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.eventCount != eventCount;
        this.eventCount = eventCount;
    }

    @WorkerThread
    public final long getTimeOnSite() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.timeOnSite;
    }

    @WorkerThread
    public final void setTimeOnSite(long timeOnSite) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.timeOnSite != timeOnSite;
        this.timeOnSite = timeOnSite;
    }

    @WorkerThread
    public final long getLastBundleTime() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastBundleTime;
    }

    @WorkerThread
    public final void setLastBundleTime(long lastBundleTime) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastBundleTime != lastBundleTime;
        this.lastBundleTime = lastBundleTime;
    }

    @WorkerThread
    public final long getBundleIndexValue() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.bundleIndex;
    }

    @WorkerThread
    public final void setBundleIndex(long bundleIndex) {
        // The range check runs before the thread check; zero is accepted and any negative index is
        // rejected.
        Preconditions.checkArgument(bundleIndex >= 0);
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    @WorkerThread
    public final void nextBundleIndex() {
        this.owner.getScheduler().checkOnWorkerThread();
        // Example: from 2147483647 the sum is 2147483648, which exceeds the limit, so a warning
        // carrying the app id is logged and the index restarts at 0; from 41 it simply becomes 42.
        long index = this.bundleIndex + 1;
        // Wraps back to zero once the index passes the int range.
        if (index > 2147483647L) {
            this.owner.getLogger().getWarningLogger().log("Bundle index overflow. appId", Logger.wrapSensitive(this.appId));
            index = 0;
        }
        // Marked dirty without comparing old and new values, unlike the plain setters.
        this.dirty = true;
        this.bundleIndex = index;
    }

    @WorkerThread
    public final long getFirstOpenTime() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.firstOpenTime;
    }

    @WorkerThread
    public final void setFirstOpenTime(long firstOpenTime) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.firstOpenTime != firstOpenTime;
        this.firstOpenTime = firstOpenTime;
    }

    @WorkerThread
    public final long getLastPause() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastPause;
    }

    @WorkerThread
    public final void setLastPause(long lastPause) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastPause != lastPause;
        this.lastPause = lastPause;
    }

    @WorkerThread
    public final long getLastDispatchTime() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastDispatchTime;
    }

    @WorkerThread
    public final void setLastDispatchTime(long lastDispatchTime) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastDispatchTime != lastDispatchTime;
        this.lastDispatchTime = lastDispatchTime;
    }

    @WorkerThread
    public final boolean isDataCollectionDefault() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.dataCollectionDefault;
    }

    @WorkerThread
    public final void setDataCollectionDefault(boolean dataCollectionDefaultEnabled) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.dataCollectionDefault != dataCollectionDefaultEnabled;
        this.dataCollectionDefault = dataCollectionDefaultEnabled;
    }

    @Nullable
    @WorkerThread
    public final String getAppVersion() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.appVersion;
    }

    @WorkerThread
    public final void setAppVersion(@Nullable String appVersion) {
        this.owner.getScheduler().checkOnWorkerThread();
        // Empty strings are stored as null, so with null already stored, setAppVersion("")
        // compares null with null and leaves dirty unchanged.
        if (true == TextUtils.isEmpty(appVersion)) {
            appVersion = null;
        }
        this.dirty |= !Equality.areEqual(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    @Nullable
    @WorkerThread
    public final String getReferrer() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.referrer;
    }

    @WorkerThread
    public final void setReferrer(@Nullable String referrer) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.referrer, referrer);
        this.referrer = referrer;
    }

    @Nullable
    @WorkerThread
    public final String getDeepLink() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.deepLink;
    }

    @WorkerThread
    public final void setDeepLink(@Nullable String deepLink) {
        this.owner.getScheduler().checkOnWorkerThread();
        // Same empty-to-null rule as setAppVersion, so "" and null are one state here.
        if (true == TextUtils.isEmpty(deepLink)) {
            deepLink = null;
        }
        this.dirty |= !Equality.areEqual(this.deepLink, deepLink);
        this.deepLink = deepLink;
    }

    @Nullable
    @WorkerThread
    public final Boolean getAnalyticsEnabled() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.analyticsEnabled;
    }

    /**
     * null, TRUE and FALSE are three distinct states; moving from null to FALSE counts as a change
     * and sets dirty.
     */
    @WorkerThread
    public final void setAnalyticsEnabled(@Nullable Boolean analyticsEnabled) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.analyticsEnabled, analyticsEnabled);
        this.analyticsEnabled = analyticsEnabled;
    }

    // Returns the pending token and clears it.
    @Nullable
    @WorkerThread
    public final String consumePendingToken() {
        this.owner.getScheduler().checkOnWorkerThread();
        // The token must be read before setPendingToken(null); reversed, this would always return
        // null. The clearing call marks dirty only if a non-null token was present.
        String token = this.pendingToken;
        setPendingToken(null);
        return token;
    }

    @WorkerThread
    public final boolean isDeferredFlag() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.deferredFlag;
    }

    @WorkerThread
    public final void setDeferredFlag(boolean deferred) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.deferredFlag != deferred;
        this.deferredFlag = deferred;
    }

    @WorkerThread
    public final long getLastEventTime() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.lastEventTime;
    }

    @Nullable
    @WorkerThread
    public final String getInstallerPackage() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.installerPackage;
    }

    @WorkerThread
    public final void setInstallerPackage(@Nullable String installerPackage) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.installerPackage, installerPackage);
        this.installerPackage = installerPackage;
    }

    @WorkerThread
    public final void setPendingToken(@Nullable String pendingToken) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= !Equality.areEqual(this.pendingToken, pendingToken);
        this.pendingToken = pendingToken;
    }

    // Always returns zero.
    @WorkerThread
    public final long getZeroValue() {
        this.owner.getScheduler().checkOnWorkerThread();
        return 0L;
    }

    @Nullable
    @WorkerThread
    public final String getPendingToken() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.pendingToken;
    }

    @WorkerThread
    public final long getSessionCount() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.sessionCount;
    }

    @WorkerThread
    public final void setSessionCount(long sessionCount) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    @WorkerThread
    public final long getSessionId() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.sessionId;
    }

    @WorkerThread
    public final void setSessionId(long sessionId) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionId != sessionId;
        this.sessionId = sessionId;
    }

    @WorkerThread
    public final long getSessionStart() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.sessionStart;
    }

    @WorkerThread
    public final void setSessionStart(long sessionStart) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionStart != sessionStart;
        this.sessionStart = sessionStart;
    }

    @WorkerThread
    public final long getInstallTime() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.installTime;
    }

    @WorkerThread
    public final void setInstallTime(long installTime) {
        this.owner.getScheduler().checkOnWorkerThread();
        this.dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    @Nullable
    @WorkerThread
    public final List getEvents() {
        this.owner.getScheduler().checkOnWorkerThread();
        // Returns the stored list itself, not a copy, so edits made through it bypass the dirty
        // flag.
        return this.events;
    }

    @WorkerThread
    public final void setEvents(@Nullable List events) {
        this.owner.getScheduler().checkOnWorkerThread();
        // Equal lists leave both the flag and the stored instance untouched; otherwise a fresh
        // ArrayList copy is kept so later edits to the caller's list don't reach this record, and
        // null is stored as null.
        if (!Equality.areEqual(this.events, events)) {
            this.dirty = true;
            this.events = events != null ? new ArrayList<>(events) : null;
        }
    }

    @WorkerThread
    public final boolean isDirty() {
        this.owner.getScheduler().checkOnWorkerThread();
        return this.dirty;
    }

    @WorkerThread
    public final void clearDirty() {
        this.owner.getScheduler().checkOnWorkerThread();
        // Of the methods, only this one lowers the flag; setters only ever raise it.
        this.dirty = false;
    }
}
