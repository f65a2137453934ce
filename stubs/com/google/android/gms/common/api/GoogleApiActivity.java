// Stand-in for Google Play services' GoogleApiActivity, written from the project's callers: a
// see-through activity that starts a connection problem's resolution and reports its outcome to
// the project's GoogleApiManager.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.connection.GoogleApiManager;
import app.certificate.ConnectionResult;

public class GoogleApiActivity extends Activity {

    private static final String EXTRA_PENDING_INTENT = "pending_intent";
    private static final String EXTRA_FAILING_CLIENT_ID = "failing_client_id";
    private static final String EXTRA_NOTIFY_MANAGER = "notify_manager";
    private static final String STATE_RESOLVING = "resolution";

    private boolean resolving;

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull PendingIntent resolution, int failingClientId, boolean notifyManager) {
        return new Intent(context, GoogleApiActivity.class)
                .putExtra(EXTRA_PENDING_INTENT, resolution)
                .putExtra(EXTRA_FAILING_CLIENT_ID, failingClientId)
                .putExtra(EXTRA_NOTIFY_MANAGER, notifyManager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            resolving = savedInstanceState.getBoolean(STATE_RESOLVING);
        }
        if (resolving) {
            return;
        }
        PendingIntent resolution = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT);
        // With no pending intent this stub only logs and finishes, while Play services'
        // GoogleApiActivity can instead show an error dialog for an error code passed as an extra,
        // and gives up only when neither is present.
        if (resolution == null) {
            Log.e("GoogleApiActivity", "Activity started without resolution");
            finish();
            return;
        }
        try {
            startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
            resolving = true;
        } catch (IntentSender.SendIntentException | android.content.ActivityNotFoundException e) {
            Log.e("GoogleApiActivity", "Failed to launch pendingIntent", e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (getIntent().getBooleanExtra(EXTRA_NOTIFY_MANAGER, false)) {
                GoogleApiManager manager = GoogleApiManager.getInstance(this);
                if (resultCode == RESULT_OK) {
                    manager.resetClients();
                } else {
                    manager.reportConnectionFailure(new ConnectionResult(13, null), getIntent().getIntExtra(EXTRA_FAILING_CLIENT_ID, -1));
                }
            }
            setResult(resultCode, data);
        }
        resolving = false;
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(STATE_RESOLVING, resolving);
        super.onSaveInstanceState(outState);
    }
}
