/*
 * Outcome of a certificate check, holding a success flag, a status code, a message and an optional
 * cause. The failure and failureWithCause factories use code 1, SUCCESS uses code 3, and
 * logIfNotSuccess reports only failures.
 */
package app.certificate;

import android.util.Log;

import androidx.annotation.NonNull;

public class CertResult {
    public static final CertResult SUCCESS = new CertResult(true, 3, 1, null, null);
    public final boolean success;
    public final int statusCode;
    public final String message;
    public final Throwable cause;

    public CertResult(boolean success, int code, int priority, String message, Throwable error) {
        this.success = success;
        statusCode = code;
        this.message = message;
        cause = error;
    }

    // Ignores all its arguments and builds a plain failure result.
    public CertResult(boolean success, int code, int priority, String message, Throwable error, EmptyHolder holder) {
        this(false, 1, 5, null, null);
    }

    @Deprecated
    public static CertResult getSuccess() {
        return SUCCESS;
    }

    public static CertResult failure(@NonNull String message) {
        return new CertResult(false, 1, 5, message, null);
    }

    public static CertResult failureWithCause(@NonNull String message, @NonNull Throwable cause) {
        return new CertResult(false, 1, 5, message, cause);
    }

    /**
     * Builds a successful result whose status code is the argument.
     */
    public static CertResult withStatusCode(int message) {
        return new CertResult(true, message, 1, null, null);
    }

    /**
     * Builds a failure with a caller-chosen code; the tag becomes the message.
     */
    public static CertResult create(int priority, int code, @NonNull String tag, Throwable error) {
        return new CertResult(false, code, priority, tag, error);
    }

    public String getMessage() {
        return message;
    }

    public final void logIfNotSuccess() {
        // Logs only failed results, and only when debug level 3 is enabled for the tag.
        if (success || !Log.isLoggable("GoogleCertificatesRslt", 3)) return;
        // Calls getMessage instead of reading the field, so subclasses such as LazyMessageResult
        // can supply the text.
        if (cause == null) Log.d("GoogleCertificatesRslt", getMessage());
        else Log.d("GoogleCertificatesRslt", getMessage(), cause);
    }
}
