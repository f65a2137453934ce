/*
 * Rebuilds an OAuthCredential2 from a parcel made of id-tagged fields. createFromParcel first gets
 * the object's end bound from readObjectEnd. It then reads one header at a time until the parcel
 * position reaches that bound, stores each known field by its id, and hands unknown ids to
 * skipUnknownField. After the loop the bound goes to checkNoOverread, and the seven values reach
 * the constructor in id order. newArray only allocates an empty array.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import auth.internal.ProviderTokens;

/** Parcelable Creator for {@link OAuthCredential2}. */
public final class CredentialCreator
  implements Parcelable.Creator<OAuthCredential2> {
  @Override
  public final OAuthCredential2 createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
    // Each field starts as null, so an id missing from the parcel reaches the constructor as null.
    // If ids 1 and 4 are both missing, the null provider id goes through the constructor's
    // checkNotEmpty.
    String str0 = null;
    String str1 = null;
    String str2 = null;
    ProviderTokens providerTokens = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;
    // When an id appears twice, the later value overwrites the earlier one.
    while (parcel.dataPosition() < validateObjectHeader) {
      int objectHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(objectHeader)) {
        case 1:
          str0 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 2:
          str1 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 3:
          str2 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 4:
          // Id 4 is the only nested object, read with ProviderTokens.CREATOR; every other id holds
          // a string.
          providerTokens = SafeParcelReader.createParcelable(
            parcel,
            objectHeader,
            ProviderTokens.CREATOR
          );
          break;
        case 5:
          str3 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 6:
          str4 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        case 7:
          str5 = SafeParcelReader.createString(parcel, objectHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, objectHeader);
          break;
      }
    }
    SafeParcelReader.checkNoOverread(parcel, validateObjectHeader);
    return new OAuthCredential2(
      str0,
      str1,
      str2,
      providerTokens,
      str3,
      str4,
      str5
    );
  }

  @Override
  public final OAuthCredential2[] newArray(int size) {
    return new OAuthCredential2[size];
  }
}
