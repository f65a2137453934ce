package app.advertising;

/**
 * Holds the default delegate.
 */
public final class DefaultSinkHolder {

    /** The current delegate, a no-op one by default. */
    public static volatile ConnectionTask sink = new NoOpSinkDelegate();

  /** No-op. */
  public static void setLevel(int level) {
  }

  /** No-op. */
  public static void reset() {
  }

}
