package app.certificate;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set while an availability notification waits to be acted on. */
public final class NotificationFlag {

    public static final AtomicBoolean pending = new AtomicBoolean();

    private NotificationFlag() {
    }
}
