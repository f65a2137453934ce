package dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    /**
     * The QueueState argument is ignored; cursor stays null until assigned.
     */
    public CursorHolder(QueueState queueState) {
    }
}
