/*
 * Abstract base whose subclasses supply a single no-argument onComplete action.
 */
package app.cast;

public abstract class ProxyCallback {
  public ProxyCallback() {}

  public abstract void onComplete();
}
