// Stand-in for Google Play services' GoogleSignIn entry point: hands out the project's own sign-in
// client (signin.SignInClient) and reads a sign-in result Intent back through app.signin.SignInUtils.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.ResultFactory;
import app.signin.SignInUtils;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import signin.SignInClient;
import signin.SignInResult;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    @NonNull
    public static SignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new SignInClient(activity, options);
    }

    @NonNull
    public static SignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }

    /**
     * The account of a sign-in result Intent, or a task failed with the result's status (a
     * StatusException) when the sign-in was cancelled or failed.
     */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        SignInResult result = SignInUtils.getSignInResultFromIntent(data);
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        GoogleSignInAccount account = result.getAccount();
        if (result.getStatus().isSuccess() && account != null) {
            source.setResult(account);
        } else {
            source.setException(ResultFactory.resultFor(result.getStatus()));
        }
        return source.getTask();
    }
}
