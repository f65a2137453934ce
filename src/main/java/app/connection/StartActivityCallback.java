/*
 * Holds an intent, an activity and a request code; launch starts the intent for a result from that
 * activity, and a null intent makes launch do nothing.
 */
package app.connection;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityCallback extends ActivityLauncher2 {
  public final Intent intent;
  public final Activity activity;
  public final int requestCode;

  public StartActivityCallback(Intent intent, Activity activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void launch() {
    if (this.intent != null) {
      this.activity.startActivityForResult(this.intent, this.requestCode);
    }
  }
}
