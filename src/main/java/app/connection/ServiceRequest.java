/*
 * Parcelable request sent when a client asks a service for access, bundling version info, package
 * name, account data, scopes, extras and feature lists. The constructor normalizes its inputs so
 * that array and Bundle fields are never null, and chooses how the account is held based on the
 * version. writeToParcel hands the whole object to ParcelableFieldsCreator.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import app.certificate.Feature;

import app.parcel.AbstractSafeParcelable;

public class ServiceRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ParcelableFieldsCreator();

    /**
     * These shared zero-length arrays are the defaults for null inputs; they have no elements to
     * modify, so one instance can serve every request.
     */
    public static final Scope[] emptyScopes = new Scope[0];
    public static final Feature[] emptyFeatures = new Feature[0];

    public final int version;
    public final int minVersion;
    public int sequenceNumber;
    public String packageName;
    @Nullable
    public IBinder accountBinder;
    public Scope[] scopes;
    public Bundle extras;
    @Nullable
    public Account account;
    public Feature[] features;
    public Feature[] clientFeatures;
    public boolean useCallingIdentity;
    public int apiVersion;
    public boolean requireAuth;
    @Nullable
    public String attributionTag;

    public ServiceRequest(int version, int minVersion, int sequenceNumber, String packageName, @Nullable
            IBinder accountBinder, Scope[] scopes, Bundle extras, @Nullable Account account, Feature[] features, Feature[] clientFeatures, boolean useCallingIdentity, int apiVersion, boolean requireAuth, @Nullable String attributionTag) {
        Scope[] tempScopes = scopes == null ? emptyScopes : scopes;
        // Unlike the arrays, a null extras gets a new Bundle for each request, because a Bundle is
        // mutable and a shared one would let requests affect each other.
        Bundle localExtras = extras == null ? new Bundle() : extras;
        Feature[] tempFeatures = features == null ? emptyFeatures : features;
        Feature[] tempFeatures2 = clientFeatures == null ? emptyFeatures : clientFeatures;

        this.version = version;
        this.minVersion = minVersion;
        this.sequenceNumber = sequenceNumber;
        String resolvedPackageName = packageName;
        // Use the constant instance for the GMS package name
        if ("com.google.android.gms".equals(packageName)) {
            resolvedPackageName = "com.google.android.gms";
        }
        this.packageName = resolvedPackageName;

        // Below version 2, the account comes from the binder and both the account argument and the
        // binder field are dropped. For example, version 1 with a binder and account X stores
        // whatever AccountAccessors.getAccount returns and leaves accountBinder null. From version
        // 2 on, both are kept exactly as passed.
        if (version < 2) {
            AccountAccessor accountAccessor = null;
            if (accountBinder != null) {
                accountAccessor = AccountAccessor.AccountAccessorStub.asInterface(accountBinder);
            }

            this.account = accountAccessor != null ? AccountAccessors.getAccount(accountAccessor) : null;
        } else {
            this.accountBinder = accountBinder;
            this.account = account;
        }

        this.scopes = tempScopes;
        this.extras = localExtras;
        this.features = tempFeatures;
        this.clientFeatures = tempFeatures2;
        this.useCallingIdentity = useCallingIdentity;
        this.apiVersion = apiVersion;
        this.requireAuth = requireAuth;
        this.attributionTag = attributionTag;
    }

    @Nullable
    public final String getAttributionTag() {
        return attributionTag;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelableFieldsCreator.write(this, dest ,flags);
    }

}
