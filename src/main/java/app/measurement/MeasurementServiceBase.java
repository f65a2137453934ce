package app.measurement;

import android.content.Context;

import app.connection.Preconditions;
import app.util.UserMetadataCreator;

public class MeasurementServiceBase implements ServiceProvider {
  public final AppConfig app;

  /**
   * @param app App instance
   */
  public MeasurementServiceBase(AppConfig app) {
    // A null app fails at construction instead of on first use in startSession or endSession.
    Preconditions.checkNotNull(app);
    this.app = app;
  }

  @Override
  public final AppSettings getSettings() {
    throw null;
  }

  @Override
  public final Logger getLogger() {
    throw null;
  }

  @Override
  public final SessionTracker getSessionTracker() {
    throw null;
  }

  @Override
  public final Context getContext() {
    throw null;
  }

  @Override
  public final UserMetadataCreator getExecutor() {
    throw null;
  }

  /**
   * Delegates to the app's session tracker.
   */
  public void startSession() {
    // Both methods act on the same tracker obtained from app, so start and end here pair up with
    // any direct tracker calls.
    app.getSessionTracker().startSession();
  }

  /**
   * Delegates to the app's session tracker.
   */
  public void endSession() {
    app.getSessionTracker().endSession();
  }
}
