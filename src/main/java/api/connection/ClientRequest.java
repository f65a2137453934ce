package api.connection;

/** A request that a client takes part in and reports back to when its part is done. */
public interface ClientRequest {
    void onComplete();
}
