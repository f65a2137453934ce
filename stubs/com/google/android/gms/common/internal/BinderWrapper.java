// Stand-in for Google Play services' BinderWrapper, written from the project's callers: a
// Parcelable that carries one binder, so a binder can travel inside a Bundle.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BinderWrapper implements Parcelable {

    public static final Parcelable.Creator<BinderWrapper> CREATOR = new Parcelable.Creator<BinderWrapper>() {
        @Override
        public BinderWrapper createFromParcel(Parcel parcel) {
            return new BinderWrapper(parcel.readStrongBinder());
        }

        @Override
        public BinderWrapper[] newArray(int size) {
            return new BinderWrapper[size];
        }
    };

    @Nullable
    private final IBinder binder;

    public BinderWrapper(@Nullable IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeStrongBinder(binder);
    }
}
