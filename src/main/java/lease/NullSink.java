package lease;

/**
 * A Sink which does nothing.
 */
public final class NullSink implements Sink {

    /**
     * The params are not kept, so null is accepted, as the registry passes.
     */
    public NullSink(SinkParams params) {
    }

}
