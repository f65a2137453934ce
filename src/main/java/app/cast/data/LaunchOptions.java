package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import app.connection.ObjectUtils;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelWriter;

import cast.media.ArrayUtils;

/**
 * Launch request options.
 */
public class LaunchOptions extends AbstractSafeParcelable {

    @NonNull public static final Parcelable.Creator<LaunchOptions> CREATOR =
            new ReceiverInfoCreator();
    /**
     * These fields are public and mutable, and equals and hashCode read them. Changing one while
     * the instance sits in a hashed collection makes it unreachable there.
     */
    public boolean relaunchIfRunning;
    public String language;
    public boolean androidReceiverCompatible;
    @Nullable
    public CredentialsData credentialsData;

    public LaunchOptions() {
        // Defaults are: no relaunch, no Android receiver flag, no credentials, and the language
        // tag of the device's default locale. The locale is read once, at construction, and is not
        // tracked afterwards.
        this(false, ArrayUtils.toLanguageTag(Locale.getDefault()), false, null);
    }

    public LaunchOptions(boolean relaunchIfRunning, String language,
                   boolean androidReceiverCompatible, @Nullable CredentialsData credentialsData) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.credentialsData = credentialsData;
    }

    /**
     * Returns whether the receiver app is flagged as Android receiver compatible.
     * @return The androidReceiverCompatible flag.
     */
    public boolean isAndroidReceiverCompatible() {
        return androidReceiverCompatible;
    }

    /**
     * Returns the Credential Data of the requesting application.
     * @return the credential data that have been passed with the request to launch the receiver.
     */
    @Nullable
    public CredentialsData getCredentialsData() {
        return credentialsData;
    }

    /**
     * Returns the language of the requesting application
     * @return the language provided at the request to launch the receiver.
     */
    @NonNull
    public String getLanguage() {
        return language;
    }

    /**
     * Returns whether the receiver app should be relaunched if it is already running.
     * @return The relaunchIfRunning flag.
     */
    public boolean isRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchOptions)) {
            return false;
        }

        LaunchOptions that = (LaunchOptions) obj;
        return relaunchIfRunning == that.relaunchIfRunning
                && ArrayUtils.areEqual(language, that.language)
                && androidReceiverCompatible == that.androidReceiverCompatible
                && ArrayUtils.areEqual(credentialsData, that.credentialsData);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(
                relaunchIfRunning, language, androidReceiverCompatible, credentialsData);
    }

    @Override
    @NonNull
    public String toString() {
        // credentialsData is not part of this text, so logging an instance does not print
        // credentials.
        return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s, "
                        + "androidReceiverCompatible: %b)", relaunchIfRunning, language,
                        androidReceiverCompatible);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Field numbers 2 to 5 define the parcel layout. flags are passed through so the nested
        // CredentialsData is written under the same flags.
        int startHeader = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeBooleanField(out, 2, isRelaunchIfRunning());
        ParcelWriter.writeStringField(out, 3, getLanguage(), false);
        ParcelWriter.writeBooleanField(out, 4, isAndroidReceiverCompatible());
        ParcelWriter.writeParcelableField(out, 5, getCredentialsData(), flags, false);
        ParcelWriter.endObjectHeader(out, startHeader);
    }
}
