/*
 * Provides one eagerly created instance through a static field and getInstance.
 */
package app.auth;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }
}
