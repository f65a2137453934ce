package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Task that reads an integer flag value for the app and hands it to waiting callers
public final class AppInstanceIdFetchTask implements Runnable {
  public final ConsentTarget eventManager;
  public final AtomicReference resultHolder;

  public AppInstanceIdFetchTask(
      ConsentTarget manager,
      AtomicReference resultHolder
  ) {
    this.eventManager = manager;
    this.resultHolder = resultHolder;
  }

  @Override
  public final void run() {
    // Set and notify happen under the reference's monitor; if reading the flag throws, the caller
    // is still woken and finds the old value.
    synchronized (resultHolder) {
      try {
        ConfigStore config = eventManager.app.getConfig();
        String appId = eventManager.app.getAppInfoProvider().getGoogleAppId();
        // The stored result is the integer flag value read for this app id.
        resultHolder.set(config.getIntFlagValue(appId, FlagRegistry.testIntFlag));
      } finally {
        // Wake the callers waiting for the result
        resultHolder.notify();
      }
    }
  }
}
