/*
 * Groups invocation records under a version number for parcel transfer. writeToParcel stores the
 * version as field 1 and the list as field 2, and InvocationBatchCreator reads them back.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.parcel.ParcelWriter;
import app.parcel.AbstractSafeParcelable;

public class InvocationBatch extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<InvocationBatch> CREATOR = new InvocationBatchCreator();
    public final int version;
    /**
     * May be null when the batch is built with null or read from a parcel without field 2.
     */
    public List<InvocationRecord> invocations;

    public InvocationBatch(int version, List<InvocationRecord> invocations) {
        this.version = version;
        this.invocations = invocations;
    }

    public final int getVersion() {
        return version;
    }

    @Nullable
    public final List<InvocationRecord> getInvocations() {
        return invocations;
    }

    public final void addInvocation(@NonNull InvocationRecord invocation) {
        // Creates an ArrayList on the first add, so a batch built with null still accepts records;
        // a list passed to the constructor is appended to in place.
        if (invocations == null) {
            invocations = new ArrayList<>();
        }
        invocations.add(invocation);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, this.version);
        ParcelWriter.writeParcelableListField(parcel, 2, this.invocations, false);
        ParcelWriter.endObjectHeader(parcel, headerStart);
    }
}
