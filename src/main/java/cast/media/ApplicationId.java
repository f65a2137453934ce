/*
 * Holds one nullable application id string and carries it across binder calls as a safe-parcelable
 * object, where it is written as field 2 and arrives, for example, in
 * CastDeviceControllerListenerStub transaction 12. Equality and hash code depend only on that
 * string, so two instances built from the same id are interchangeable as map keys.
 */
package cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.connection.ObjectUtils;

import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

public final class ApplicationId extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ApplicationId> CREATOR = new ResultCreator();

    /**
     * The no-argument form leaves the id null.
     */
    public ApplicationId() {
        this.appId = null;
    }

    public ApplicationId(@Nullable String appId) {
        this.appId = appId;
    }

    @Nullable
    public final String getAppId() {
        return appId;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApplicationId)) {
            return false;
        }
        ApplicationId applicationId = (ApplicationId) o;
        return ArrayUtils.areEqual(appId, applicationId.appId);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashAll(appId);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeStringField(dest, 2, appId, false);
        ParcelWriter.endObjectHeader(dest, header);
    }

    @Nullable
    public final String appId;
}
