/*
 * Callback receiving an event's origin, name and parameter bundle.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener3 {
    void onEvent(String origin, String name, Bundle params);
}
