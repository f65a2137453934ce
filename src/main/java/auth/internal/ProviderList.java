/*
 * A parcelable list of provider strings with a version number. The two constructors give the list
 * different properties: the versioned one normalizes the entries and freezes them, while the
 * single-argument one makes a growable copy with version 1. writeToParcel writes the version as
 * field 1 and the list as field 2.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;
import app.text.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProviderList extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ProviderList> CREATOR = new ConnectionTask();

    public final int version;

    public List providers;

    public ProviderList(int version, List providers) {
        List emptyList;
        this.version = version;
        // A null or empty input becomes the immutable empty list.
        if (providers == null || providers.isEmpty()) {
            emptyList = Collections.emptyList();
        } else {
            for (int i = 0; i < providers.size(); i++) {
                // Rewrites the caller's list in place, turning each empty string into null; a list
                // such as ["", "a"] becomes [null, "a"].
                providers.set(i, Strings.emptyToNull((String) providers.get(i)));
            }
            // Wraps the same list in an unmodifiable view, so calling add on it later throws
            // UnsupportedOperationException.
            emptyList = Collections.unmodifiableList(providers);
        }
        this.providers = emptyList;
    }

    public ProviderList(@Nullable List providers) {
        this.version = 1;
        // Copies the entries into a new ArrayList, so this list can grow through
        // getProviders().add, and later changes to the input list do not affect it.
        this.providers = new ArrayList();
        if (providers != null && !providers.isEmpty()) {
            this.providers.addAll(providers);
        }
    }

    public final List getProviders() {
        // Returns the stored list itself, so its mutability depends on which constructor built the
        // object.
        return this.providers;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, this.version);
        ParcelWriter.writeStringListField(parcel, 2, this.providers, false);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
