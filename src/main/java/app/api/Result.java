package app.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/** The outcome of an API call, carrying its status. */
public interface Result {

    @NonNull
    Status getStatus();
}
