/*
 * Implements StatusExceptionFactory by handing each Status to ResultFactory.resultFor and
 * returning its exception.
 */
package api.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.connection.ResultFactory;

public class StatusExceptionConverter implements StatusExceptionFactory {

    @Override
    @NonNull
    public final Exception createException(@NonNull Status status) {
        return ResultFactory.resultFor(status);
    }
}
