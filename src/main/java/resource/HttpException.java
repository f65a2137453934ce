package resource;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * A specific subclass of {@link IOException} for use when an HTTP request
 * returns an unsuccessful status code.
 */
public final class HttpException extends IOException {
    public final int statusCode;

    /**
     * @param statusCode The HTTP status code.
     */
    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, /*cause=*/ null);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        // The status code is kept in a field and also added to the message. For example, 404 gives
        // "Http request failed, status code: 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }

}
