/*
 * Parcelable request carrying a version, an optional accessor binder, a ConnectionResult and two
 * flags. writeToParcel encodes them as safe-parcel fields 1 to 5, and ResolveAccountRequestCreator
 * reads them back by the same ids.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.certificate.ConnectionResult;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResolveAccountRequest> CREATOR =
      new ResolveAccountRequestCreator();

  public final int version;
  @Nullable
  public final IBinder accessor;
  public final ConnectionResult account;
  public final boolean resolveAccount;
  public final boolean saveDefaultAccount;

  /**
   * Parameters map by position: the int becomes version, the binder becomes accessor, the
   * ConnectionResult becomes the account field, and the two flags follow in order.
   */
  public ResolveAccountRequest(
      int account, @Nullable IBinder accountAccessor, ConnectionResult accountHolder, boolean resolved, boolean defaultAccount) {
    this.version = account;
    this.accessor = accountAccessor;
    this.account = accountHolder;
    this.resolveAccount = resolved;
    this.saveDefaultAccount = defaultAccount;
  }

  public final ConnectionResult getAccountHolder() {
    return this.account;
  }

  @Nullable
  public final AccountAccessor getAccountAccessor() {
    // Wraps the stored binder as an AccountAccessor on each call; a null binder gives null rather
    // than a wrapper.
    return this.accessor == null ? null : AccountAccessor.AccountAccessorStub.asInterface(this.accessor);
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (other == null) {
      return false;
    }
      if (this == other) {
        return true;
    }
      if (!(other instanceof ResolveAccountRequest)) {
          return false;
      }

    ResolveAccountRequest request = (ResolveAccountRequest) other;
    // Only account and accessor are compared, so version and both flags are ignored. Two requests
    // that differ only in their flags are therefore equal. account must be non-null here, or this
    // call throws a NullPointerException.
    return this.account.equals(request.account)
        && ObjectUtils.areObjectsEqual(this.getAccountAccessor(), request.getAccountAccessor());
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Field ids must stay in step with the creator. The returned position is needed to close the
    // object header at the end.
    int position = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeIntField(out, 1, this.version);
    ParcelWriter.writeBinderField(out, 2, this.accessor, false);
    ParcelWriter.writeParcelableField(out, 3, this.account, flags, false);
    ParcelWriter.writeBooleanField(out, 4, this.resolveAccount);
    ParcelWriter.writeBooleanField(out, 5, this.saveDefaultAccount);
    ParcelWriter.endObjectHeader(out, position);
  }
}
