/*
 * Continuation that unwraps a finished task into its Bundle result. On failure it logs the cause
 * at debug level and throws an IOException with the message "SERVICE_NOT_AVAILABLE" and the task's
 * exception as its cause.
 */
package cast.ipc;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import app.tasks.Continuation;
import app.tasks.Task;

public final class BundleResponseParser implements Continuation {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final BundleResponseParser INSTANCE = new BundleResponseParser();

  @Override
  public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
