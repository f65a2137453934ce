package installations.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tasks.Task;

/**
 * The Interface for retrieving the current installation ID.
 */
public interface InstallationIdProvider {

  /** Listener registered through {@link #addIdChangeListener}. */
  interface IdChangeListener {}

  /**
   * Returns the current installation Id.
   *
   * @return the current installation Id
   */
  @NonNull
  Task<String> getId();

  /**
   * Returns the current installation token.
   *
   * @return The current installation token, or {@code null}
   */
  @Nullable
  String getToken();

  /**
   * Adds an {@link IdChangeListener}.
   */
  void addIdChangeListener(IdChangeListener idChangeListener);
}
