/*
 * When handed a phone provider, logs a warning with the stored Status's message through
 * PhoneAuthProviderBase.LOG.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

import app.auth.credential.PhoneAuthProviderBase;

/**
 * Tells a waiting phone provider that its verification failed.
 */
public final class ErrorDispatch implements ProviderCallback {
    public final ResponseHandler handler;
    public final Status status;

    public ErrorDispatch(ResponseHandler handler, Status status) {
        this.handler = handler;
        this.status = status;
    }

    @Override
    public final void onProvider(PhoneAuthProviderBase provider) {
        // A null status message is printed as "null" by string concatenation.
        PhoneAuthProviderBase.LOG.warn("Phone verification failed: " + status.getStatusMessage());
    }
}
