/*
 * Splash screen that plays a GIF and, when its first loop completes, either goes straight to
 * LoginActivity if a device mode was saved earlier, or shows a panel of phone and TV buttons.
 * Tapping a button saves "mobil" or "tv" as the mode and opens LoginActivity. Like registration,
 * it ends the process when either of two preference files holds entries, and it hides the system
 * bars whenever the window gains focus.
 */
package com.solveno.dvex.clientes.ui;

import prefs.PreferencesStore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solveno.dvex.clientes.R;

import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {

    public GifImageView playOverlay;
    public FrameLayout phoneButton, tvButton;

    /**
     * Sticky immersive mode lets the bars appear briefly after a swipe and then hide again; the
     * layout flags lay content out as if the bars were absent.
     */
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences sp = this.getSharedPreferences("com.solveno.dvex.clientes_preferences", Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sp.getAll();
        Map<String, ?> allEntries2 = this.getSharedPreferences("com.applisto.appcloner.classes", Context.MODE_PRIVATE).getAll();
        // The same check as in registration: any entry in either preference file ends the process
        // before the screen is set up.
        if(allEntries.size() > 0 || allEntries2.size() > 0) {
            System.exit(0);
        }

        LinearLayout desing = findViewById(R.id.desing);

        phoneButton = findViewById(R.id.telefono);
        phoneButton.setOnClickListener(this::onMobileClicked);
        tvButton = findViewById(R.id.television);
        tvButton.setOnClickListener(this::onTvClicked);

        PreferencesStore preferenceManager = PreferencesStore.getInstance(this);
        // The mode is read once here; null means none has been chosen, and onGifFinished uses that
        // to decide whether to show the choice panel.
        String deviceMode = preferenceManager.getDeviceMode();
        desing.setVisibility(View.INVISIBLE);
        // Load and display the GIF
        playOverlay = findViewById(R.id.play_button_overlay);
        playOverlay.setImageResource(R.drawable.ic_mobil);
        // The cast needs ic_mobil to decode as a GIF into a GifDrawable; any other drawable throws
        // ClassCastException.
        GifDrawable gifDrawable = (GifDrawable) playOverlay.getDrawable();
        // A loop count of 0 repeats the GIF without end, and the listener fires at the end of each
        // loop; onGifFinished stops the GIF on the first call.
        gifDrawable.setLoopCount(0);
        gifDrawable.addAnimationListener(loopCount -> onGifFinished(gifDrawable, deviceMode, desing, loopCount));

    }

    /**
     * Both buttons save the chosen mode and open login with NEW_TASK and CLEAR_TASK plus finish(),
     * so Back cannot return to the splash.
     */
    private void onMobileClicked(View v) {
        PreferencesStore.getInstance(SplashActivity.this).setDeviceMode("mobil");
        Intent mainActivity = new Intent(SplashActivity.this, LoginActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
        finish();
    }

    private void onTvClicked(View v) {
        PreferencesStore.getInstance(SplashActivity.this).setDeviceMode("tv");
        Intent mainActivity = new Intent(SplashActivity.this, LoginActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
        finish();
    }

    private void onGifFinished(GifDrawable gifDrawable, String deviceMode, LinearLayout desing, int loopCount) {
        gifDrawable.stop(); // Stop playing the GIF
        // A saved mode skips the choice panel; without one, the panel becomes visible and waits
        // for a button tap.
        if (deviceMode != null) {
            desing.setVisibility(View.INVISIBLE);
            Intent mainActivity = new Intent(SplashActivity.this, LoginActivity.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);
            finish();
        } else {
            desing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again on each focus gain because dialogs or bar swipes can bring
        // the system bars back.
        if (hasFocus) {
            hideSystemUi();
        }
    }
}
