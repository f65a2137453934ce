package lease;

/**
 * Holds the currently registered sink.
 */
public final class SinkRegistry {

    public static final Sink DEFAULT_SINK = new NullSink(null);

    /** The current sink. */
    public static volatile Sink sink = SinkRegistry.DEFAULT_SINK;

  /** Get the currently registered sink. */
  public static Sink getSink() {
      // This is a volatile read, so a sink assigned on another thread is seen here.
      return SinkRegistry.sink;
    }

}
