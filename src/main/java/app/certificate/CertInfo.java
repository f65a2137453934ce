/*
 * Immutable parcelable record pairing an allowed flag and a package name with a minimum and
 * maximum level. writeToParcel writes fields 1 to 4, and CertInfoCreator reads them back by the
 * same ids.
 */
package app.certificate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class CertInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CertInfo> CREATOR = new CertInfoCreator();
    public final boolean allowed;

    public final String packageName;

    public final int minLevel;

    public final int maxLevel;

    public CertInfo(boolean allowed, String packageName, int minLevel, int maxLevel) {
        this.allowed = allowed;
        this.packageName = packageName;
        // Keeps a zero-based value: LevelMapper turns inputs 0 to 5 into 1 to 6, so an input of 2
        // is stored as 2, while any other input maps to 1 and is stored as 0.
        this.minLevel = LevelMapper.mapValue(minLevel) - 1;
        this.maxLevel = ValueMapper.fromCodeIndex(maxLevel) - 1;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final boolean isAllowed() {
        return allowed;
    }

    public final int getMaxLevel() {
        return ValueMapper.fromCodeIndex(maxLevel);
    }

    public final int getMinLevel() {
        // Turns the stored value back into a level; for example, a stored 2 gives 3.
        return LevelMapper.mapValue(minLevel);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBooleanField(dest, 1, allowed);
        ParcelWriter.writeStringField(dest, 2, packageName, false);
        ParcelWriter.writeIntField(dest, 3, minLevel);
        ParcelWriter.writeIntField(dest, 4, maxLevel);
        ParcelWriter.endObjectHeader(dest, pos);
    }
}
