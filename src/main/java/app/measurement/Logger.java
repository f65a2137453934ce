/*
 * Holds loggers for Android priorities 2 through 6 and writes messages to logcat, forwarding
 * warnings and errors to a remote log through the app's scheduler. Each PrefixedLogger field
 * carries this Logger, a fixed priority and two flags. logInternal writes a local line when
 * Log.isLoggable allows and, unless skipped, posts a RemoteLogTask. formatMessage and
 * stringifyValue turn a message and up to three values into text, with a redact mode that hides
 * most values. Every Log call takes its tag from getAppTag, which is resolved once under the
 * object's lock.
 */
package app.measurement;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;

import app.connection.Preconditions;

public final class Logger extends InitializableComponent2 {
    /**
     * Start at 0 and -1 until set, for example through setPrefixChar and setTimestamp below.
     */
    public char prefixChar = 0;
    public long timestamp = -1;

    public Logger(AppConfig appConfig) {
        super(appConfig);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /**
     * Null stays null; any other string is boxed in a StringHolder, which stringifyValue prints
     * through StringHolder.getText instead of the "-" that redaction gives other objects.
     */
    public static Object wrapSensitive(String str) {
        if (str == null) {
            return null;
        }
        return new StringHolder(str);
    }

    /**
     * The number is the Android priority (6 error, 5 warn, 4 info, 3 debug, 2 verbose); the third
     * argument is true for the sensitive variants and the fourth for the exception variants.
     */
    public final PrefixedLogger errorLogger = new PrefixedLogger(this, 6, false, false);
    public final PrefixedLogger sensitiveErrorLogger = new PrefixedLogger(this, 6, true, false);

    public final PrefixedLogger exceptionErrorLogger = new PrefixedLogger(this, 6, false, true);

    public final PrefixedLogger warnLogger = new PrefixedLogger(this, 5, false, false);
    public final PrefixedLogger sensitiveWarnLogger = new PrefixedLogger(this, 5, true, false);

    public final PrefixedLogger exceptionWarnLogger = new PrefixedLogger(this, 5, false, true);

    public final PrefixedLogger infoLogger = new PrefixedLogger(this, 4, false, false);

    public final PrefixedLogger debugLogger = new PrefixedLogger(this, 3, false, false);


    public final PrefixedLogger verboseLogger = new PrefixedLogger(this, 2, false, false);

    public final PrefixedLogger getErrorLogger() {
        return errorLogger;
    }


    public final PrefixedLogger getDebugLogger() {
        return debugLogger;
    }

    public final PrefixedLogger getExceptionErrorLogger() {
        return exceptionErrorLogger;
    }

    public final PrefixedLogger getExceptionWarnLogger() {
        return exceptionWarnLogger;
    }


    public final PrefixedLogger getInfoLogger() {
        return infoLogger;
    }

    public final PrefixedLogger getSensitiveErrorLogger() {
        return sensitiveErrorLogger;
    }

    public final PrefixedLogger getVerboseLogger() {
        return verboseLogger;
    }

    public final PrefixedLogger getWarningLogger() {
        return warnLogger;
    }

    public final PrefixedLogger getSensitiveWarnLogger() {
        return sensitiveWarnLogger;
    }

    @GuardedBy("this")
    public String appTag;

    /**
     * Returns the appTag passed to Log.isLoggable and Log.println calls.
     */
    public final String getAppTag() {
        // The override wins, otherwise the app info provider's default is used. If both are null,
        // checkNotNull throws and the field stays null, so the next call tries again.
        synchronized (this) {
            if (appTag == null) {
                if (((MeasurementServiceBase)this).app.getAppTagOverride() != null) {
                    appTag = ((MeasurementServiceBase)this).app.getAppTagOverride();
                } else {
                    appTag = ((MeasurementServiceBase)this).app.getAppInfoProvider().getDefaultAppTag();
                }
            }
            Preconditions.checkNotNull(appTag);
            return appTag;
        }
    }

    public final void logInternal(int priority, boolean skipLocal, boolean skipRemote,
            String msg, Object p1, Object p2, Object p3) {
        // The local line is never redacted; the second getAppTag call returns the cached tag.
        if (!skipLocal && Log.isLoggable(getAppTag(), priority)) {
            Log.println(priority, getAppTag(), formatMessage(false, msg, p1, p2, p3));
        }
        // Only warnings and above (Log.WARN is 5) go remote, and a null message is rejected only
        // on this path.
        if (skipRemote || priority < 5) {
            return;
        }
        Preconditions.checkNotNull(msg);
        SessionTracker schedulerInstance = ((MeasurementServiceBase)this).app.getScheduler();
        // Without a ready scheduler the remote copy is dropped, and a note is written locally at
        // error priority instead.
        if (schedulerInstance == null) {
            Log.println(6, getAppTag(), "Scheduler not set. Not logging error/warn");
            return;
        }
        if (!schedulerInstance.isInitialized()) {
            Log.println(6, getAppTag(), "Scheduler not initialized. Not logging error/warn");
            return;
        }

        // Priorities of 9 and above are passed on as 8
        if (priority >= 9) {
            priority = 8;
        }

        schedulerInstance.post(new RemoteLogTask(this, priority, msg, p1, p2, p3));
    }

    /**
     * Cuts at the last '.', so "app.measurement.Logger" gives "app.measurement"; a name with no
     * dot comes back whole, and null or empty gives "".
     */
    public static String stripClassName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int lastIndexOf = name.lastIndexOf(46);
        return lastIndexOf == -1 ? name : name.substring(0, lastIndexOf);
    }

    public static char getPrefixChar(Logger logger) {
        return logger.prefixChar;
    }

    /**
     * Joins the message and the non-empty formatted values, separating the message with ": "
     * and the values with ", ".
     */
    public static String formatMessage(boolean redact, String message, Object arg1, Object arg2, Object arg3) {
        if (message == null) {
            message = "";
        }
        // Example: ("Upload failed", 3, null, "x") gives "Upload failed: 3, x", and an empty
        // message with values "a" and "b" gives "a, b".
        String text1 = stringifyValue(redact, arg1);
        String text2 = stringifyValue(redact, arg2);
        String text3 = stringifyValue(redact, arg3);
        StringBuilder sb = new StringBuilder();
        String separator = "";
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            separator = ": ";
        }
        if (!TextUtils.isEmpty(text1)) {
            sb.append(separator);
            sb.append(text1);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(text2)) {
            sb.append(separator);
            sb.append(text2);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(text3)) {
            sb.append(separator);
            sb.append(text3);
        }
        return sb.toString();
    }

    public static String stringifyValue(boolean redact, Object value) {
        if (value == null) {
            return "";
        }
        // Integers become Longs so that both follow the same redaction rule.
        if (value instanceof Integer) {
            value = Long.valueOf((long) ((Integer)value).intValue());
        }
        boolean isLong = value instanceof Long;
        if (isLong) {
            if (!redact) {
                return value.toString();
            }
            Long longValue = (Long) value;
            // Values under 100 in magnitude stay as they are; larger ones become the range of
            // numbers with the same digit count, so 12345 gives "10000...99999" and -250 gives
            // "-100...-999".
            if (Math.abs(longValue.longValue()) < 100) {
                return value.toString();
            }
            String sign = value.toString().charAt(0) == '-' ? "-" : "";
            String abs = String.valueOf(Math.abs(longValue.longValue()));
            return sign + Math.round(Math.pow(10.0, abs.length() - 1)) + "..." + sign
                    + Math.round(Math.pow(10.0, abs.length()) - 1.0);
        } else if (value instanceof Boolean) {
            return value.toString();
        } else if (value instanceof Throwable) {
            // Redaction keeps only the class name and drops the message that toString adds. After
            // ": ", the first non-native frame whose class shares AppConfig's package is appended,
            // if one exists.
            StringBuilder sb = new StringBuilder(redact ? value.getClass().getName() : value.toString());
            String stripClassName = stripClassName(AppConfig.class.getCanonicalName());
            StackTraceElement[] stackTrace = ((Throwable)value).getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (i < length) {
                StackTraceElement stackTraceElement = stackTrace[i];
                if (stackTraceElement.isNativeMethod()) {
                    i++;
                    continue;
                }
                String className = stackTraceElement.getClassName();
                // Frames with a null class or from another package are skipped, and the loop stops
                // at the first match.
                if (className == null || !stripClassName(className).equals(stripClassName)) {
                    i++;
                } else {
                    sb.append(": ");
                    sb.append(stackTraceElement);
                    break;
                }
            }
            return sb.toString();
        } else if (value instanceof StringHolder) {
            return StringHolder.getText((StringHolder)value);
        } else {
            // Booleans are shown even when redacting; any other type prints through toString, or
            // as "-" under redaction.
            return redact ? "-" : value.toString();
        }
    }

    public static long getTimestamp(Logger logger) {
        return logger.timestamp;
    }

    public static void setTimestamp(Logger logger, long value) {
        logger.timestamp = value;
    }

    public static void setPrefixChar(Logger logger, char c) {
        logger.prefixChar = c;
    }
}
