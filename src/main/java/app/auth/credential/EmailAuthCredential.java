/*
 * Holds an email sign-in credential that needs an email plus a password or an email link, and
 * reports provider "password". Which secret is present decides the sign-in method. The constructor
 * enforces the password-or-link rule, and copy reruns it through the same constructor. setTenantId
 * takes the tenant from an AuthUser and also sets the email-link flag. writeToParcel writes the
 * five fields under ids 1 to 5.
 */
package app.auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

import app.parcel.ParcelWriter;

import credential.AuthUser;

public class EmailAuthCredential extends AuthCredential {
  @NonNull public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new SignInCredentialCreator();

  public String email;
  @Nullable public String password;
  @Nullable public final String emailLink;
  @Nullable public String tenantId;
  public boolean signInWithEmailLink;

  public EmailAuthCredential(
      String email,
      @Nullable String password,
      @Nullable String emailLink,
      @Nullable String tenantId,
      boolean forceSameDevice) {
    this.email = Preconditions.checkNotEmpty(email);
    // TextUtils.isEmpty treats null and "" alike, so password "" with emailLink null throws, while
    // either one being non-empty passes.
    if (TextUtils.isEmpty(password) && TextUtils.isEmpty(emailLink)) {
      throw new IllegalArgumentException(
          "Cannot create an EmailAuthCredential without a password or emailLink.");
    }
    this.password = password;
    this.emailLink = emailLink;
    this.tenantId = tenantId;
    // The forceSameDevice argument becomes the signInWithEmailLink flag that isEmailLink returns.
    this.signInWithEmailLink = forceSameDevice;
  }

  /** @return The provider ID. */
  @Override
  @NonNull
  public String getProviderId() {
    return "password";
  }

  @NonNull
  @Override
  public final AuthCredential copy() {
    return new EmailAuthCredential(email, password, emailLink, tenantId, signInWithEmailLink);
  }
  /** @return The sign-in method ID. */
  @NonNull
  public String getSignInMethod() {
    // A non-empty password wins: password "x" with any link gives "password", and a null or ""
    // password gives "emailLink".
    return !TextUtils.isEmpty(password) ? "password" : "emailLink";
  }

  @Nullable
  public final String getTenantId() {
    return tenantId;
  }

  @NonNull
  public final EmailAuthCredential setTenantId(@NonNull AuthUser IpcConstants) {
    // Besides copying the tenant, this call always turns the email-link flag on and returns the
    // same instance for chaining.
    tenantId = IpcConstants.getTenantId();
    signInWithEmailLink = true;
    return this;
  }

  /** @return The email of the account. */
  @NonNull
  public final String getEmail() {
    return email;
  }

  /** @return The password, or null if none was given. */
  @Nullable
  public final String getPassword() {
    return password;
  }

  /** @return Whether the email link flag is set. */
  public final boolean isEmailLink() {
    return signInWithEmailLink;
  }

  /** @return The email link, or null if none was given. */
  @Nullable
  public final String getEmailLink() {
    return emailLink;
  }

  /** @return True if the email link is not empty. */
  public final boolean hasEmailLink() {
    return !TextUtils.isEmpty(emailLink);
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // Ids 1 to 5 form the parcel layout, so a reader must map the same ids back to these fields.
    int after = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeStringField(dest, 1, email, false);
    ParcelWriter.writeStringField(dest, 2, password, false);
    ParcelWriter.writeStringField(dest, 3, emailLink, false);
    ParcelWriter.writeStringField(dest, 4, tenantId, false);
    ParcelWriter.writeBooleanField(dest, 5, signInWithEmailLink);
    ParcelWriter.endObjectHeader(dest, after);
  }
}
