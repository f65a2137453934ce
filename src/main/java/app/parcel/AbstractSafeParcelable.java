package app.parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
  /**
   * Returns a bit mask indicating the set of special object types marshalled by the
   * parcelable.
   *
   * @return Always returns <code>0</code> and cannot be overridden.
   */
  @Override
  public final int describeContents() {
    // This method is final, so no subclass can report special contents such as file descriptors.
    return 0;
  }

}
