package app.parcel;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A {@link Parcelable} written in the safe-parcel format.
 */
public interface SafeParcelable extends Parcelable
{
  /**
   * A special constant to represent a null value in a String field.
   */
  @NonNull
  public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
