package app.analytics.frontend;

/** Supplies a value on demand. */
public interface ValueSupplier2 {

  Object get();
}
