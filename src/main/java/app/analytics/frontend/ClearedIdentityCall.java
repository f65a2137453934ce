package app.analytics.frontend;

import android.os.Binder;

/** Runs a supplier, retrying with a cleared calling identity if it is refused. */
public final class ClearedIdentityCall {
  /** Allows a flag read to be run with a cleared identity if it initially fails. */
  public static Object runWithClearedIdentity(ValueSupplier supplier) {
    Object object;
    try {
      object = supplier.get();
    } catch (SecurityException e) {
      // Retry as this process rather than the calling one.
      long ident = Binder.clearCallingIdentity();
      try {
        object = supplier.get();
      } finally {
        Binder.restoreCallingIdentity(ident);
      }
    }
    return object;
  }
}
