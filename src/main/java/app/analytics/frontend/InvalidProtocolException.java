package app.analytics.frontend;

import java.io.IOException;

/** Thrown when input is not a valid message. */
public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
