/*
 * Parcelable request carrying a package name, three flags and a Context. The Context travels as a
 * binder made by ObjectWrappers and is unwrapped again in the constructor. writeToParcel emits
 * fields 1 to 5, which ConnectionRequestCreator reads back by the same ids.
 */
package app.certificate;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.dynamic.IObjectWrapper;
import app.dynamic.ObjectWrappers;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ConnectionRequest extends AbstractSafeParcelable {

   public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ConnectionRequestCreator();

   public final boolean checkedSignature;
   public final Context context;
   public final String packageName;
   public final boolean pendingSignature;
   public final boolean testKeysAllowed;

   public ConnectionRequest(String str, boolean z, boolean z2, IBinder iBinder, boolean z3) {
      this.packageName = str;
      this.testKeysAllowed = z;
      this.pendingSignature = z2;
      // The binder must wrap a Context, because the unwrapped object is cast straight to Context.
      this.context = (Context) ObjectWrappers.unwrap(IObjectWrapper.Stub.asInterface(iBinder));
      this.checkedSignature = z3;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // endObjectHeader takes the position returned here to close the object once all five fields
      // are written.
      int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeStringField(parcel, 1, this.packageName, false);
      ParcelWriter.writeBooleanField(parcel, 2, this.testKeysAllowed);
      ParcelWriter.writeBooleanField(parcel, 3, this.pendingSignature);
      ParcelWriter.writeBinderField(parcel, 4, (IBinder) ObjectWrappers.wrap(this.context), false);
      ParcelWriter.writeBooleanField(parcel, 5, this.checkedSignature);
      ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
   }
}
