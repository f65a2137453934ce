/*
 * Converts SafeParcelable objects to and from raw Parcel bytes, Base64 text and Intent extras.
 * toBytes marshalls whatever the item writes into a pooled Parcel, and fromBytes unmarshalls bytes
 * into a pooled Parcel and hands it to the supplied creator; the string and Intent helpers only
 * wrap these two.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.connection.Preconditions;

import app.util.Base64Utils;

public final class ParcelBytes {

    @NonNull
    public static <T extends SafeParcelable> T fromBytes(@NonNull byte[] data, @NonNull Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // Rewinds to the start so the creator reads from the first unmarshalled byte.
        parcel.setDataPosition(0);
        T item = creator.createFromParcel(parcel);
        // The Parcel goes back to the pool only after the creator has finished reading it.
        parcel.recycle();
        return item;
    }

    @NonNull
    public static <T extends SafeParcelable> T fromEncodedString(@NonNull String encoded, @NonNull Parcelable.Creator<T> creator) {
        return fromBytes(Base64Utils.decode(encoded), creator);
    }

    @NonNull
    public static <T extends SafeParcelable> byte[] toBytes(@NonNull T item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    public static <T extends SafeParcelable> void putInIntent(@NonNull T item, @NonNull Intent intent, @NonNull String key) {
        intent.putExtra(key, toBytes(item));
    }

    @NonNull
    public static <T extends SafeParcelable> String toEncodedString(@NonNull T item) {
        return Base64Utils.encode(toBytes(item));
    }
}
