/*
 * ApiClient subclass whose message field always holds one fixed text, stating that connectionless
 * clients do not support the called method.
 */
package api.connection;

import app.api.ApiClient;

public class ConnectionlessException extends ApiClient {

    public final String message;

    public ConnectionlessException(String message) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
