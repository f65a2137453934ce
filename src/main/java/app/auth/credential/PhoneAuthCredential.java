/*
 * Holds the data for a phone sign-in or a second-factor enrollment and carries it across processes
 * as a parcel. The constructor accepts only certain combinations of values and stores the seven
 * fields as given; create and forEnrollment each build one of those combinations. copy and clone
 * build a fresh instance from the current fields, so the constructor check runs again on them.
 * writeToParcel emits the fields as ids 1 to 7, and CREATOR reads parcels back. The fields are
 * public and mutable, and disableEnrollment changes enrolling in place.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

/**
 * Represents a credential that can be used to sign in with a phone number.
 */
public class PhoneAuthCredential extends AuthCredential implements Cloneable {
  @NonNull
  public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new IdpResponseCreator();

  @Nullable
  public String phoneNumber;
  @Nullable
  public String temporaryProof;
  public boolean instantVerification;
  @Nullable
  public String sessionInfo;
  public boolean enrolling;
  @Nullable
  public String enrollmentId;
  @Nullable
  public String verificationProof;

  public PhoneAuthCredential(
    @Nullable String phoneNumber,
    @Nullable String temporaryProof,
    boolean instantVerification,
    @Nullable String sessionInfo,
    boolean enrolling,
    @Nullable String enrollmentId,
    @Nullable String verificationProof
  ) {
    // Passes if any clause holds: instantVerification with exactly one of sessionInfo and
    // verificationProof non-empty; phoneNumber and temporaryProof both non-empty; or sessionInfo
    // and enrollmentId both non-empty. For example, instantVerification true with sessionInfo "s"
    // and verificationProof "p" fails the first two clauses and passes only if another pair is
    // filled in. enrolling is never checked.
    Preconditions.checkArgument(
      (
        (
          instantVerification &&
          !TextUtils.isEmpty(sessionInfo) &&
          TextUtils.isEmpty(verificationProof)
        ) ||
        (
          instantVerification &&
          TextUtils.isEmpty(sessionInfo) &&
          !TextUtils.isEmpty(verificationProof)
        ) ||
        (
          !TextUtils.isEmpty(phoneNumber) &&
          !TextUtils.isEmpty(temporaryProof)
        ) ||
        (
          !TextUtils.isEmpty(sessionInfo) &&
          !TextUtils.isEmpty(enrollmentId)
        )
      ),
      "Cannot create PhoneAuthCredential without either " +
      "verificationProof, sessionInfo, temporary proof, or enrollment ID."
    );
    this.phoneNumber = phoneNumber;
    this.temporaryProof = temporaryProof;
    this.instantVerification = instantVerification;
    this.sessionInfo = sessionInfo;
    this.enrolling = enrolling;
    this.enrollmentId = enrollmentId;
    this.verificationProof = verificationProof;
  }

  /** Creates an enrolling credential from the given session info and enrollment id. */
  @NonNull
  public static PhoneAuthCredential forEnrollment(
    @NonNull String sessionInfo,
    @NonNull String code
  ) {
    // Fits only the last clause, so both sessionInfo and code must be non-empty; code is stored as
    // enrollmentId.
    return new PhoneAuthCredential(
      null,
      /* temporaryProof= */ null,
      /* instantVerification= */ false,
      sessionInfo,
      /* enrolling= */ true,
      code,
      /* verificationProof= */ null
    );
  }

  /** Creates a credential from a phone number and the temporary proof the server gave for it. */
  @NonNull
  public static PhoneAuthCredential create(@NonNull String phoneNumber, @NonNull String temporaryProof) {
    // Fits only the third clause, so both arguments must be non-empty.
    return new PhoneAuthCredential(phoneNumber, temporaryProof, false, null, false, null, null);
  }

  @Override
  @NonNull
  public String getProviderId() {
    // Returns the same provider id for every instance, whatever its fields hold.
    return "phone";
  }

  @Override
  @NonNull
  public final AuthCredential copy() {
    // Returns the clone result typed as an AuthCredential.
    return clone();
  }

  @Nullable
  public String getTemporaryProof() {
    return temporaryProof;
  }

  /**
   * Clones a {@link PhoneAuthCredential} object.
   *
   * @return the cloned credential.
   */
  @Override
  @NonNull
  public final PhoneAuthCredential clone() {
    // Built from the current field values, so a flag cleared by disableEnrollment carries into the
    // copy.
    return new PhoneAuthCredential(
      phoneNumber,
      getTemporaryProof(),
      instantVerification,
      sessionInfo,
      enrolling,
      enrollmentId,
      verificationProof);
  }

  /** Clears the enrolling flag; the argument is not used. */
  @NonNull
  public final PhoneAuthCredential disableEnrollment(boolean ignored) {
    // Changes this instance and returns it rather than a copy, so every holder of this reference
    // sees the change.
    enrolling = false;
    return this;
  }

  @Nullable
  public final String getSessionInfo() {
    return sessionInfo;
  }

  public final boolean isEnrolling() {
    return enrolling;
  }

  @Nullable
  public final String getPhoneNumber() {
    return phoneNumber;
  }

  @Nullable
  public final String getEnrollmentId() {
    return enrollmentId;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    int objectHeader = ParcelWriter.beginObjectHeader(dest);
    // Ids 3 and 5 are the two booleans and the other five are strings, in the same order as the
    // constructor parameters.
    ParcelWriter.writeStringField(dest, 0x1, this.phoneNumber, false);
    ParcelWriter.writeStringField(dest, 0x2, this.getTemporaryProof(), false);
    ParcelWriter.writeBooleanField(dest, 0x3, this.instantVerification);
    ParcelWriter.writeStringField(dest, 0x4, this.sessionInfo, false);
    ParcelWriter.writeBooleanField(dest, 0x5, this.enrolling);
    ParcelWriter.writeStringField(dest, 0x6, this.enrollmentId, false);
    ParcelWriter.writeStringField(dest, 0x7, this.verificationProof, false);
    ParcelWriter.endObjectHeader(dest, objectHeader);
  }
}
