package app.analytics.frontend;

import android.os.Bundle;

/** Receives the result of a measurement call; null when the call could not be made. */
public interface ResultCallback {
    void onResult(Bundle result);
}
