/*
 * Helpers for cast media notifications. Four selectors pick the forward or rewind icon and title
 * resource for a seek step, using dedicated variants for exactly 10000 and 30000 ms and a generic
 * resource for any other step. Two wrappers call a NotificationActionsService and turn a
 * RemoteException into a logged error and a null result. Every member is static, and the only
 * shared state is the logger.
 */
package app.cast.session;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

import app.cast.media.NotificationActionsService;
import app.cast.media.NotificationOptions;
import cast.media.CastLogger;

public final class MediaSessionUtils {

    /** A logger for managing log messages. */
    public static final CastLogger LOGGER =
            new CastLogger("MediaSessionUtils");

    /**
     * Returns the drawable resource for the forward action matching the given seek step.
     */
    public static int getForwardIconResId(
            NotificationOptions notificationOptions, long appliedSeekStepMs) {
        // The match is exact and in milliseconds. 10000 picks the 10-second variant, while 15000
        // or 10001 fall through to the generic forward icon.
        if (appliedSeekStepMs == 10000) {
            return notificationOptions.getForward10DrawableResId();
        } else if (appliedSeekStepMs == 30000) {
            return notificationOptions.getForward30DrawableResId();
        } else {
            return notificationOptions.getForwardDrawableResId();
        }
    }

    /**
     * Returns the string resource for the forward action matching the given seek step.
     */
    public static int getForwardTitleResId(
            NotificationOptions notificationOptions, long appliedSeekStepMs) {
        // Uses the same step rule as the icon selector, so a given step always gets a matching
        // title and icon.
        if (appliedSeekStepMs == 10000) {
            return notificationOptions.getForward10StringResId();
        } else if (appliedSeekStepMs == 30000) {
            return notificationOptions.getForward30StringResId();
        } else {
            return notificationOptions.getForwardStringResId();
        }
    }

    /**
     * Returns the drawable resource for the rewind action matching the given seek step.
     */
    public static int getRewindIconResId(
            NotificationOptions notificationOptions, long appliedSeekStepMs) {
        // Rewind uses the positive step value too, so callers pass the magnitude and not a negated
        // step.
        if (appliedSeekStepMs == 10000) {
            return notificationOptions.getRewind10DrawableResId();
        } else if (appliedSeekStepMs == 30000) {
            return notificationOptions.getRewind30DrawableResId();
        } else {
            return notificationOptions.getRewindDrawableResId();
        }
    }

    /**
     * Returns the string resource for the rewind action matching the given seek step.
     */
    public static int getRewindTitleResId(
            NotificationOptions notificationOptions, long appliedSeekStepMs) {
        // Uses the same three-way split as the rewind icon, which keeps the title and icon
        // consistent.
        if (appliedSeekStepMs == 10000) {
            return notificationOptions.getRewind10StringResId();
        } else if (appliedSeekStepMs == 30000) {
            return notificationOptions.getRewind30StringResId();
        } else {
            return notificationOptions.getRewindStringResId();
        }
    }

    /**
     * Returns null when the remote call fails, so callers must handle null as well as whatever the
     * service itself returns.
     */
    @Nullable
    public static int[] getCompactViewActionIndices(NotificationActionsService service) {
        try {
            return service.getCompactViewIndices();
        } catch (RemoteException e) {
            // The log names both the helper and the service class, which places the failure
            // without a stack search.
            LOGGER.errorThrowable(e,
                    "Unable to call %s on %s.",
                    "getCompactViewActionIndices",
                    NotificationActionsService.class.getSimpleName());
        }
        return null;
    }


    @Nullable
    public static List getNotificationActions(NotificationActionsService service) {
        try {
            return service.getImageData();
        } catch (RemoteException e) {
            LOGGER.errorThrowable(e,
                    "Unable to call %s on %s.",
                    "getNotificationActions",
                    NotificationActionsService.class.getSimpleName());
        }
        return null;
    }


}
