/*
 * Registration screen that checks the name, email, phone and password fields, creates the account
 * through AuthService, then asks a time service for the server time and saves a User stamped with
 * that time before opening MainActivityUi. Each start also fetches the server time and shows a
 * non-cancelable dialog when the device's calendar day differs from the server's. Each step after
 * account creation runs inside the previous step's asynchronous callback: auth result, then time
 * response, then save result, then the Limiter lookup. Before any of this, onCreate ends the
 * process when either of two preference files holds entries.
 */
package com.solveno.dvex.clientes.ui;

import remote.AuthService;
import remote.LimiterRepository;
import remote.UserRepository;

import prefs.PreferencesStore;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.tasks.Task;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.User;
import com.google.firebase.firestore.FirebaseFirestore;

import crypto.CipherUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import store.ProfileSnapshot;

import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import sentinel.Endpoints;

import org.json.JSONArray;
import org.json.JSONException;

public class RegisterActivity extends AppCompatActivity {

    public EditText nameInput, emailInput, phoneInput, passwordInput;
    public Button registerButton;
    public ImageView passwordToggle;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog noTimeDialog;
    /**
     * Server time in milliseconds from the most recent time response; both onStart and
     * createAccount overwrite it.
     */
    public long lastServerTime;
    public AuthService authService;
    public UserRepository userRepository;
    public LimiterRepository limiterRepository;
    public FirebaseFirestore firestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The process exits when the app's default preference file or a second named preference
        // file holds any entry; the screen continues only when both are empty.
        SharedPreferences sp = this.getSharedPreferences("com.solveno.dvex.clientes_preferences", Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sp.getAll();
        Map<String, ?> allEntries2 = this.getSharedPreferences("com.applisto.appcloner.classes", Context.MODE_PRIVATE).getAll();
        if(allEntries.size() > 0 || allEntries2.size() > 0) {
            System.exit(0);
        }

        authService = new AuthService();
        userRepository = new UserRepository();
        limiterRepository = new LimiterRepository();
        firestore = FirebaseFirestore.getInstance();

        nameInput = findViewById(R.id.textInputNombre);
        emailInput = findViewById(R.id.textInputEmail);
        phoneInput = findViewById(R.id.textInputTell);
        passwordInput = findViewById(R.id.textInputPassword);
        passwordToggle = findViewById(R.id.typePasword);
        registerButton = findViewById(R.id.btnRegistrar);

        passwordToggle.setOnClickListener(this::togglePasswordVisibility);
        registerButton.setOnClickListener(v -> attemptRegister());

    }


    @Override
    public void onStart() {
        super.onStart();

        // Compare the device date with the server date
        new TimeTask() {
            @Override
            protected void onPostExecute(String timeJson) {
                // A null body means TimeTask got a non-200 status or an error, so no date check is
                // made; otherwise element 0 of the JSON array holds the server time in
                // milliseconds.
                try {
                    if (timeJson != null) {
                        JSONArray timeData = new JSONArray(timeJson);
                        lastServerTime = Long.parseLong(timeData.get(0).toString());
                        validateServerDate(lastServerTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute("https://clockservice.example/time");
    }

    /**
     * The checks run in order and only the first failure is shown; only the email is trimmed. For
     * example, a filled form with "a@b" fails the email check because the domain needs a dot and a
     * suffix of at least two letters.
     */
    public final void attemptRegister() {
        String name = nameInput.getText().toString();
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String tell = phoneInput.getText().toString();
        // Validación de datos
        if (name.isEmpty() || email.isEmpty() || password.isEmpty() || tell.isEmpty()) {
            Toast.makeText(this, "Para continuar inserta todos los campos." , Toast.LENGTH_SHORT).show();
        }else if(!isValidEmail(email)){
            Toast.makeText(this, "Insertaste todos los campos pero el correo no es valido.", Toast.LENGTH_LONG).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, "La contraseña debe tener al menos 6 caracteres.", Toast.LENGTH_SHORT).show();
        } else {
            // Iniciar registro
            registerUser(name, tell, email, password);
        }
    }

    public boolean isValidEmail(String email) {
        String emailPattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        return Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    public final void registerUser(String name, String tell, String email, String contra) {
        // Registrar usuario
        authService.createUserWithEmail(email, contra).addOnCompleteListener(task -> {
            createAccount(email, contra, name, tell, task);
        });
    }

    /**
     * Any unsuccessful auth task, whatever its cause, shows the account-exists message and saves
     * nothing.
     */
    private void createAccount(String email, String contra, String name, String tell, Task task) {
        if (task.isSuccessful()) {
            User user = new User();
            user.setId(authService.getCurrentUserEmail());
            user.setIdv("null");
            user.setEmail(email);
            // The password is stored as CipherUtil.hashPassword's result, not as the text typed
            // in.
            user.setPassword(CipherUtil.hashPassword(contra));
            user.setPlanes("ultra");
            user.setCategoria("cliente");
            user.setCuenta("activado");
            user.setUsername(name.toLowerCase());
            new TimeTask() {
                @Override
                protected void onPostExecute(String timeJson) {
                    try {
                        if (timeJson != null) {
                            // All three date fields get the same server time, so the creation,
                            // duration and last-connection values start out equal.
                            lastServerTime = new JSONArray(timeJson).getLong(0);
                            user.setFechaDuracion(lastServerTime);
                            user.setFechaCreacion(lastServerTime);
                            user.setUltimaConexion(lastServerTime);
                            user.setTell(tell);

                            // The user is saved only once a server time arrives; a null or
                            // unparsable body falls through to the lost-data toast, although the
                            // auth account already exists.
                            userRepository.saveUser(user).addOnCompleteListener(saveTask -> onAccountCreated(user, saveTask));
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(RegisterActivity.this, "La cuenta se creó correctamente pero los datos del usuario se perdieron, intente iniciar sesión.", Toast.LENGTH_SHORT).show();
                }
            }.execute("https://clockservice.example/time");
        } else {
            // Error al registrar
            Toast.makeText(RegisterActivity.this, "Esta cuenta ya existe intente con otra", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAccountCreated(User user, Task saveTask) {
        if (saveTask.isSuccessful()) {
            // The Limiter lookup finishes asynchronously, usually after navigation below; it
            // resets profiles only when no document exists for this email.
            firestore.collection("Limiter").document(authService.getCurrentUserEmail()).get().addOnSuccessListener(snapshot -> handleSessionResult(snapshot));
            PreferencesStore.getInstance(getApplicationContext()).saveUser(user);
            Intent lobby = new Intent(RegisterActivity.this, MainActivityUi.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and all earlier ones from the
            // back stack, so Back cannot return to registration.
            lobby.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(lobby);
            Toast.makeText(RegisterActivity.this, "Cuenta creada correctamente", Toast.LENGTH_SHORT).show();
            // Only the name and password are cleared; the email and phone keep their text.
            clearInputs();
        } else {
            Toast.makeText(RegisterActivity.this, "La cuenta se creó correctamente pero los datos del usuario se perdieron, intente iniciar sesión.", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleSessionResult(ProfileSnapshot documentSnapshot) {
        if (!documentSnapshot.exists()) {
            limiterRepository.resetProfiles(authService.getCurrentUserEmail());
        }
    }

    public final void clearInputs() {
        nameInput.setText("");
        passwordInput.setText("");
    }

    public final void showNoTimeDialog() {
        // Any dialog that is showing is dismissed first, so repeated date checks never stack
        // dialogs.
        if (noTimeDialog != null) {
            if (noTimeDialog.isShowing()) {
                noTimeDialog.dismiss();
                noTimeDialog = null;
            }
        }
        dialogBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_no_time, null);
        dialogBuilder.setView(dialogView);
        noTimeDialog = dialogBuilder.create();
        dialogBuilder.setCancelable(false);
        // Back presses and outside taps cannot close the dialog; only validateServerDate dismisses
        // it, once the dates match.
        noTimeDialog.setCancelable(false);
        Window window = noTimeDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // show() throws BadTokenException when the activity window is gone, for example when a
        // time response arrives after the screen has closed; the exception is ignored.
        try {
            noTimeDialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private void togglePasswordVisibility(View view) {
        // Only these two exact input types are toggled; a field with any other input type is left
        // unchanged.
        if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // Cambiar a texto normal
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_lock_open_24)); // Icono de contraseña visible

        } else if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            // Cambiar a contraseña oculta
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_outline_lock_24)); // Icono de contraseña oculta
        }
    }

    /**
     * Returns the response body on HTTP 200 and null otherwise. Statuses 400, 401 and 500 also
     * show a toast, posted through runOnUiThread because doInBackground runs off the UI thread.
     */
    public class TimeTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... url) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("application/json");
                // The request body is a JSON array holding one string, and that string is itself
                // JSON array text holding the device's current time in milliseconds.
                JSONArray msg = new JSONArray();
                msg.put(String.valueOf(System.currentTimeMillis()));
                JSONArray payload = new JSONArray();
                payload.put(msg.toString());
                RequestBody body = RequestBody.create(mediaType, payload.toString());
                Request request = new Request.Builder()
                        .url(Endpoints.url(url[0]))
                        .post(body)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("User-Agent", RegisterActivity.getAppLabel(getApplicationContext()) + "/com.solveno.dvex.clientes AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36.")
                        .build();

                // The call runs synchronously on the background thread; network and parse
                // exceptions are caught below and lead to null.
                Response response = client.newCall(request).execute();
                if (response.code() == 200) {
                    return response.body().string();
                } else if (response.code() == 400) {
                    runOnUiThread(() -> Toast.makeText(RegisterActivity.this, "Error time 400", Toast.LENGTH_SHORT).show());
                } else if (response.code() == 401) {
                    runOnUiThread(() -> Toast.makeText(RegisterActivity.this, "La fehca de tu celular no esta actualizado.", Toast.LENGTH_SHORT).show());
                } else if (response.code() == 500) {
                    runOnUiThread(() -> Toast.makeText(RegisterActivity.this, "Error time 500", Toast.LENGTH_SHORT).show());
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Only the calendar day counts. Both times are formatted as yyyy-MM-dd in the device's time
     * zone and parsed back to midnight, so 10:00 and 23:59 on the same day match, while a device
     * clock at 00:01 against a server at 23:59 the day before shows the dialog.
     */
    public void validateServerDate(Long serverDate) {
        // Obtener la fecha actual del dispositivo
        Calendar currentCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(currentCalendar.getTime());
        String clock = dateFormat.format(serverDate);

        // Comparar la fecha actual del dispositivo con la fecha en milliseconds del servidor
        try {
            Date currentDevice = dateFormat.parse(currentDate);
            Date serverTime = dateFormat.parse(clock);
            if (currentDevice.before(serverTime)) {
                showNoTimeDialog();
            } else if (currentDevice.after(serverTime)) {
                showNoTimeDialog();
            } else if (currentDevice.equals(serverTime)) {
                // La fecha del dispositivo es la misma que la del servidor: oculta la alerta
                if (noTimeDialog != null && noTimeDialog.isShowing()) {
                    noTimeDialog.dismiss();
                    noTimeDialog = null;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
