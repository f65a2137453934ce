/*
 * StatusException subclass that adds nothing; its message and status come from the superclass
 * constructor.
 */
package app.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class SimpleStatusException extends StatusException {

    public SimpleStatusException(@NonNull Status prevResult) {
        super(prevResult);
    }
}
