/*
 * Converts a ServiceRequest to and from the safe-parcel format. write opens an object header,
 * emits each field tagged with a numeric id, then closes the header at the position it opened.
 * createFromParcel finds where the object ends, reads field headers until it reaches that point,
 * dispatches on each id and builds the ServiceRequest from the values it collected. The two
 * methods must agree on every id; neither uses id 9.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.certificate.Feature;

import app.parcel.SafeParcelReader;
import app.parcel.ParcelWriter;

/**
 * Reads and writes {@link ServiceRequest} in the safe-parcel format.
 */
public final class ParcelableFieldsCreator implements Parcelable.Creator
{

    public ParcelableFieldsCreator()
    {
    }
    
    public static void write(ServiceRequest serviceRequest, Parcel parcel, int flags)
    {
        // Keep the returned position until endObjectHeader is called with it; every field must be
        // written between the two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIntField(parcel, 1, serviceRequest.version);
        ParcelWriter.writeIntField(parcel, 2, serviceRequest.minVersion);
        ParcelWriter.writeIntField(parcel, 3, serviceRequest.sequenceNumber);
        ParcelWriter.writeStringField(parcel, 4, serviceRequest.packageName, false);
        ParcelWriter.writeBinderField(parcel, 5, serviceRequest.accountBinder, false);
        ParcelWriter.writeParcelableArrayField(parcel, 6, serviceRequest.scopes, flags, false);
        ParcelWriter.writeBundleField(parcel, 7, serviceRequest.extras, false);
        ParcelWriter.writeParcelableField(parcel, 8, serviceRequest.account, flags, false);
        ParcelWriter.writeParcelableArrayField(parcel, 10, serviceRequest.features, flags, false);
        ParcelWriter.writeParcelableArrayField(parcel, 11, serviceRequest.clientFeatures, flags, false);
        ParcelWriter.writeBooleanField(parcel, 12, serviceRequest.useCallingIdentity);
        ParcelWriter.writeIntField(parcel, 13, serviceRequest.apiVersion);
        ParcelWriter.writeBooleanField(parcel, 14, serviceRequest.requireAuth);
        // The attribution tag comes from the getter rather than from a field, unlike the other
        // values written here.
        ParcelWriter.writeStringField(parcel, 15, serviceRequest.getAttributionTag(), false);
        ParcelWriter.endObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
      // readObjectEnd rejects a header whose id is not 20293 or whose end falls outside the
      // parcel, so the loop below has a checked bound.
      int end = SafeParcelReader.readObjectEnd(parcel);

    int version = 0;
    int minVersion = 0;
    int sequenceNumber = 0;
    String packageName = null;
    IBinder accountBinder = null;
    // These defaults remain for any id that never appears in the parcel, so a parcel without field
    // 6 yields the shared empty scopes array.
    Scope [] scopes = ServiceRequest.emptyScopes;
    
    Bundle bundle = new Bundle();
    
    Account account = null;
    Feature[] features = ServiceRequest.emptyFeatures;
    // clientFeatures starts as the same empty array as features, and is replaced only if field 11
    // is present.
    Feature[] clientFeatures = features;
    String attributionTag = null;
    boolean useCallingIdentity = false;
    int apiVersion = 0;
    boolean requireAuth = false;
    
    // Each pass consumes one header and its content, so the position moves forward until it
    // reaches end.
    while (parcel.dataPosition() < end) {
      int hdr = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(hdr)) {
      case 1: /* '\001' */
        version = SafeParcelReader.readInt(parcel, hdr);
        break;

      case 2: /* '\002' */
        minVersion = SafeParcelReader.readInt(parcel, hdr);
        break;

      case 3: /* '\003' */
        sequenceNumber = SafeParcelReader.readInt(parcel, hdr);
        break;

      case 4: /* '\004' */
        packageName = SafeParcelReader.createString(parcel, hdr);
        break;

      case 5: /* '\005' */
        accountBinder = SafeParcelReader.createIBinder(parcel, hdr);
        break;

      case 6: /* '\006' */
        scopes = SafeParcelReader.createTypedArray(parcel, hdr, Scope.CREATOR);
        break;

      case 7: /* '\007' */
        // A field 7 with size zero makes createBundle return null, which replaces the fresh Bundle
        // default.
        bundle = SafeParcelReader.createBundle(parcel, hdr);
        break;

      case 8: /* '\b' */
        account = SafeParcelReader.createParcelable(parcel, hdr, Account.CREATOR);
        break;

      case 10: /* '\n' */
        features = SafeParcelReader.createTypedArray(parcel, hdr, Feature.CREATOR);
        break;

      case 11: /* '\013' */
        clientFeatures = SafeParcelReader.createTypedArray(parcel, hdr, Feature.CREATOR);
        break;

      case 12: /* '\f' */
        useCallingIdentity = SafeParcelReader.readBoolean(parcel, hdr);
        break;

      case 13: /* '\r' */
        apiVersion = SafeParcelReader.readInt(parcel, hdr);
        break;

      case 14: /* '\016' */
        requireAuth = SafeParcelReader.readBoolean(parcel, hdr);
        break;

      case 15: /* '\017' */
        attributionTag = SafeParcelReader.createString(parcel, hdr);
        break;

      default:
        // Skipping by the declared size lets parcels carrying ids this code does not read still
        // parse.
        SafeParcelReader.skipUnknownField(parcel, hdr);
        break;
      }
    }
    // This throws ParcelReadException when the last field's declared size carried the position
    // past end.
    SafeParcelReader.checkNoOverread(parcel, end);
    return new ServiceRequest(version, minVersion, sequenceNumber, packageName, accountBinder, scopes, bundle, account, features, clientFeatures, useCallingIdentity, apiVersion, requireAuth, attributionTag);
    }

    

    @Override
    public final Object[] newArray(int size)
    {
        return new ServiceRequest[size];
    }
}
