package lease;

/** Params that control a sink. */
public final class SinkParams {
}
