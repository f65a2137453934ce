/*
 * Marker interface that adds no members beyond SafeParcelable.
 */
package app.auth.credential;

import app.parcel.SafeParcelable;

public interface UserProfileSource extends SafeParcelable {}
