/*
 * Base for measurement components that need the shared AppConfig. Each ServiceProvider getter and
 * the two helper methods forward directly to the app or its scheduler, and the class holds no
 * state of its own.
 */
package app.measurement;

import android.content.Context;

import app.common.Settings;
import app.connection.Preconditions;

public class MeasurementServiceBase implements ServiceProvider {
  public final AppConfig app;

  /**
   * @param app App instance
   */
  public MeasurementServiceBase(AppConfig app) {
    // Rejecting a null app here lets every forwarding method dereference it without checks.
    Preconditions.checkNotNull(app);
    this.app = app;
  }

  @Override
  public final Settings getSettings() {
    return app.getSettings();
  }

  @Override
  public final Logger getLogger() {
    return app.getLogger();
  }

  @Override
  public final SessionTracker getScheduler() {
    return app.getScheduler();
  }

  @Override
  public final Context getContext() {
    return app.getContext();
  }

  @Override
  public final MainThreadChecker getExecutor() {
    return app.getExecutor();
  }

  /**
   * Delegates to the app's session tracker.
   */
  public void ensureInitialized() {
    app.getScheduler().startSession();
  }

  /**
   * Delegates to the app's session tracker.
   */
  public void checkWorkerThread() {
    app.getScheduler().checkOnWorkerThread();
  }
}
