/*
 * Parcelable wrapper around one ProviderTokens value, written as field 1 and read back through
 * CREATOR.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ResultWrapper extends AbstractSafeParcelable
{

    public final ProviderTokens wrapped;
    public static final Parcelable.Creator<ResultWrapper> CREATOR = new ResultWrapperCreator();

    public ResultWrapper(ProviderTokens castsessioninfo)
    {
        wrapped = castsessioninfo;
    }

    public final ProviderTokens getWrapped()
    {
        return wrapped;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // j from beginObjectHeader must be passed to endObjectHeader after the fields are written,
        // which closes the object.
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableField(parcel, 1, wrapped, i, false);
        ParcelWriter.endObjectHeader(parcel, j);
    }
}
