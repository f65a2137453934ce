/*
 * Holds one cast session's analytics state and persists it to SharedPreferences under keys
 * prefixed "analytics_session_". create starts a session with the next in-process index and a
 * random request id. saveTo writes eleven fields and restoreFrom reads the same eleven back,
 * returning null when nothing was saved. namespace, receiverId, resultType, sessionFlags and
 * sessionName are never written, so after a restore they come back at their defaults.
 */
package app.analytics;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.security.SecureRandom;

/**
 * The analytics record of one cast session, kept in the preferences between app runs.
 */
public final class AnalyticsSession {
    private static final String PREFIX = "analytics_session_";
    /**
     * Kept only in memory, so each new process numbers sessions from 1 again, while a restored
     * session keeps its saved index.
     */
    public static long nextSessionIndex = 1L;

    public long sessionIndex;
    public long requestId;
    public int sequence;
    public boolean isBackground;
    public int sessionType;
    public int resultType;
    public int sessionFlags;
    @Nullable public String applicationId;
    @Nullable public String receiverSessionId;
    @Nullable public String sessionId;
    @Nullable public String namespace;
    @Nullable public String receiverId;
    @Nullable public String deviceId;
    @Nullable public String deviceName;
    @Nullable public String deviceModel;
    public String sessionName = "";

    /** A new session with the next index and a random request id. */
    public static AnalyticsSession create(boolean isBackground) {
        AnalyticsSession session = new AnalyticsSession();
        // Post-increment: the first session in a process gets index 1 and leaves the counter at 2.
        session.sessionIndex = nextSessionIndex++;
        // A fresh SecureRandom for each session; the id can be any long, negatives included.
        session.requestId = new SecureRandom().nextLong();
        session.isBackground = isBackground;
        return session;
    }

    /** The saved session, or null when none was saved. */
    @Nullable
    public static AnalyticsSession restoreFrom(SharedPreferences preferences) {
        // applicationId is the presence marker. SharedPreferences treats putString with null as
        // removing the key, so a session saved with a null applicationId reads back as absent.
        if (!preferences.contains(PREFIX + "applicationId")) {
            return null;
        }
        AnalyticsSession session = new AnalyticsSession();
        session.applicationId = preferences.getString(PREFIX + "applicationId", null);
        session.receiverSessionId = preferences.getString(PREFIX + "receiverSessionId", null);
        session.sessionId = preferences.getString(PREFIX + "sessionId", null);
        session.deviceId = preferences.getString(PREFIX + "deviceId", null);
        session.deviceName = preferences.getString(PREFIX + "deviceName", null);
        session.deviceModel = preferences.getString(PREFIX + "deviceModel", null);
        // Numeric and boolean keys that are missing fall back to 0 and false.
        session.sessionIndex = preferences.getLong(PREFIX + "sessionIndex", 0L);
        session.requestId = preferences.getLong(PREFIX + "requestId", 0L);
        session.sequence = preferences.getInt(PREFIX + "sequence", 0);
        session.sessionType = preferences.getInt(PREFIX + "sessionType", 0);
        session.isBackground = preferences.getBoolean(PREFIX + "isBackground", false);
        return session;
    }

    public void saveTo(SharedPreferences preferences) {
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        preferences.edit()
                .putString(PREFIX + "applicationId", this.applicationId)
                .putString(PREFIX + "receiverSessionId", this.receiverSessionId)
                .putString(PREFIX + "sessionId", this.sessionId)
                .putString(PREFIX + "deviceId", this.deviceId)
                .putString(PREFIX + "deviceName", this.deviceName)
                .putString(PREFIX + "deviceModel", this.deviceModel)
                .putLong(PREFIX + "sessionIndex", this.sessionIndex)
                .putLong(PREFIX + "requestId", this.requestId)
                .putInt(PREFIX + "sequence", this.sequence)
                .putInt(PREFIX + "sessionType", this.sessionType)
                .putBoolean(PREFIX + "isBackground", this.isBackground)
                .apply();
    }
}
