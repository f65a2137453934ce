/*
 * Checked exception used by the analytics logger; ensureAvailable throws it when the client
 * provider yields null.
 */
package app.analytics2;

public class AnalyticsException extends Exception {

  /**
   * Wraps an existing exception.
   */
  public AnalyticsException(String message, Exception ex) {
    super(message, ex);
  }

  public AnalyticsException(String error) {
    super(error);
  }
}
