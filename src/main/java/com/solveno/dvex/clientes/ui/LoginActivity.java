/*
 * Runs the sign-in screen, which has two routes to the main screen. Email login goes
 * loginWithEmail, onEmailLoginResult, loadSavedUser, then handleStoredUserLookup. Google login
 * goes startGoogleSignIn, onActivityResult, signInWithGoogle, handleGoogleSignIn, loadUser, then
 * handleUserLookup, which creates the profile if it is missing. Each successful route stores the
 * user and a backup token in PreferencesStore, calls fetchLimiter, and starts MainActivityUi with
 * a cleared task. The terms checkbox gates every action. Each onStart also fetches the server time
 * and blocks the screen with a dialog while the device's calendar day differs from the server's.
 */
package com.solveno.dvex.clientes.ui;

import remote.AuthService;
import remote.LimiterRepository;
import remote.UserRepository;

import prefs.PreferencesStore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.api.StatusException;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.User;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import store.ProfileSnapshot;

import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import sentinel.Endpoints;

import signin.SignInClient;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginActivity extends AppCompatActivity{

    public String Key1 = new String(new byte[] {(byte)0x56,(byte)0x65,(byte)0x6e,(byte)0x64,(byte)0x6f,(byte)0x72,(byte)0x73});
    public String Key2 = new String(new byte[] {(byte)0x44,(byte)0x65,(byte)0x6d,(byte)0x6f,(byte)0x73});
    public String Key3 = new String(new byte[] {(byte)0x55,(byte)0x73,(byte)0x65,(byte)0x72,(byte)0x73});

    /**
     * The same value is passed to startActivityForResult and checked in onActivityResult, which
     * reads it as this.requestCode because its parameter has the same name.
     */
    public final int requestCode = 1;
    public LimiterRepository limiterRepository;
    /**
     * Reloaded from PreferencesStore in both onCreate and onStart; getRecordar is called on it
     * without a null check, so getSavedUser must return an object.
     */
    public User savedUser;
    public EditText emailInput;
    public EditText passwordInput;
    public ImageView passwordToggle;
    public AuthService authHelper;
    public SignInClient googleSignInClient;
    public UserRepository userRepository;
    public FirebaseFirestore firestore;
    /**
     * The no-time dialog currently shown, or null; showNoTimeDialog replaces it and
     * checkDeviceDate dismisses it once the dates match.
     */
    public AlertDialog dialog;
    public CheckBox rememberCheckBox;
    public Button sellerButton;
    public Button googleButton;
    public Button createAccountButton;
    public TextView txtRecuperarClave;
    public String txtMensaje = "";
    public AlertDialog.Builder dialogBuilder;

    /**
     * These static accessors let the anonymous listeners in onCreate reach the activity's views,
     * and triggerLogin runs loginWithEmail.
     */
    public static ImageView getPasswordToggle(LoginActivity loginActivity) {
        return loginActivity.passwordToggle;
    }

    public static EditText getPasswordInput(LoginActivity loginActivity) {
        return loginActivity.passwordInput;
    }

    public static EditText getEmailInput(LoginActivity loginActivity) {
        return loginActivity.emailInput;
    }

    public static void triggerLogin(LoginActivity loginActivity) {
        loginActivity.loginWithEmail();
    }

    /**
     * Used as the first part of the User-Agent header that ServerTimeTask sends.
     */
    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Quit when the default preferences or an app-cloner preferences file hold any entries
        SharedPreferences prefs = getSharedPreferences("com.solveno.dvex.clientes_preferences", MODE_PRIVATE);
        int itemCount = prefs.getAll().size();
        SharedPreferences prefsSource = getSharedPreferences("com.applisto.appcloner.classes", MODE_PRIVATE);
        int itemCountSource = prefsSource.getAll().size();
        // One entry in either file is enough, and the process ends before any view or listener is
        // set up.
        if (itemCount>0 || itemCountSource>0) {
            System.exit(0);
        }

        TextView textViewDevex = findViewById( R.id.textViewDevex);

        // The two-argument Html.fromHtml exists only from API 24; older devices use the
        // single-argument overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textViewDevex.setText(Html.fromHtml(getResources().getString(R.string.devex),Html.FROM_HTML_MODE_COMPACT));
        }else{
            textViewDevex.setText(Html.fromHtml(getResources().getString(R.string.devex)));
        }

        authHelper = new AuthService();
        userRepository = new UserRepository();
        limiterRepository = new LimiterRepository();

        rememberCheckBox = findViewById(R.id.checkBox);
        emailInput = findViewById(R.id.textInputEmail);
        passwordInput = findViewById(R.id.textInputPassword);


        sellerButton = findViewById(R.id.btnVendedor);
        googleButton = findViewById(R.id.btnLoginGoogle);
        createAccountButton = findViewById(R.id.btnCrearCuenta);
        txtRecuperarClave = findViewById(R.id.btnRecuperar);
        CheckBox checkBox = findViewById(R.id.checkBoxTerminos);

        // Requesting an ID token for the given web client makes the returned account carry the
        // token that authHelper.signInWithGoogle consumes, and requestEmail adds the address.
        GoogleSignInOptions googleOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this, googleOptions);
        // The mode is read once and captured by the checkbox listener, so later changes to the
        // stored mode do not reach onTermsCheckedChanged until the activity is recreated.
        String deviceMode = PreferencesStore.getInstance(this).getDeviceMode();

        // In "mobil" mode the buttons start with the greyed borders because the terms are not yet
        // accepted; onTermsCheckedChanged restores them.
        if (deviceMode!=null && deviceMode.equals("mobil")){
            sellerButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_nop));
            googleButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_nop));
            createAccountButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_nop2));
        }

        googleButton.setOnClickListener(v -> onGoogleLoginClicked(checkBox, v));

        txtRecuperarClave.setOnClickListener(v -> onRecoverPasswordClicked(checkBox, v));

        passwordToggle = findViewById(R.id.typePasword);

        firestore = FirebaseFirestore.getInstance();

        // Switches the password field between visible and hidden text
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two exact type combinations are toggled: TEXT|PASSWORD becomes
                // TEXT|VISIBLE_PASSWORD with the open-lock icon, and the reverse. Any other input
                // type reaches the return below and leaves the field unchanged.
                if (getPasswordInput(LoginActivity.this).getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    getPasswordInput(LoginActivity.this).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    getPasswordToggle(LoginActivity.this).setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_outline_lock_24));
                } else {
                    if (getPasswordInput(LoginActivity.this).getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        return;
                    }
                    getPasswordInput(LoginActivity.this).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    getPasswordToggle(LoginActivity.this).setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_baseline_lock_open_24));
                }
            }
        });

        createAccountButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Registration opens only after the terms are accepted; otherwise the error is
                // shown on the checkbox.
                if (checkBox.isChecked()){
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                }else {
                    checkBox.setError(getString(R.string.aceptar_terminos));
                    checkBox.requestFocus();
                }
            }
        });


        sellerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is trimmed only for these checks; loginWithEmail reads the raw
                // text, so "  abcd " passes here and is sent with its spaces.
                String email = getEmailInput(LoginActivity.this).getText().toString().trim();
                String password = getPasswordInput(LoginActivity.this).getText().toString().trim();
                if (checkBox.isChecked()) {
                    // The checks run in order and stop at the first failure: empty email, empty
                    // password, then a trimmed password shorter than four characters ("abc" fails,
                    // "abcd" passes).
                    if (email.isEmpty()) {
                        getEmailInput(LoginActivity.this).setError(getResources().getString(R.string.email_error));
                        getEmailInput(LoginActivity.this).requestFocus();
                        return;
                    } else if (password.isEmpty()) {
                        getPasswordInput(LoginActivity.this).setError(getResources().getString(R.string.password_error));
                        getPasswordInput(LoginActivity.this).requestFocus();
                        return;
                    } else if (password.length()<4) {
                        getPasswordInput(LoginActivity.this).setError(getResources().getString(R.string.password_error_less_than));
                        getPasswordInput(LoginActivity.this).requestFocus();
                        return;
                    }else {
                        triggerLogin(LoginActivity.this);
                    }
                }else {
                    checkBox.setError(getResources().getString(R.string.aceptar_terminos));
                    checkBox.requestFocus();
                }
            }
        });

        // Restores the remember checkbox from the saved flag; onStart then decides whether to
        // refill the fields.
        savedUser = PreferencesStore.getInstance(getApplicationContext()).getSavedUser();
        if(savedUser.getRecordar()){
            rememberCheckBox.setChecked(true);
        }else{
            rememberCheckBox.setChecked(false);
        }

        TextView myTextView = findViewById(R.id.textViewTerminos);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            myTextView.setText(Html.fromHtml(getResources().getString(R.string.politica_mensaje),Html.FROM_HTML_MODE_COMPACT));
        }else{
            myTextView.setText(Html.fromHtml(getResources().getString(R.string.politica_mensaje)));
        }

        myTextView.setOnClickListener(v -> {
            openTerms(v);
        });

        checkBox.setOnClickListener(v -> onTermsCheckedChanged(checkBox, deviceMode, v));
    }

    private void openTerms(View view) {
        // Opens the terms page in whatever app handles ACTION_VIEW for the URI, normally a
        // browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/terminos-y-condiciones/"));
        startActivity(browserIntent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The response is expected to be a JSON array whose first element is epoch milliseconds.
        // For example, a body of [12345] sets serverTime to 12345 and passes it to
        // checkDeviceDate. A null result, from any non-200 status or failure, skips both.
        ServerTimeTask st = new ServerTimeTask() {
            @Override
            protected void onPostExecute(String stringJSON) {
                if (stringJSON == null) {
                    return;
                }
                try {
                    // A parse failure is only logged, so the date check is skipped for this start.
                    final Long time = Long.parseLong(new JSONArray(stringJSON).get(0).toString());

                    serverTime = time;
                    checkDeviceDate(time);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        st.execute("https://api.app.example/time");

        savedUser = PreferencesStore.getInstance(getApplicationContext()).getSavedUser();
        // An existing session jumps straight to the main screen. The method does not return here,
        // so the remember logic below still runs on this instance.
        if (authHelper.getCurrentUser() != null) {
            Intent intent = new Intent(LoginActivity.this, MainActivityUi.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }

        // The fields are refilled only when the saved flag is set and the checkbox is still
        // checked; onCreate set the checkbox from the same flag, so both are normally true
        // together.
        if(savedUser.getRecordar()){
            if (rememberCheckBox.isChecked()) {
                rememberCheckBox.setChecked(true);
                emailInput.setText(savedUser.getEmail());
                passwordInput.setText(savedUser.getPassword());
            }
        }else{
            rememberCheckBox.setChecked(false);
        }
    }

    /**
     * Checking the box restores the active look, with the normal button borders applied only in
     * "mobil" mode, and clears the checkbox error. Unchecking applies the greyed borders in every
     * mode.
     */
    private void onTermsCheckedChanged(CheckBox checkBox,String deviceMode, View view) {

        if (checkBox.isChecked()){
            googleButton.setTextColor(getResources().getColor(R.color.Grey_800));
            if (deviceMode!=null && deviceMode.equals("mobil")) {
                googleButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_google));
                sellerButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde));
                createAccountButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_edittxt));
            }
            checkBox.setError(null);
            checkBox.requestFocus();
        }else{
            googleButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            googleButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_nop));
            sellerButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_nop));
            createAccountButton.setBackground(getResources().getDrawable(R.drawable.buttom_borde_nop2));
        }
    }

    /**
     * The email is validated before the terms, so an empty address is reported first. When the
     * reset request completes, the checkbox is checked again because it may have been unchecked
     * while the request was pending. Any failed task is shown as the address not existing.
     */
    private void onRecoverPasswordClicked(CheckBox checkBox, View view) {
        String email = emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            emailInput.setError(getResources().getString(R.string.email_error));
            emailInput.requestFocus();
            return;
        }
        if (!checkBox.isChecked()) {
            checkBox.setError(getString(R.string.aceptar_terminos));
            checkBox.requestFocus();
            return;
        }
        authHelper.sendPasswordReset(email)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (checkBox.isChecked()){
                            Toast.makeText(LoginActivity.this, task.isSuccessful()
                                            ? "Se ha enviado un email con las instrucciones para restablecer la contraseña."
                                            : email + " no existe", Toast.LENGTH_LONG).show();
                        } else {

                            checkBox.setError(getString(R.string.aceptar_terminos));
                            checkBox.requestFocus();
                        }
                    }
                });
    }

    /**
     * Google sign-in starts only with the terms accepted, matching the other buttons.
     */
    private void onGoogleLoginClicked(CheckBox checkBox, View view) {
        if (checkBox.isChecked()) {
            startGoogleSignIn();
        } else {
            checkBox.setError(getString(R.string.aceptar_terminos));
            checkBox.requestFocus();
        }
    }

    /**
     * Repeats the empty check because triggerLogin can call this directly without the button's
     * validation; only the email is trimmed. The result goes to onEmailLoginResult.
     */
    public final void loginWithEmail() {
        String userEmail = emailInput.getText().toString().trim();
        String userPassword = passwordInput.getText().toString();
        if (userEmail.isEmpty() || userPassword.isEmpty()) {
            Toast.makeText(LoginActivity.this, "Para continuar inserta todos los campos", Toast.LENGTH_SHORT).show();
        } else {
            authHelper.signInWithEmail(userEmail, userPassword)
                    .addOnCompleteListener(task -> onEmailLoginResult(task));
        }
    }

    public final void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, requestCode);
    }

    /**
     * On success the profile is looked up under authHelper.getCurrentUserEmail(); any failure
     * shows the same wrong-credentials toast.
     */
    private void onEmailLoginResult(Task task) {
        if (task.isSuccessful()) {
            loadSavedUser(authHelper.getCurrentUserEmail());
        } else {
            Toast.makeText(LoginActivity.this, "El email o la contraseña que ingresaste no son correctas", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only a success listener is attached, so a failed lookup gives the user no feedback.
     */
    public final void loadSavedUser(String userId) {
        LoginActivity activity = this;
        userRepository.getUser(userId)
                .addOnSuccessListener(document -> activity.handleStoredUserLookup(document));
    }

    /**
     * Posts the device clock to the time endpoint and returns the raw body or null. For example,
     * device millis 12345 become the inner array ["12345"], and that array's string is wrapped
     * again as the single element of the body array. The target comes from Endpoints.url.
     */
    public class ServerTimeTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... urls) {

            try {

                OkHttpClient client = new OkHttpClient();
                Request request;
                MediaType mediaType = MediaType.parse("application/json");

                JSONArray contentArrya = new JSONArray();
                contentArrya.put(String.valueOf(System.currentTimeMillis()));

                JSONArray bodyArray = new JSONArray();
                bodyArray.put(contentArrya.toString());

                RequestBody body = RequestBody.create(mediaType, bodyArray.toString());
                request = new Request.Builder()
                        .url(Endpoints.url("https://api.app.example/time"))
                        .post(body)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("User-Agent", getAppLabel(getApplicationContext()) + "/" + "com.example.clientes AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36.")
                        .build();

                // The synchronous call is acceptable because doInBackground runs off the main
                // thread.
                Response response = client.newCall(request).execute();

                // Only status 200 yields a body. Statuses 400, 401 and 500 show a toast via
                // runOnUiThread, since this thread cannot touch views. Any other status returns
                // null silently.
                if (response.code() == 200) {
                    return response.body().string();
                } else if (response.code() == 400) {

                    runOnUiThread(() -> Toast.makeText(LoginActivity.this,"Error time 400",Toast.LENGTH_SHORT).show());

                } else if (response.code() == 401) {

                    runOnUiThread(() -> Toast.makeText(LoginActivity.this,"La fehca de tu celular no esta actualizado.",Toast.LENGTH_SHORT).show());

                } else if (response.code() == 500) {

                    runOnUiThread(() -> Toast.makeText(LoginActivity.this,"Error time 500",Toast.LENGTH_SHORT).show());

                }
                response.close();

            } catch (final Exception e) {

                e.printStackTrace();
            }

            // Reached for every non-200 status and every exception; both onPostExecute overrides
            // treat null as failure.
            return null;

        }
    }

    /**
     * The last server time parsed by either onPostExecute; the account-creation path also uses it
     * as the creation and duration value.
     */
    public long serverTime;
    /**
     * Handles the Google route. An existing profile's "idv" field becomes the backup token, and
     * the user is saved with remember off before limiter setup and navigation. A missing profile
     * is built with fixed defaults and saved remotely only after a server time arrives.
     */
    private void handleUserLookup(ProfileSnapshot userSnapshot) {

        if (userSnapshot.exists()) {

            String key = userSnapshot.getString("idv");

            User newUser = new User();
            newUser.setRecordar(false);
            newUser.setId(authHelper.getCurrentUserEmail());
            newUser.setEmail(authHelper.getCurrentUser().getEmail());
            // The stored password is the literal text "null", not a null reference; the Google
            // route keeps no real password.
            newUser.setPassword("null");
            PreferencesStore.getInstance(getApplicationContext()).setBackupToken(key);
            PreferencesStore.getInstance(getApplicationContext()).saveUser(newUser);
            fetchLimiter();

            Intent intent = new Intent(LoginActivity.this, MainActivityUi.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {

            User user = new User();
            user.setRecordar(false);
            user.setId(authHelper.getCurrentUserEmail());
            user.setIdv("null");
            user.setEmail(authHelper.getCurrentUser().getEmail());
            user.setPassword("null");
            user.setPlanes("ultra");
            user.setCategoria("cliente");
            user.setCuenta("activado");
            user.setUsername(authHelper.getCurrentUser().getDisplayName());

            ServerTimeTask st = new ServerTimeTask() {
                @Override
                protected void onPostExecute(String stringJSON) {
                    try {
                        if (stringJSON != null) {
                            final JSONArray stringArray = new JSONArray(stringJSON);
                            // getLong accepts either a number or a numeric string as the first
                            // element, unlike the parseLong of toString used in onStart.
                            serverTime = Long.valueOf(stringArray.getLong(0));

                            user.setFechaCreacion(serverTime);
                            user.setFechaDuracion(serverTime);
                            user.setTell(authHelper.getCurrentUser().getPhoneNumber());
                            // The account goes to the main screen only when onAccountCreated sees
                            // the remote save succeed.
                            userRepository.saveUser(user).addOnCompleteListener(task -> onAccountCreated(user, task));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached when the response was null or malformed, because the success path
                    // returns before it.
                    Toast.makeText(LoginActivity.this, "No se pudo crear la cuenta", Toast.LENGTH_SHORT).show();
                }
            };
            // No URL is passed; ServerTimeTask builds its request target itself.
            st.execute();
        }
    }

    /**
     * Handles the email route. The profile must both exist and hold an "id" field. The two toast
     * codes tell apart a missing field (231) and a missing document (678).
     */
    private void handleStoredUserLookup(ProfileSnapshot userSnapshot) {
        if (userSnapshot.exists()) {
            if (userSnapshot.contains("id")) {
                String key = userSnapshot.getString("idv");
                User newUser = new User();
                newUser.setId(authHelper.getCurrentUserEmail());
                newUser.setEmail(emailInput.getText().toString());
                // The typed password is stored together with the remember flag so that onStart can
                // refill the fields next time.
                newUser.setPassword(passwordInput.getText().toString());
                newUser.setRecordar(rememberCheckBox.isChecked());
                PreferencesStore.getInstance(getApplicationContext()).setBackupToken(key);
                PreferencesStore.getInstance(getApplicationContext()).saveUser(newUser);
                fetchLimiter();
                Intent intent = new Intent(LoginActivity.this, MainActivityUi.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(LoginActivity.this, "No existe los datos de la cuenta #231", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(LoginActivity.this, "No existe los datos de la cuenta #678", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The user is saved locally only after the remote save succeeds, so a failed creation leaves
     * local preferences unchanged.
     */
    private void onAccountCreated(User user, Task task) {
        if (task.isSuccessful()) {
            PreferencesStore.getInstance(getApplicationContext()).saveUser(user);
            fetchLimiter();
            Intent intent = new Intent(LoginActivity.this, MainActivityUi.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Toast.makeText(LoginActivity.this, "Cuenta creada correctamente", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(LoginActivity.this, "No se pudo crear la cuenta", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A successful Firebase sign-in continues into the profile lookup that may create the account.
     */
    private void handleGoogleSignIn(Task task) {
        if (task.isSuccessful()) {
            loadUser(authHelper.getCurrentUserEmail());
        } else {
            Toast.makeText(LoginActivity.this, "No se pudo iniciar sesion con google", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Profiles are reset only when the limiter document is missing; an existing document is left
     * as it is.
     */
    private void onLimiterLoaded(ProfileSnapshot profileSnapshot) {
        if (!profileSnapshot.exists()) {
            limiterRepository.resetProfiles(authHelper.getCurrentUserEmail());
        }
    }

    public final void loadUser(String userId) {
        LoginActivity activity = this;
        userRepository.getUser(userId)
                .addOnSuccessListener(document -> activity.handleUserLookup(document));
    }

    public final void showNoTimeDialog() {

        // Dismissing any dialog already shown keeps repeated date checks from stacking dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialogBuilder = new AlertDialog.Builder(LoginActivity.this, R.style.BottomSheetDialogTheme);
        final View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_no_time, null);

        dialogBuilder.setView(popupView);
        dialog = dialogBuilder.create();
        // The builder call comes after create(), so the dialog itself also needs
        // setCancelable(false) to block back-press dismissal.
        dialogBuilder.setCancelable(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // show() throws BadTokenException when the activity's window token is no longer valid; the
        // exception is ignored and the dialog is simply not shown.
        try {
            dialog.show();

        } catch (WindowManager.BadTokenException e) {
        }

    }

    // Shows the blocking dialog while the device date differs from the server date
    public void checkDeviceDate(Long time) {

        // Both times are formatted as yyyy-MM-dd in the device's default time zone and parsed
        // back, so only the calendar day is compared. Device 23:59 against server 00:01 of the
        // next day still counts as a mismatch.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String strDate = sdf.format(cal.getTime());
        String strDateEnd = sdf.format(time);

        try {
            Date dateNow = sdf.parse(strDate);
            Date dateEnd = sdf.parse(strDateEnd);

            if (dateNow.before(dateEnd) || dateNow.after(dateEnd)) {

                showNoTimeDialog();
            } else {

                if (dateNow.equals(dateEnd)) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Limiter document keyed by the current user's email directly through Firestore.
     * Callers start the main screen right after this call, so the result may arrive after
     * navigation. There is no failure listener.
     */
    public final void fetchLimiter() {
        LoginActivity activity = this;
        firestore.collection("Limiter").document(authHelper.getCurrentUserEmail()).get()
                .addOnSuccessListener(profileSnapshot -> activity.onLimiterLoaded(profileSnapshot));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Compares against the field, because the parameter of the same name shadows it.
        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {

                // getResult throws StatusException when the Google flow failed or was cancelled;
                // that case is only logged and the user sees no message.
                final GoogleSignInAccount account = task.getResult(StatusException.class);
                signInWithGoogle(account);

            } catch (StatusException e) {
                Log.w("ERROR", "Google sign in failed", e);
            }
        }
    }

    /**
     * The account's token is passed to authHelper, and handleGoogleSignIn receives the outcome.
     */
    public final void signInWithGoogle(GoogleSignInAccount account) {
        authHelper.signInWithGoogle(account)
                .addOnCompleteListener(this, task -> handleGoogleSignIn(task));
    }
}
