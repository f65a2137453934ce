/*
 * Exception carrying a message and cause; the integer argument is not kept.
 */
package cast.ipc;

import androidx.annotation.Nullable;

public final class CacheStore extends Exception {
  public CacheStore(int i, @Nullable String str, @Nullable Throwable th) {
    super(str, th);
  }
}
