package app.measurement;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

/**
 * Callback for events logged through the measurement SDK.
 *
 */
public interface EventListener2 {

  /**
   * Called for a logged event.
   *
   * @param origin Origin of the event.
   * @param name Name of the event.
   * @param params Event parameters.
   * @param timestamp Timestamp of the event.
   */
  @WorkerThread
  void onEvent(String origin, String name, Bundle params, long timestamp);
}
