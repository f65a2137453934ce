package app.analytics.frontend;

import android.content.Context;

/** Provides the Android context and a value supplier for reading flags. */
public abstract class FlagContext {

  public abstract Context getContext();

  public abstract ValueSupplier2 getValueSupplier();

}
