package auth.internal;

/**
 * Answer of one backend call: the parsed response, or the server's error string.
 */
public interface ResponseCallback extends ExecutionContext {
    void onSuccess(Object result);
}
