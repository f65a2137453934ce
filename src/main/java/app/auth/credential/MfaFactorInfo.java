package app.auth.credential;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.parcel.AbstractSafeParcelable;

/**
 * A second factor enrolled on a user.
 */
public abstract class MfaFactorInfo extends AbstractSafeParcelable {
    @Nullable
    public abstract JSONObject toJson();
}
