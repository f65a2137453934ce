/*
 * Runs the account settings screen. It shows account details read from the signed-in user's
 * Firestore "Users" document. It lets the user claim one of four device profiles kept in a
 * per-user limiter document, and it manages the channel playlist and an adult-content option. A
 * profile tap goes to selectProfile, which reads the limiter document. A free slot leads to
 * loadProductionConfig, which reads a "limit" URL from "Apps/produccion" and posts this device's
 * id, model and current time there; a 200 reply is written back into that slot. Turning adult
 * content on goes through a four-digit PIN dialog, then a playlist fetch, and then
 * AdultChannelImporter, which inserts matching channels into the local database on a worker
 * thread. Toolbar state is shared with MainActivityUi through its static fields.
 */
package com.solveno.dvex.clientes.ui;

import remote.AuthService;
import remote.LimiterRepository;
import remote.UserRepository;

import prefs.PreferencesStore;
import sentinel.Endpoints;
import parser.JsonMapper;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.model.IptvStation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import store.ProfileSnapshot;

import crypto.CipherUtil;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields stay null until onCreate binds them, so every handler below assumes onCreate has
 * already run. pinAlertDialog, pinEditText and pinProgressBar are set only by showPinDialog, and
 * busyDialog only by showBusyProfileDialog.
 */
public class AjustesActivity extends AppCompatActivity {
    public TextView usernameTextView,idTextView,expirationTextView, connectedTextView,planTextView;
    public String category;
    public Switch expandSwitch,adultSwitch;
    public TextView emailTextView,deviceCountView,logoutTextView,reportTextView,speedTestTextView,versionTextView;
    public String currentUserId;
    public RadioButton phoneRadioButton,televisorRadioButton;
    public FirebaseFirestore firestore;
    public Query usersQuery;
    public EditText pinEditText;
    public AuthService authService;
    public UserRepository userRepository;
    public LimiterRepository profileRepository;
    public String pendingProfile = null;
    public AlertDialog.Builder pinDialogBuilder,busyDialogBuilder;
    public Dialog pinDialog;
    public LinearLayout nameLayout, expirationLayout, deviceLayout,profileLayout,televisorThemeLayout,phoneThemeLayout;
    public  ImageView profile1Image,profile2Image,profile3Image,profile4Image;
    public  Button loadM3uButton,loadUrlButton,loadJsonButton,removeListButton,updateListButton;
    public  TextView archiveFileTextView;
    public EditText playlistUrlEdit,playlistJsonEdit;
    public AlertDialog pinAlertDialog,busyDialog;
    public View  pinDialogView;
    public int pinAttempts = 0;
    public ProgressBar pinProgressBar;
    /**
     * These strings are built from byte arrays when the activity is constructed. Of them,
     * encodedKey3 is read here, as the field name matched in usersQuery.
     */
    public String encodedKey1 = new String(new byte[]{86, 101, 110, 100, 111, 114, 115});
    public String encodedKey2 = new String(new byte[]{68, 101, 109, 111, 115});
    public String encodedKey3  = new String(new byte[]{105, 100, 118});
    public String encodedKey4  = new String(new byte[]{99, 97, 116, 101, 103, 111, 114, 105, 97});
    public String encodedKey5  = new String(new byte[]{111, 119, 110, 101, 114});
    public String encodedKey9  = new String(new byte[]{97, 100, 109, 105, 110});
    public String encodedKey6  = new String(new byte[]{99, 108, 105, 101, 110, 116, 101});
    public String encodedKey7  = new String(new byte[]{115, 111, 99, 105, 111});
    public String encodedKey8  = new String(new byte[]{76, 105, 109, 105, 116, 101, 114});

   /**
    * This is a separate MainActivityUi instance used for the playlist operations (clear, update,
    * load). Toolbar and FAB state, by contrast, is reached through MainActivityUi's static fields.
    */
   public MainActivityUi mainUi = new MainActivityUi();
    /**
     * Holds the HTTP status of the latest limit POST. It is written on the UI thread by
     * showLimitStatus.
     */
    public int lastHttpStatus = 0;

    /**
     * Resolves the application's display label through PackageManager. postDeviceInfo puts it at
     * the front of its User-Agent header.
     */
    public static String getAppLabel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo.loadLabel(packageManager).toString();
    }

    /**
     * These static accessors take the activity explicitly. The TextWatcher and OkHttp callbacks
     * below use them to reach the current dialog views and to run the profile refresh methods.
     */
    public static ProgressBar getPinProgressBar(AjustesActivity ajustesActivity) {
        return ajustesActivity.pinProgressBar;
    }

    public static void refreshActivityProfile(AjustesActivity activity) {
        activity.refreshProfileStatus();
    }

    public static void highlightProfileOf(AjustesActivity activity, String profile) {
        activity.highlightProfile(profile);
    }

    public static EditText getPinEditText(AjustesActivity ajustesActivity) {
        return ajustesActivity.pinEditText;
    }

    public static void animateProgressOf(AjustesActivity activity, ProgressBar pinProgressBar, int targetProgress) {
        activity.animateProgress(pinProgressBar, targetProgress);
    }

    /**
     * Marks the stored active profile by giving its avatar the border background and clearing its
     * tint mode; the other avatars get selector_device. A null stored value changes nothing, and
     * so does a value that is none of perfil1 to perfil4. Requires API 21 because of
     * setImageTintMode.
     */
    @RequiresApi(api = 21)
    public final void highlightSavedProfile() {
        String activeProfile = PreferencesStore.getInstance(getApplicationContext()).getActiveProfile();
        if (activeProfile != null) {
            if (activeProfile.equals("perfil1")) {
                profile1Image.setBackgroundResource(R.drawable.button_border_selector);
                profile1Image.setImageTintMode(null);
                profile2Image.setBackgroundResource(R.drawable.selector_device);
                profile3Image.setBackgroundResource(R.drawable.selector_device);
            } else if (activeProfile.equals("perfil2")) {
                profile1Image.setBackgroundResource(R.drawable.selector_device);
                profile2Image.setBackgroundResource(R.drawable.button_border_selector);
                profile2Image.setImageTintMode(null);
                profile3Image.setBackgroundResource(R.drawable.selector_device);
            } else if (activeProfile.equals("perfil3")) {
                profile1Image.setBackgroundResource(R.drawable.selector_device);
                profile2Image.setBackgroundResource(R.drawable.selector_device);
                profile3Image.setBackgroundResource(R.drawable.button_border_selector);
                profile3Image.setImageTintMode(null);
            } else {
                if (activeProfile.equals("perfil4")) {
                    profile1Image.setBackgroundResource(R.drawable.selector_device);
                    profile2Image.setBackgroundResource(R.drawable.selector_device);
                    profile3Image.setBackgroundResource(R.drawable.selector_device);
                    profile4Image.setBackgroundResource(R.drawable.button_border_selector);
                    profile4Image.setImageTintMode(null);
                }
                // The perfil4 branch has already set all four backgrounds, and an unknown name
                // should change nothing, so both return here and skip the profile4 reset below.
                return;
            }
            // Reached only for perfil1, perfil2 or perfil3, and clears the border that a previous
            // perfil4 selection may have left on the fourth avatar.
            profile4Image.setBackgroundResource(R.drawable.selector_device);
        }
    }

    /**
     * Counts the profile slots in the limiter document that are held by a device. A slot counts
     * when its list exists and the element at index 4, the device id compared against ANDROID_ID
     * in handleProfileSelection, is a non-empty string. A failed task shows nothing. A missing
     * document shows error #601.
     */
    private void countOccupiedProfiles(Task<ProfileSnapshot> task) {
        if (task.isSuccessful()) {
            ProfileSnapshot result = task.getResult();
            if (result.exists()) {
                int occupiedProfiles = 0;
                List<Object> profile1 = (List) result.getData().get("perfil1");
                // A missing perfil key gives null and is skipped. An empty string at index 4 marks
                // a free slot. Because the count starts at zero, this assignment is the same as
                // incrementing.
                if (profile1 != null && ((String) profile1.get(4)).getBytes().length != 0) {
                    occupiedProfiles = 0 + 1;
                }
                List<Object> profile2 = (List) result.getData().get("perfil2");
                if (profile2 != null && ((String) profile2.get(4)).getBytes().length != 0) {
                    occupiedProfiles++;
                }
                List<Object> profile3 = (List) result.getData().get("perfil3");
                if (profile3 != null && ((String) profile3.get(4)).getBytes().length != 0) {
                    occupiedProfiles++;
                }
                List<Object> profile4 = (List) result.getData().get("perfil4");
                if (profile4 != null && ((String) profile4.get(4)).getBytes().length != 0) {
                    occupiedProfiles++;
                }
                // Example: perfil1 and perfil3 held gives "2 ocupados", and one held slot gives "1
                // ocupado". With zero slots this line first writes "0 ocupados", and the next
                // check replaces it with the singular form.
                connectedTextView.setText(occupiedProfiles == 1 ? occupiedProfiles + " ocupado" : occupiedProfiles + " ocupados");
                if (occupiedProfiles == 0) {
                    connectedTextView.setText(occupiedProfiles + " ocupado");
                    return;
                }
                return;
            }
            Toast.makeText(this, "Error #601 desconocido intente nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Animates the bar's "progress" property from its current value to the target over 200 ms with
     * a decelerating curve, so deleting digits animates backwards as smoothly as typing does
     * forwards.
     */
    public final void animateProgress(ProgressBar progressBar, int targetProgress) {
        ObjectAnimator ofInt = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), targetProgress);
        ofInt.setDuration(200L);
        ofInt.setInterpolator(new DecelerateInterpolator());
        ofInt.start();
    }

    private void dismissBusyDialog(View view) {
        busyDialog.dismiss();
    }

    /**
     * Asks before signing out. Only "SI" acts, by calling logoutLocally; "NO" has no listener and
     * just closes the dialog.
     */
    public final void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppThemeDialog));
        builder.setIcon(R.drawable.ic_person)
                .setTitle("Cerrar cuenta")
                .setMessage("Estas seguro que desea hacer esta acción?")
                .setPositiveButton("SI", (a, b) -> onLogoutConfirmed(a, b))
                .setNegativeButton("NO", null).show();
    }

    private void onLogoutConfirmed(DialogInterface dialogInterface, int which) {
        logoutLocally();
    }

    /**
     * The switch click has already checked adultSwitch before any PIN is entered. Backing out of
     * the PIN dialog therefore has to uncheck it, or the switch would show "on" without a verified
     * PIN. Returning true consumes the back key; any other key returns false so the dialog handles
     * it normally.
     */
    private boolean onPinDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        pinAlertDialog.dismiss();
        adultSwitch.setChecked(false);
        return true;
    }

    /**
     * When checked, the toolbar gets EXIT_UNTIL_COLLAPSED|SNAP without SCROLL, so AppBarLayout
     * keeps it fixed; when unchecked it adds SCROLL so it collapses on scroll. onStart compares
     * against these exact flag sets to restore the switch. The FAB text and icon change to match.
     * If MainActivityUi has no toolbar layout, both the checked and unchecked paths fall through
     * to the toast.
     */
    private void onExpandToggled(AppBarLayout.LayoutParams layoutParams, View view) {
        if (expandSwitch.isChecked()) {
            if (!(MainActivityUi.toolbarLayout == null)) {
                MainActivityUi.expandFab.setText("Colapsar");
                MainActivityUi.expandFab.setIcon(getDrawable(R.drawable.ic_colapso));
                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                MainActivityUi.toolbarLayout.setLayoutParams(layoutParams);
                return;
            }
        } else if (!(MainActivityUi.toolbarLayout == null)) {
            MainActivityUi.expandFab.setText("Expandir");
            MainActivityUi.expandFab.setIcon(getDrawable(R.drawable.ic_expandir));
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            MainActivityUi.toolbarLayout.setLayoutParams(layoutParams);
            return;
        }
        Toast.makeText(this, "Esta funcion es para andorid", Toast.LENGTH_SHORT).show();
    }

    private void onDevicesClicked(View view) {
     startActivity(new Intent(this, DispositivosActivity.class));
    }

    /**
     * Reads the production config document and passes the requested profile name on to
     * onCheckLimitResult. Only success is listened for, so a failed read leaves the profile
     * unchanged and shows nothing.
     */
    public final void loadProductionConfig(String str) {
        firestore.collection("Apps").document("produccion").get()
                .addOnSuccessListener((a) -> onCheckLimitResult(str, a));
    }

    /**
     * Signs out, clears the stored session, and starts LoginActivity with NEW_TASK|CLEAR_TASK so
     * this screen and everything under it leave the back stack.
     */
    public final void logoutLocally() {
        authService.signOut();
        PreferencesStore.getInstance(getApplicationContext()).clearSession();
        // Navigate to LoginActivity, clearing the back stack
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it; the view argument is only there to
     * fit the click-listener lambda.
     */
    private void openUrl(String url, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
                startActivity(intent);
    }

    /**
     * Shows the id right away, then loads the user document keyed by the same email. A failed task
     * leaves the screen untouched, and a missing document marks the plan as free. An "email" field
     * unlocks the four avatars and shows the name, expiry and device rows as Premium; without it
     * the avatars stay grayed. Username, category and expiry then fill their views independently
     * of each other.
     */
    public final void loadUserInfo() {
        idTextView.setText(currentUserId);
         firestore.collection("Users").document(currentUserId).get()
                .addOnCompleteListener(new OnCompleteListener<ProfileSnapshot>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onComplete(@NonNull Task<ProfileSnapshot> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        ProfileSnapshot profile = task.getResult();
                        if (!profile.exists()) {
                            planTextView.setText("Gratuita");
                            Toast.makeText(AjustesActivity.this, "No se.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (profile.contains("email")) {
                            profile1Image.setColorFilter(null);
                            profile1Image.setClickable(true);
                            profile2Image.setColorFilter(null);
                            profile2Image.setClickable(true);
                            profile3Image.setColorFilter(null);
                            profile3Image.setClickable(true);
                            profile4Image.setColorFilter(null);
                            profile4Image.setClickable(true);
                            nameLayout.setVisibility(View.VISIBLE);
                            expirationLayout.setVisibility(View.VISIBLE);
                            deviceLayout.setVisibility(View.VISIBLE);
                            planTextView.setText("Premium");
                        } else {
                            planTextView.setText("Gratuita");
                            profile1Image.setBackgroundResource(R.drawable.selector_device);
                            profile1Image.setColorFilter(ContextCompat.getColor(AjustesActivity.this, R.color.gray));
                            profile2Image.setBackgroundResource(R.drawable.selector_device);
                            profile2Image.setColorFilter(ContextCompat.getColor(AjustesActivity.this, R.color.gray));
                            profile3Image.setBackgroundResource(R.drawable.selector_device);
                            profile3Image.setColorFilter(ContextCompat.getColor(AjustesActivity.this, R.color.gray));
                            profile4Image.setBackgroundResource(R.drawable.selector_device);
                            profile4Image.setColorFilter(ContextCompat.getColor(AjustesActivity.this, R.color.gray));
                        }
                        if (profile.contains("username")) {
                            String name = profile.getString("username");
                            usernameTextView.setText(name);
                        }
                        // The owner, socio and admin categories show an infinite expiry. When the
                        // same document also holds fechaDuracion, the block below runs afterwards
                        // and overwrites that text.
                        if (profile.contains("categoria")) {
                            category = profile.getString("categoria");
                            if (category.equals("owner"))
                            {
                                expirationTextView.setText("∞");
                            }
                            if (category.equals("socio"))
                            {
                                expirationTextView.setText("∞");
                            }
                            if (category.equals("admin")) {
                                expirationTextView.setText("∞");
                            }
                            category.equals("cliente");
                        }
                        if (profile.contains("tell")) {
                            profile.getString("tell");
                        }
                        // fechaDuracion is read as epoch milliseconds and formatted as the expiry
                        // date.
                        if (profile.contains("fechaDuracion")) {
                            Long duration = profile.getLong("fechaDuracion");
                            String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(duration);
                            SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm", Locale.getDefault());
                            String time = timeFormatter.format(duration);
                            new Date(System.currentTimeMillis()).getTime();
                            String[] parts = time.split(":");
                            int hour = Integer.parseInt(parts[0]);
                            int minute = Integer.parseInt(parts[1]);
                            int totalMillis = (hour * 3600000) % 24 + (minute * 60000);
                            timeFormatter.format(totalMillis);
                            Long now = new Date().getTime();
                            // The day count comes from integer division, which truncates toward
                            // zero. Example: an expiry 3.5 days ahead gives 3 and shows "(3 dias)
                            // " followed by the date. An expiry half a day in the past also gives
                            // 0.
                            int remainingDays = (int)((duration - now) / 86400000);
                            if (remainingDays > 0) {
                                expirationTextView.setText("(" + String.valueOf(remainingDays) + " dias)  " + formattedDate);
                            }
                            // For counts of 1 to 5 this writes the same text as above. For 0 or
                            // negatives it is overwritten by the two checks below, which run last,
                            // so 0 shows "Expira hoy" and any negative count shows "Expiro".
                            if (remainingDays <= 5)
                                expirationTextView.setText("(" + String.valueOf(remainingDays) + " dias)  " + formattedDate);
                            if (remainingDays < 0)
                                expirationTextView.setText("Expiro");
                            if (remainingDays == 0)
                                expirationTextView.setText("Expira hoy");
                        }

                    }
                });
    }

    private void onLoadUrlClicked(View view) {
        Toast.makeText(this, "Muy pronto", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts this device's identity to the limit endpoint and, on a 200 reply, stores the reply in
     * the chosen profile slot. The call is enqueued on OkHttp, so the callback runs off the UI
     * thread and reaches views through runOnUiThread. The Authorization header carries the current
     * user's email, and the URL passes through Endpoints.url first.
     */
    public final void postDeviceInfo(String url, String targetProfile) {
        MediaType jsonType = MediaType.parse("application/json");
        JSONArray infoArray = new JSONArray();
        infoArray.put(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        infoArray.put(Build.MANUFACTURER + " " + Build.MODEL);
        infoArray.put(String.valueOf(System.currentTimeMillis()));
        JSONArray payloadArray = new JSONArray();
        // The body nests the device info twice: an outer JSON array holding one string, which is
        // the serialized inner array. Example: ["[\"<id>\",\"<maker> <model>\",\"<millis>\"]"].
        payloadArray.put(infoArray.toString());
        RequestBody body = RequestBody.create(jsonType, payloadArray.toString());
        Request request = new Request.Builder()
                .url(Endpoints.url(url))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", getAppLabel(this) + "/com.solveno.dvex.clientes AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36.")
                .addHeader("Authorization", authService.getCurrentUserEmail())
                .build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override

            public void onResponse(Call call, Response response) {
                try {
                    // The body must be read before status handling because OkHttp response bodies
                    // can be consumed only once. On 200 it must itself parse as a JSON array; a
                    // malformed body throws JSONException, which is printed, and nothing is saved.
                    String body = response.body().string();
                    int status = response.code();
                    // Every status is handed to the UI thread, where showLimitStatus records it
                    // and shows a toast for known error codes.
                    runOnUiThread(() -> showLimitStatus(status));
                    if (response.code() == 200) {
                        JSONArray jsonArray = new JSONArray(body);
                        // The parsed reply array is written as the slot's field in the limiter
                        // document. If setArrayField fails, the same array is merged in instead.
                        profileRepository.setArrayField(authService.getCurrentUserEmail(), targetProfile, jsonArray)
                                .addOnSuccessListener(a -> { handleSaveSuccess(targetProfile, a); })
                                .addOnFailureListener(a -> { handleSaveFailure(targetProfile, jsonArray, a); });
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored: no toast, and the profile stays unselected.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            // After a successful save, the slot becomes the locally active profile, its avatar is
            // bordered, and the occupied count is reloaded.
            private void handleSaveSuccess(String profile, Void a) {
                PreferencesStore.getInstance(getApplicationContext()).setActiveProfile(profile);
                highlightProfileOf(AjustesActivity.this, profile);
                AjustesActivity.refreshActivityProfile(AjustesActivity.this);
                Toast.makeText(AjustesActivity.this, "Perfil cambiado con exito", Toast.LENGTH_SHORT).show();
            }

            // The fallback merge is not awaited. The avatar is highlighted whether or not the
            // merge succeeds, and the active profile is not stored on this path.
            private void handleSaveFailure(String profile, JSONArray array, Exception e) {
                profileRepository.mergeArrayField(authService.getCurrentUserEmail(), profile, array);
                highlightProfileOf(AjustesActivity.this, profile);
            }
        });
    }

    /**
     * Records the status and shows a toast only for 400, 403 and 500. Any other code, 200
     * included, passes silently.
     */
    private void showLimitStatus(int status) {
        lastHttpStatus = status;
        String msg = status == 400 ? "Error time 400"
                : status == 403 ? "Error time 403" : status == 500 ? "Error time 500" : null;
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each way the config can be unusable gets its own error code: #600 for a missing document,
     * #602 for a missing "limit" field, and #601 for a null value. Only a present, non-null URL
     * reaches postDeviceInfo.
     */
    private void onCheckLimitResult(String profile, ProfileSnapshot snapshot) {
        if (!snapshot.exists()) {
            Toast.makeText(this, "Error #600 desconocido intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!snapshot.contains("limit")) {
            Toast.makeText(this, "Error #602 desconocido intente nuevamente", Toast.LENGTH_SHORT).show();
            return;
        }
        String limitUrl = snapshot.getString("limit");
        if (limitUrl == null) {
            Toast.makeText(this, "Error #601 desconocido intente nuevamente.", Toast.LENGTH_SHORT).show();
            return;
        }
        postDeviceInfo(limitUrl, profile);
    }

    /**
     * Builds a new PIN dialog on every call and rebinds pinEditText and pinProgressBar, so the
     * static accessors always return the latest dialog's views. The soft keyboard is requested
     * visible so typing can start at once. BadTokenException is swallowed, so if the activity
     * window is already gone the dialog simply does not appear.
     */
    public void showPinDialog(boolean show) {
        pinDialogBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pinDialogView = inflater.inflate(R.layout.dialog_bottom_pin, null);
        pinDialogBuilder.setView(pinDialogView);
        pinAlertDialog = pinDialogBuilder.create();
        Window window = pinAlertDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        pinAlertDialog.setOnKeyListener((a, b, c) -> onPinDialogKey(a, b, c));
        pinEditText = pinDialogView.findViewById(R.id.idEnterCode);
        pinProgressBar = pinDialogView.findViewById(R.id.enterProgressBar);
        pinAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Progress is 10 per typed character up to 40. Example: three digits give 30, and
                // deleting back to one digit animates down to 10. A fifth character returns before
                // animating, so the bar stays at 40.
                int pct, length = getPinEditText(AjustesActivity.this).getText().length();
                if (length == 0) pct = 0;
                else if (length == 1) pct = 10;
                else if (length == 2) pct = 20;
                else if (length == 3) pct = 30;
                else if (length == 4) pct = 40;
                else
                    return;
                animateProgressOf(AjustesActivity.this, getPinProgressBar(AjustesActivity.this), pct);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            @Override
            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }
        });
        // Verification happens only on the keyboard's Done action, not as each digit arrives.
        pinEditText.setOnEditorActionListener((a, b, c) -> onPinEditorAction(a, b, c));
        try {
            pinAlertDialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    private void onProfile4Clicked(View view) {
        selectProfile("perfil4");
    }

    private void onProfile1Clicked(View view) {
        selectProfile("perfil1");
    }

    private void onProfile2Clicked(View view) {
        selectProfile("perfil2");
    }

    /**
     * Handles only IME_ACTION_DONE. Empty input and input whose length is not 4 each get their own
     * toast; exactly four characters go to verifyPin after trimming. Returning false leaves the
     * action unconsumed, so default IME handling still applies.
     */
    private boolean onPinEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
           String pinStr = pinEditText.getText().toString();
            if (!pinStr.isEmpty()) {
                if (pinStr.length() == 4) {
                    verifyPin(pinEditText.getText().toString().trim());
                } else {
                    Toast.makeText(this, "El código debe tener 4 dígitos", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Ingrese el código", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Accepts only the fixed four-digit value. On a match it closes the dialog and reads the
     * stored playlist URL. The stored string "null", written by removeAllChannelsConfirmed, stops
     * here the same way a real null does. The URL is fetched as a JSON array; a non-empty result
     * is decoded by CipherUtil into the address that AdultChannelImporter downloads, with element
     * 0 passed as its version. A null result does nothing, and an empty one shows error #316. A
     * wrong PIN leaves the dialog open for another try.
     */
    public final void verifyPin(String pin) {
        if (pin.equals("1548")) {
            pinAlertDialog.dismiss();
            Toast.makeText(this, "El código PIN es correcto.", Toast.LENGTH_SHORT).show();
            String key = PreferencesStore.getInstance(this).getPlaylistUrl();
            if (key == null || key.equals("null")) {
                return;
            }
            new MainActivityUi.JsonArrayFetchTask() {
                @Override
                protected void onPostExecute(JSONArray arr) {
                    try {
                        if (arr != null) {
                            if (arr.length() > 0) {
                                String data = CipherUtil.decodeFromJson(arr, true);
                                new AdultChannelImporter(data, AjustesActivity.this, arr.getInt(0), null).start();
                            } else {
                                Toast.makeText(AjustesActivity.this, "No se ha podido actualizar la lista #316", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }.execute(key);
        } else {
            Toast.makeText(this, "El código PIN es incorrecto.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the displayed id only when it is non-empty, so tapping before any id is shown does
     * nothing.
     */
    private void onCopyIdClicked(View view) {
        String idText = idTextView.getText().toString();
        if (!idText.isEmpty()) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", idText);
            cm.setPrimaryClip(clip);
            Toast.makeText(this, "Tu ID se ha copiado en portapapeles", Toast.LENGTH_SHORT).show();
        }
    }

    private void onCoffeeClicked(View view) {
        Toast.makeText(this, "Muy pronto", Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the busy dialog and, when one is held in pinDialog, that dialog too, before opening
     * the device list where the holder of the slot can be removed.
     */
    private void onOpenDevicesFromBusy(View view) {
        busyDialog.dismiss();
        Dialog dlg = pinDialog;
        if (dlg != null) {
            dlg.dismiss();
        }
        startActivity(new Intent(this, DispositivosActivity.class));
    }

    private void onSalirClicked(View view) {
        confirmLogout();
    }

    /**
     * Picks the avatar drawable for the named profile; any other name keeps the phone icon. Each
     * call builds a new dialog and stores it in busyDialog, so the cancel and device-list buttons
     * dismiss the one currently showing. Html.fromHtml renders the bold part of the message.
     */
    public void showBusyProfileDialog(String profile) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_baseline_phone_android_24);
        if (profile.equals("perfil1")) {
            drawable = getResources().getDrawable(R.drawable.vikingo);
        }
        else if (profile.equals("perfil2")) {
            drawable = getResources().getDrawable(R.drawable.nina);
        }
        else if (profile.equals("perfil3")) {
            drawable = getResources().getDrawable(R.drawable.ninja);
        }
        else if (profile.equals("perfil4")) {
            drawable = getResources().getDrawable(R.drawable.disfraz);
        }
        busyDialogBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_perfil_ocupado, null);
        busyDialogBuilder.setView(dialogView);
        busyDialog = busyDialogBuilder.create();
        Window window = busyDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView text = dialogView.findViewById(R.id.textMensaje);
        text.setText(Html.fromHtml("Para ingresar deberás ir a configuración en <b>Mi Dispositivos</b> y eliminar el que está en uso."));
        ((ImageView) dialogView.findViewById(R.id.imagenViewPerfilOcupado)).setImageDrawable(drawable);
        dialogView.findViewById(R.id.miDispocitivo).setOnClickListener(a -> onOpenDevicesFromBusy(a));
        dialogView.findViewById(R.id.textCancelar).setOnClickListener(a -> dismissBusyDialog(a));
        try {
            busyDialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    /**
     * Starts the profile claim by reading this user's limiter document. Only success is listened
     * for, so a failed read leaves the selection unchanged.
     */
    public final void selectProfile(String profile) {
        profileRepository.getLimiterDocument(authService.getCurrentUserEmail())
                .addOnSuccessListener((a) -> handleProfileSelection(profile, a));
    }

    /**
     * Decides what a tap on a profile does. A missing document is reset and nothing more happens,
     * so the user has to tap again. A missing key, a null list or an empty id at index 4 means the
     * slot is free, and claiming it starts with loadProductionConfig. An empty list returns
     * without action. Example: a slot whose index 4 holds another device's id shows the busy
     * dialog, while this device's own id reactivates the slot locally with no network call.
     */
    private void handleProfileSelection(String profile, ProfileSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.contains(profile)) {
                List list = (List) snapshot.get(profile);
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (list != null) {
                    if (list.size() == 0) {
                        return;
                    }
                    // Index 4 of the slot list is where the holding device's ANDROID_ID is kept.
                    if (((String) list.get(4)).getBytes().length != 0) {
                        // The profile is already taken: only this device may use it again
                        if (androidId.equals(list.get(4))) {
                            PreferencesStore.getInstance(getApplicationContext()).setActiveProfile(profile);
                            highlightProfile(profile);
                            // highlightSavedProfile needs API 21 for setImageTintMode. On older
                            // devices only the border from highlightProfile is applied.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                highlightSavedProfile();
                            }
                            refreshProfileStatus();
                            return;
                        }
                        showBusyProfileDialog(profile);
                        return;
                    }
                }
            }
            // Reached when the key is absent, the list is null, or index 4 is empty.
            loadProductionConfig(profile);
        } else {
            // With no limiter document there is nothing to check. resetProfiles is called on the
            // repository for this user instead, and no profile is selected on this tap.
            profileRepository.resetProfiles(authService.getCurrentUserEmail());
        }
    }

    /**
     * Same border logic as highlightSavedProfile, but it takes the profile as an argument and
     * leaves tint untouched. perfil4 and unknown names return early, as there.
     */
    public final void highlightProfile(String profile) {
        if (profile.equals("perfil1")) {
            profile1Image.setBackgroundResource(R.drawable.button_border_selector);
            profile2Image.setBackgroundResource(R.drawable.selector_device);
            profile3Image.setBackgroundResource(R.drawable.selector_device);
        } else if (profile.equals("perfil2")) {
            profile1Image.setBackgroundResource(R.drawable.selector_device);
            profile2Image.setBackgroundResource(R.drawable.button_border_selector);
            profile3Image.setBackgroundResource(R.drawable.selector_device);
        } else if (profile.equals("perfil3")) {
            profile1Image.setBackgroundResource(R.drawable.selector_device);
            profile2Image.setBackgroundResource(R.drawable.selector_device);
            profile3Image.setBackgroundResource(R.drawable.button_border_selector);
        } else {
            if (profile.equals("perfil4")) {
                profile1Image.setBackgroundResource(R.drawable.selector_device);
                profile2Image.setBackgroundResource(R.drawable.selector_device);
                profile3Image.setBackgroundResource(R.drawable.selector_device);
                profile4Image.setBackgroundResource(R.drawable.button_border_selector);
            }
            return;
        }
        profile4Image.setBackgroundResource(R.drawable.selector_device);
    }

    /**
     * Uses a complete listener rather than a success listener so failed reads also reach
     * countOccupiedProfiles, which ignores them.
     */
    public final void refreshProfileStatus() {
        profileRepository.getLimiterDocument(authService.getCurrentUserEmail())
                .addOnCompleteListener((a) -> countOccupiedProfiles(a));
    }

    /**
     * Only when clearPlaylistAndReset reports success is the stored playlist URL set to the string
     * "null", which verifyPin then treats as "no playlist".
     */
    private void removeAllChannelsConfirmed(View view, DialogInterface dialogInterface, int which) {
        if (mainUi.clearPlaylistAndReset()) {

            PreferencesStore.getInstance(this).setPlaylistUrl("null");
            Toast.makeText(view.getContext(), getResources().getString(R.string.all_channels_removed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binding order matters. All views are found and repositories created before loadUserInfo and
     * refreshProfileStatus start at the end, because their callbacks write into these views and
     * use currentUserId.
     */
    @Override
    @RequiresApi(api = 21)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ajustes);
        // Quit when preference files of a cloned installation are present
        if (getSharedPreferences("com.solveno.dvex.clientes_preferences", 0).getAll().size() > 0
                || getSharedPreferences("com.applisto.appcloner.classes", 0).getAll().size() > 0) {
            // getAll().size() > 0 means the file holds at least one key. An absent or empty
            // preferences file does not trigger the exit.
            System.exit(0);
        }
        adultSwitch = findViewById(R.id.adulto);
        adultSwitch.setOnClickListener(view -> onAdultSwitchClicked(view));
        expandSwitch = findViewById(R.id.expand);
        // The toolbar layout params are captured once, here. If MainActivityUi has no toolbar yet
        // they stay null, and the expand switch then only shows its toast.
        View collapsingView = MainActivityUi.toolbarLayout;
        AppBarLayout.LayoutParams layoutParams = collapsingView != null ? (AppBarLayout.LayoutParams) collapsingView.getLayoutParams() : null;
        expandSwitch.setOnClickListener(view -> onExpandToggled(layoutParams, view));
        ((LottieAnimationView) findViewById(R.id.animacion)).setAnimation(R.raw.coffee);
        findViewById(R.id.caffee).setOnClickListener(view -> onCoffeeClicked(view));
        versionTextView = findViewById(R.id.textInputVersion);
        // If the package lookup fails, the version view keeps its layout text.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionTextView.setText("v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        loadM3uButton = findViewById(R.id.load_archivo_m3u_button);
        loadUrlButton = findViewById(R.id.load_url_button);
        loadJsonButton = findViewById(R.id.load_json_button);
        removeListButton = findViewById(R.id.remove_lista_button);
        archiveFileTextView = findViewById(R.id.playlist_archivo);
        playlistUrlEdit = findViewById(R.id.playlist_url);
        playlistJsonEdit = findViewById(R.id.playlist_json);
        removeListButton.setOnClickListener(view -> onRemoveListClicked(view));
        updateListButton = findViewById(R.id.update_lista_button);
        updateListButton.setOnClickListener(view -> onUpdateListClicked(view));
        loadM3uButton.setOnClickListener(view -> onLoadM3uClicked(view));
        loadUrlButton.setOnClickListener(view -> onLoadUrlClicked(view));
        loadJsonButton.setOnClickListener(view -> onLoadJsonClicked(view));
        phoneRadioButton = findViewById(R.id.radioButtonTelefono);
        televisorRadioButton = findViewById(R.id.radioButtonTelevisor);
        phoneThemeLayout = findViewById(R.id.clickThemeTelefono);
        televisorThemeLayout = findViewById(R.id.clickThemeTelevisor);
        // Both radios start unchecked. Only the stored values "tv" and "mobil" check one of them;
        // null or any other value leaves both unchecked.
        phoneRadioButton.setChecked(false);
        televisorRadioButton.setChecked(false);
        String deviceMode = PreferencesStore.getInstance(this).getDeviceMode();
        if (deviceMode != null) {
            if (deviceMode.equals("tv")) {
                phoneRadioButton.setChecked(false);
                televisorRadioButton.setChecked(true);
            } else if (deviceMode.equals("mobil")) {
                phoneRadioButton.setChecked(true);
                televisorRadioButton.setChecked(false);
            }
        }
        findViewById(R.id.volverAjustes).setOnClickListener(view -> onBackClicked(view));
        phoneThemeLayout.setOnClickListener(view -> onMobileLoginClicked(view));
        televisorThemeLayout.setOnClickListener(view -> onTvLoginClicked(view));
        userRepository = new UserRepository();
        profileRepository = new LimiterRepository();
        authService = new AuthService();
        currentUserId = authService.getCurrentUserEmail();
        firestore = FirebaseFirestore.getInstance();
        // Matches Users documents whose field named by encodedKey3 equals the signed-in email.
        usersQuery = firestore.collection("Users").whereEqualTo(encodedKey3, currentUserId);
        profileLayout = findViewById(R.id.linearLayoutPerfil);
        nameLayout = findViewById(R.id.linearLayoutNombre);
        expirationLayout = findViewById(R.id.linearLayoutVencimiento);
        deviceLayout = findViewById(R.id.linearLayoutDispositivo);
        // The name, expiry and device rows stay hidden until loadUserInfo finds an "email" field
        // in the user document.
        nameLayout.setVisibility(View.GONE);
        expirationLayout.setVisibility(View.GONE);
        deviceLayout.setVisibility(View.GONE);
        profileLayout.setVisibility(View.VISIBLE);
        usernameTextView = findViewById(R.id.username);
        emailTextView = findViewById(R.id.correo);
        idTextView = findViewById(R.id.id);
        connectedTextView = findViewById(R.id.conectado);
        deviceCountView = findViewById(R.id.dispositivos);
        planTextView = findViewById(R.id.plan);
        expirationTextView = findViewById(R.id.fechaVencimiento);
        profile1Image = findViewById(R.id.perfil1);
        profile2Image = findViewById(R.id.perfil2);
        profile3Image = findViewById(R.id.perfil3);
        profile4Image = findViewById(R.id.perfil4);
        // All four avatars start grayed out. loadUserInfo clears the gray filter for accounts
        // whose document has an "email" field.
        profile1Image.setBackgroundResource(R.drawable.selector_device);
        profile1Image.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        profile2Image.setBackgroundResource(R.drawable.selector_device);
        profile2Image.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        profile3Image.setBackgroundResource(R.drawable.selector_device);
        profile3Image.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        profile4Image.setBackgroundResource(R.drawable.selector_device);
        profile4Image.setColorFilter(ContextCompat.getColor(this, R.color.gray));
        String email = authService.getCurrentUserEmail();
        emailTextView.setText(email);
        deviceCountView.setOnClickListener(view -> onDevicesClicked(view));
        idTextView.setOnClickListener(view -> onCopyIdClicked(view));
        // Every avatar was just set to selector_device, so only the stored profile needs its
        // border here, without the resets that highlightSavedProfile does.
        String activeProfile = PreferencesStore.getInstance(getApplicationContext()).getActiveProfile();
        if (activeProfile != null) {
            if (activeProfile.equals("perfil1")) {
                profile1Image.setBackgroundResource(R.drawable.button_border_selector);
                profile1Image.setImageTintMode(null);
            } else if (activeProfile.equals("perfil2")) {
                profile2Image.setBackgroundResource(R.drawable.button_border_selector);
                profile2Image.setImageTintMode(null);
            } else if (activeProfile.equals("perfil3")) {
                profile3Image.setBackgroundResource(R.drawable.button_border_selector);
                profile3Image.setImageTintMode(null);
            } else if (activeProfile.equals("perfil4")) {
                profile4Image.setBackgroundResource(R.drawable.button_border_selector);
                profile4Image.setImageTintMode(null);
            }
        }
        profile1Image.setOnClickListener(view -> onProfile1Clicked(view));
        profile2Image.setOnClickListener(view -> onProfile2Clicked(view));
        profile3Image.setOnClickListener(view -> onProfile3Clicked(view));
        profile4Image.setOnClickListener(view -> onProfile4Clicked(view));
        logoutTextView = findViewById(R.id.salir);
        logoutTextView.setOnClickListener(view -> onSalirClicked(view));
        reportTextView = findViewById(R.id.reportar);
        reportTextView.setOnClickListener(view -> onReportClicked(view));
        speedTestTextView = findViewById(R.id.velocidad);
        speedTestTextView.setOnClickListener(view -> openUrl("https://fast.com/es/", view));
        // Both reads are asynchronous; the screen first appears with placeholders and fills in
        // when Firestore answers.
        loadUserInfo();
        refreshProfileStatus();
    }

    /**
     * Refreshes the occupied count each time the screen becomes visible, so changes made in the
     * device list are reflected on return. The expand switch is restored only when the toolbar
     * flags exactly equal one of the two sets written by onExpandToggled; any other combination
     * leaves the switch as it is. A null adult-content preference leaves that switch as the layout
     * set it.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshProfileStatus();
        AppBarLayout.LayoutParams layoutParams = null;

            if (!(MainActivityUi.toolbarLayout == null)) {
                 layoutParams = (AppBarLayout.LayoutParams) MainActivityUi.toolbarLayout.getLayoutParams();
            }
            if (!(MainActivityUi.toolbarLayout == null)) {
                if (layoutParams.getScrollFlags() == (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)) {
                    expandSwitch.setChecked(false);
                }
            }
            if (!(MainActivityUi.toolbarLayout == null)) {
                if (layoutParams.getScrollFlags() == (AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)) {
                    expandSwitch.setChecked(true);
                }
            }
        Boolean enable = PreferencesStore.getInstance(getApplicationContext()).getAdultContentEnabled();
        if (enable != null) {
            if (enable) {
                adultSwitch.setChecked(true);
            } else {
                adultSwitch.setChecked(false);
            }
        }
    }

    /**
     * On "yes" the update is delegated to mainUi. A false result is shown as an error on the JSON
     * URL field asking for a URL, and focus moves there.
     */
    private void onUpdateListClicked(View view) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.update_all_channels_confirm_title))
                .setMessage(getResources().getString(R.string.update_all_channels_confirm))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        boolean updated = mainUi.updatePlaylistIfNeeded(getApplicationContext());
                        if (updated) {
                            Toast.makeText(view.getContext(), getResources().getString(R.string.all_channels_update), Toast.LENGTH_SHORT).show();
                        } else {
                            getPlaylistJsonEdit(AjustesActivity.this).setError(getResources().getString(R.string.agregar_url));
                            getPlaylistJsonEdit(AjustesActivity.this).requestFocus();
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.no), null)
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    private void onLoadM3uClicked(View view) {
        Toast.makeText(this, "Muy pronto", Toast.LENGTH_SHORT).show();
    }

    public static EditText getPlaylistJsonEdit(AjustesActivity ajustesActivity) {
        return ajustesActivity.playlistJsonEdit;
    }

    /**
     * The removal runs only after the user confirms, through removeAllChannelsConfirmed.
     */
    private void onRemoveListClicked(View view) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.remove_all_channels_confirm_title))
                .setMessage(getResources().getString(R.string.remove_all_channels_confirm))
                .setPositiveButton(getResources().getString(R.string.yes),(a, b) -> removeAllChannelsConfirmed(view, a, b))
                .setNegativeButton(getResources().getString(R.string.no), null)
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    private void onProfile3Clicked(View view) {selectProfile("perfil3");
    }

    /**
     * Stores "tv" as the device mode, then restarts LoginActivity in a new, cleared task. finish()
     * also closes this activity explicitly.
     */
    private void onTvLoginClicked(View view) {
        PreferencesStore.getInstance(this).setDeviceMode("tv");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Navigate to LoginActivity, clearing the back stack
        startActivity(intent);
        finish();
    }

    /**
     * Accepts a URL ending in ".json" or ".json.gz", or containing "bit.ly", and hands it to
     * mainUi.loadPlaylist. Example: ".../list.json.gz" is loaded, ".../list.m3u" gets the
     * incorrect-URL message, and an empty field asks for a URL.
     */
    private void onLoadJsonClicked(View view) {
        String str;
        Context appContext;
        int i = 1;
        String jsonUrl = playlistJsonEdit.getText().toString();
        if (jsonUrl.length() <= 0) {
            appContext = getApplicationContext();
            str = getResources().getString(R.string.please_input_url);
        } else if (jsonUrl.endsWith(".json") || jsonUrl.endsWith(".json.gz") || jsonUrl.contains("bit.ly")) {
            mainUi.loadPlaylist(jsonUrl, getApplicationContext());
            return;
        } else {
            appContext = getApplicationContext();
            str = getResources().getString(R.string.incorrect_json_url);
        }
        // The duration value 1 equals Toast.LENGTH_LONG.
        Toast.makeText(appContext, str, i).show();
    }

    private void onMobileLoginClicked(View view) {
        PreferencesStore.getInstance(this).setDeviceMode("mobil");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Navigate to LoginActivity, clearing the back stack
        startActivity(intent);
        finish();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onReportClicked(View view) {
        Toast.makeText(this, "Muy pronto", Toast.LENGTH_SHORT).show();
    }

    /**
     * The click has already toggled the switch, so the decision rests on the stored flag. If the
     * flag is true, the user is asked to confirm switching content off. If it is false, the PIN
     * dialog opens. If no value has been stored yet, the flag is set to true directly, with no
     * dialog.
     */
    private void onAdultSwitchClicked(View toggled) {
        Boolean enabled = PreferencesStore.getInstance(getApplicationContext()).getAdultContentEnabled();
        if (enabled != null) {
            if (enabled) {
                Context dialogContext = new ContextThemeWrapper(this, R.style.AppThemeDialog);
                new AlertDialog.Builder(dialogContext)
                        .setTitle("¿Estas seguro de desactivar el contenido para adultos?")
                        .setMessage("Recuerde de refrescar la lista de canales para que los cambios surtan efecto.")
                        .setPositiveButton("Si", (dialog, which) -> clearAdultContent(dialogContext, dialog, which))
                        .setNegativeButton("No", null)
                        .show();
            } else {
                showPinDialog(enabled);
            }
        } else {
            PreferencesStore.getInstance(getApplicationContext()).setAdultContentEnabled(true);
        }
    }

    /**
     * Turns the preference off, unchecks the switch and deletes the local channels stored under
     * the exact categories "xxx" and "adulto". The main adapter is then asked to refresh.
     */
    private void clearAdultContent(Context context,
                                   DialogInterface dialog, int which) {
        PreferencesStore.getInstance(getApplicationContext()).setAdultContentEnabled(false);
        adultSwitch.setChecked(false);
        AppDatabase db = AppDatabase.getInstance(this);
        // Eliminar categoria de la base de datos
        db.getDao().deleteChannelsByCategory("xxx");
        db.getDao().deleteChannelsByCategory("adulto");
        MainActivityUi.requestAdapterRefresh();
        Toast.makeText(context, "Contenido para adulto eliminado", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * A worker thread that downloads a category list, keeps only adult categories and inserts
     * those channels into the local database. The activity is notified on the main looper.
     */
    public class AdultChannelImporter extends Thread {
        public final String sourceUrl;
        public final Context context;
        public final int version;
        public final String playlistUrl;

        public AdultChannelImporter(String sourceUrl, Context context, int version, String playlistUrl) {
            this.sourceUrl = sourceUrl;
            this.context = context;
            this.version = version;
            this.playlistUrl = playlistUrl;
        }

        /**
         * An empty hook, posted to the main thread by readContent when a download or read fails.
         */
        public void onReadFailed() {
        }

        @Override
        public void run() {
            // A null or empty address ends the thread without any network call.
            String listUrl =sourceUrl;
            if (listUrl == null || listUrl.length() == 0) {
                return;
            }
            String jsonContent = readContent(sourceUrl);
            if (jsonContent == null) return;

            try {
                // Expects a JSON array of objects, each with "name" and "lista", where "lista" is
                // a string holding that category's channels as JSON mapped to IptvStation. A
                // missing key throws JSONException, which is caught below. Channels inserted
                // before that point stay in the database.
                JSONArray categories = new JSONArray(jsonContent);
                ArrayList<ChannelData> adultChannels = new ArrayList<>();

                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    String categoryName = category.getString("name");
                    String channelListJson = category.getString("lista");

                    List<IptvStation> channels = JsonMapper.fromJson(channelListJson, IptvStation.class);
                    for (IptvStation ch : channels) {
                        ChannelData channelData = new ChannelData();
                        channelData.name = ch.name;
                        channelData.logo = ch.icon;
                        channelData.category = categoryName;
                        channelData.uri = ch.uri;
                        // Absent DRM values are stored as the literal string "null" rather than as
                        // null.
                        channelData.drmHeaders = ch.drm_headers != null ? ch.drm_headers : "null";
                        channelData.drmLicenseUrl = ch.drm_license_url != null ? ch.drm_license_url : "null";
                        channelData.drmScheme = ch.drm_scheme != null ? ch.drm_scheme : "null";

                        // Both tests read the same category name, since category was just set to
                        // categoryName. The match ignores case, so "Adultos VIP" and "XXX" both
                        // qualify. Each matching channel is inserted immediately, not in one batch
                        // at the end.
                        if (categoryName.toLowerCase().contains("xxx") ||
                                channelData.category.toLowerCase().contains("adulto")) {
                            adultChannels.add(channelData);
                            AppDatabase.getInstance(AjustesActivity.this).getDao().insertChannel(channelData);
                        }
                    }
                }

                // The toast is posted to the main looper because run() is on a worker thread. The
                // preference is set to true only after the whole loop finishes without a
                // JSONException.
                new Handler(Looper.getMainLooper()).post(() -> showImportedCount(adultChannels));
                MainActivityUi.requestAdapterRefresh();
                PreferencesStore.getInstance(AjustesActivity.this.getApplicationContext()).setAdultContentEnabled(true);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void showImportedCount(ArrayList<ChannelData> channels) {
            Toast.makeText(context, channels.size() + " Canal de adultos agregado .", Toast.LENGTH_LONG).show();
        }

        /**
         * Opens a GET stream with 9-second connect and read timeouts. A 200 returns the body. A
         * 301 follows the Location header by calling itself recursively. Any other code, including
         * other redirect codes, throws IOException with that code.
         */
        public final InputStream openStream(String urlStr) throws IOException {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(9000);
            connection.setConnectTimeout(9000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
                return connection.getInputStream();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM)
                return openStream(connection.getHeaderField("Location"));
            throw new IOException("HTTP error code: " + connection.getResponseCode());
        }

        /**
         * Chooses decompression by substring of the URL: ".gz" is gunzipped, and ".zip" or ".rar"
         * is read as a zip, using only the first entry. Example: ".../list.json.gz" is gunzipped
         * before reading. Any exception is printed, onReadFailed is posted to the main thread, and
         * null is returned. The finally block closes the outermost stream, which closes the
         * connection stream beneath it.
         */
        @Nullable
        public final String readContent(String urlStr) {
            InputStream stream = null;
            try {
                String content;
                try {
                    stream = openStream(urlStr);
                    if (urlStr.contains(".gz")) {
                        stream = new GZIPInputStream(stream);
                    }
                    else if (urlStr.contains(".zip") || urlStr.contains(".rar")) {
                        ZipInputStream zipStream = new ZipInputStream(stream);
                        zipStream.getNextEntry();
                        stream = zipStream;
                    }
                    content = readLines(stream);
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
                return content;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                new Handler(Looper.getMainLooper()).post(() -> onReadFailed());
            }
            return null;
        }

        /**
         * Joins lines with no separator, so "a\nb" becomes "ab". That is harmless for JSON, where
         * line breaks are only whitespace between tokens. It decodes with the platform default
         * charset, and closing the reader also closes the stream it wraps.
         */
        public String readLines(InputStream inputStream) throws IOException {
            BufferedReader reader = null;
            String str;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buf = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null)
                    buf.append(line);
                str = buf.toString();
            } finally {
                reader.close();
            }
            return str;
        }
    }
}
