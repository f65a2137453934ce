/*
 * Builds the user-facing title, message, button label and notification texts for a Play services
 * availability error code, with the app's label put into the messages. Codes 1, 2 and 3 get their
 * own wording for install, update and enable. Code 18 gets its own message only. Every other code
 * gets a generic message, an OK button and no dialog title.
 */
package app.connection;

import android.content.Context;

import androidx.annotation.Nullable;

/** Texts of the Play services availability dialog and notification, by error code. */
public final class ErrorStrings {

    private ErrorStrings() {
    }

    private static String appName(Context context) {
        // loadLabel returns a CharSequence, and String.valueOf turns it into text that can be
        // joined to other strings.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getErrorMessage(Context context, int errorCode) {
        String app = appName(context);
        switch (errorCode) {
            case 1:
                return app + " won't run without Google Play services, which are missing from your device.";
            case 2:
                return app + " won't run unless you update Google Play services.";
            case 3:
                return app + " won't run unless you enable Google Play services.";
            case 18:
                return app + " won't run while Google Play services are being updated.";
            default:
                // Any code not listed, including 0, falls back to the generic try-again message.
                return app + " is having trouble with Google Play services. Please try again.";
        }
    }

    @Nullable
    public static String getErrorButtonText(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return "OK";
        }
    }

    @Nullable
    public static String getErrorTitle(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Get Google Play services";
            case 2:
                return "Update Google Play services";
            case 3:
                return "Enable Google Play services";
            default:
                // Null for codes that have no title of their own; getNotificationTitle replaces
                // null with a generic title.
                return null;
        }
    }

    public static String getNotificationTitle(Context context, int errorCode) {
        String title = getErrorTitle(context, errorCode);
        // For example, code 2 gives "Update Google Play services", while code 18 has no title of
        // its own and gets "Google Play services error".
        return title != null ? title : "Google Play services error";
    }

    public static String getNotificationText(Context context, int errorCode) {
        // The notification body reuses the dialog message, so for code 18 it says the app won't
        // run while the services are being updated.
        return getErrorMessage(context, errorCode);
    }

    public static String getChannelName(Context context) {
        return "Google Play services availability";
    }
}
