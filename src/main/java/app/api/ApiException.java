package app.api;

import androidx.annotation.NonNull;

import app.certificate.Feature;

/** Thrown to a call whose required feature the connected service lacks. */
public final class ApiException extends UnsupportedOperationException {

    @NonNull
    public final Feature feature;

    public ApiException(@NonNull Feature feature) {
        super("Missing " + feature);
        this.feature = feature;
    }
}
