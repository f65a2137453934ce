package auth.internal;

import app.auth.credential.PhoneAuthProviderBase;

/**
 * Runs against the phone provider waiting on an operation.
 */
public interface ProviderCallback {
    void onProvider(PhoneAuthProviderBase provider);
}
