/*
 * Receives RPC callbacks for one AuthOperation and writes the results onto its public fields. The
 * token, verify and action-result callbacks check the operation's responseType, store the data and
 * complete the operation. Error paths rewrite known server messages into numeric statuses. They
 * then either fail the operation or, for responseType 8, mark it for retry and hand the error to a
 * callback on the operation's executor.
 */
package auth.internal;

import androidx.annotation.Nullable;

import app.auth.AuthListener;
import app.auth.ErrorMapper;
import app.auth.credential.AuthCredential;
import app.auth.credential.PhoneAuthCredential;
import app.connection.Preconditions;

import com.google.android.gms.common.api.Status;

/**
 * Receives responses for an AuthOperation and records them on that operation.
 */
public final class ResponseHandler implements PhoneCallbacks {
    public final AuthOperation call;

    public ResponseHandler(AuthOperation call) {
        this.call = call;
    }

    /**
     * The status is applied first, then the credential, pending token and secret are stored. The
     * listener, if any, is told next, and only then is the operation failed, so every field is
     * filled by the time setError runs.
     */
    public final void handleResponse(Status status, AuthCredential loginCredential,
                                     @Nullable String pendingToken, @Nullable String secret) {
        AuthOperation.applyStatus(this.call, status);
        this.call.credential = loginCredential;
        this.call.pendingToken = pendingToken;
        this.call.secret = secret;
        AuthListener listener = this.call.listener;
        if (listener != null) {
            listener.onError(status);
        }
        this.call.setError(status);
    }

    @Override
    public final void onResponse(AuthResponse authResponse) {
        this.handleResponse(authResponse.getStatus(), authResponse.getCredential(),
                authResponse.getPendingToken(), authResponse.getSecret());
    }

    @Override
    public final void onTokenAndVerify(TokenResponse tokenResponse, VerifyRequest verifyRequest) {
        // Only an operation whose responseType is 2 accepts this pair; any other type fails the
        // precondition before anything is stored.
        Preconditions.checkArgument(this.call.responseType == 2,
                "Unexpected response type: " + this.call.responseType);
        this.call.tokenResponse = tokenResponse;
        this.call.verifyRequest = verifyRequest;
        AuthOperation.completeOperation(this.call);
    }

    @Override
    public final void onToken(TokenResponse tokenResponse) {
        // A token-only response requires responseType 1.
        Preconditions.checkArgument(this.call.responseType == 1,
                "Unexpected response type: " + this.call.responseType);
        this.call.tokenResponse = tokenResponse;
        AuthOperation.completeOperation(this.call);
    }

    @Override
    public final void onError(Status status) {
        String statusMsg = status.getStatusMessage();
        // A null message skips the mapping. Otherwise the substrings are tested in this order and
        // the first match wins, e.g. a message containing "UNVERIFIED_EMAIL" becomes
        // Status(17086). An unmatched message keeps the original status.
        if (statusMsg != null) {
            if (statusMsg.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17081);
            } else if (statusMsg.contains("MISSING_MFA_ENROLLMENT_ID")) {
                status = new Status(17082);
            } else if (statusMsg.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17083);
            } else if (statusMsg.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                status = new Status(17084);
            } else if (statusMsg.contains("ADMIN_ONLY_OPERATION")) {
                status = new Status(17085);
            } else if (statusMsg.contains("UNVERIFIED_EMAIL")) {
                status = new Status(17086);
            } else if (statusMsg.contains("SECOND_FACTOR_EXISTS")) {
                status = new Status(17087);
            } else if (statusMsg.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                status = new Status(17088);
            } else if (statusMsg.contains("UNSUPPORTED_FIRST_FACTOR")) {
                status = new Status(17089);
            } else if (statusMsg.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                status = new Status(17090);
            }
        }

        // For responseType 8 the operation is flagged for retry, and the possibly rewritten status
        // goes to an ErrorDispatch on the executor; applyStatus and setError are skipped.
        if (this.call.responseType == 8) {
            AuthOperation.setNeedsRetry(this.call, true);
            this.dispatchCallback(new ErrorDispatch(this, status));
            return;
        }

        AuthOperation.applyStatus(this.call, status);
        this.call.setError(status);
    }

    @Override
    public final void onRequestResult(@Nullable ActionResult actionResult) {
        Preconditions.checkArgument(this.call.responseType == 4,
                "Unexpected response type " + this.call.responseType);
        // actionResult may be null and is stored as is before the operation is completed.
        this.call.result = actionResult;
        AuthOperation.completeOperation(this.call);
    }

    @Override
    public final void onSecondFactorRequired(ParcelableCredentialRequest parcelableCredentialRequest) {
        // There is no responseType check here: the request is stored, and the operation fails with
        // the status mapped from "REQUIRES_SECOND_FACTOR_AUTH".
        this.call.secondFactorRequest = parcelableCredentialRequest;
        this.call.setError(ErrorMapper.toStatus("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    @Override
    public final void onCredential(Status status, PhoneAuthCredential phoneLoginCredential) {
        Preconditions.checkArgument(this.call.responseType == 2,
                "Unexpected response type " + this.call.responseType);
        this.handleResponse(status, phoneLoginCredential, null, null);
    }

    public final void dispatchCallback(ProviderCallback callback) {
        // When the executor runs the DispatchTask, it reads the first pending provider while
        // holding that list's lock.
        this.call.executor.execute(new DispatchTask(this, callback));
    }
}
