/*
 * Exposes a shared instance through INSTANCE, and the class declares no other state.
 */
package app.cast;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
