/*
 * Shows the signed-in user's device profiles in a one-column list and lets other code expel or
 * clear a profile on the server. onCreate sets up the views, the repository and the auth service.
 * onStart empties the shared list and requests the limiter document, and on success loadProfiles
 * fills the list from up to four profile entries and attaches a new adapter. The static
 * expelDevice and deleteDevice work only through the static fields limiterRepository, userId,
 * devices and adapter, so onCreate and a completed load must come first. Each call keeps the
 * chosen item, finds its position again when the server task completes, and then removes the item
 * or shows an error toast.
 */
package com.solveno.dvex.clientes.ui;

import app.adapters.DeviceAdapter;

import remote.AuthService;
import remote.LimiterRepository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.model.Dispositivos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.tasks.Task;

import store.ProfileSnapshot;

public class DispositivosActivity extends AppCompatActivity {
    /**
     * Static so the static expel and delete methods can reach it; each onCreate replaces it.
     */
    public static LimiterRepository limiterRepository;
    public AuthService authService;
    public static String userId;
    public String separator = ",";
    public static DeviceAdapter adapter;
    public static RecyclerView deviceList;
    /**
     * One list shared by every instance and by the static methods; onStart and loadProfiles both
     * clear it before refilling.
     */
    public static ArrayList<Dispositivos> devices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispositivos);
        // Quit if default preferences or App Cloner data are present
        SharedPreferences sp = getSharedPreferences("com.solveno.dvex.clientes_preferences", Context.MODE_PRIVATE);
        Map<String, ?> saves = sp.getAll();
        SharedPreferences sx = getSharedPreferences("com.applisto.appcloner.classes", Context.MODE_PRIVATE);
        Map<String, ?> save = sx.getAll();
        // A single key in either file is enough, and System.exit(0) ends the whole process, so
        // nothing after this runs.
        if (saves.size() > 0 || save.size() > 0) {
            System.exit(0);
        }
        ImageView back = findViewById(R.id.volverAjustes);
        back.setOnClickListener(view -> onBackClicked(view));
        limiterRepository = new LimiterRepository();
        authService = new AuthService();
        deviceList = findViewById(R.id.listDates);
        deviceList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager;
        // A GridLayoutManager with a span count of 1 lays items out like a plain vertical list; it
        // extends LinearLayoutManager, so the declared type fits.
        mLayoutManager = new GridLayoutManager(DispositivosActivity.this, 1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceList.setLayoutManager(mLayoutManager);
        // Read once here; the static methods send this value, while onStart asks for the email
        // again.
        userId = authService.getCurrentUserEmail();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        devices.clear();
        // The old adapter still holds the list, so it must be told that the list is now empty
        // before the reload arrives.
        if (adapter != null) adapter.notifyDataSetChanged();
        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only success is handled; on failure the list stays empty.
        limiterRepository.getLimiterDocument(authService.getCurrentUserEmail()).addOnSuccessListener(documentSnapshot -> loadProfiles(documentSnapshot));
    }

    private void loadProfiles(ProfileSnapshot documentSnapshot) {
        // If no document exists, the list stays as onStart left it, which is empty.
        if (documentSnapshot.exists()) {
            devices.clear();
            if (documentSnapshot.contains("perfil1")) {
                List<String> data = (List<String>) documentSnapshot.get("perfil1");
                // Element 4 decides whether the profile is shown: for example, a perfil2 list
                // whose element 4 is "" is skipped. Elements 1 to 4 fill the item, and element 0
                // is not read. A list shorter than five elements throws.
                if (data != null) if (data.get(4).toString().getBytes().length != 0)
                    devices.add(new Dispositivos(1, data.get(1).toString(), data.get(2).toString(), data.get(3).toString(), data.get(4).toString()));
            }
            if (documentSnapshot.contains("perfil2")) {
                List<String> data = (List<String>) documentSnapshot.get("perfil2");
                if (data != null) if (data.get(4).toString().getBytes().length != 0)
                    devices.add(new Dispositivos(2, data.get(1).toString(), data.get(2).toString(), data.get(3).toString(), data.get(4).toString()));
            }
            if (documentSnapshot.contains("perfil3")) {
                List<String> data = (List<String>) documentSnapshot.get("perfil3");
                if (data != null) if (data.get(4).toString().getBytes().length != 0)
                    devices.add(new Dispositivos(3, data.get(1).toString(), data.get(2).toString(), data.get(3).toString(), data.get(4).toString()));
            }
            if (documentSnapshot.contains("perfil4")) {
                List<String> data = (List<String>) documentSnapshot.get("perfil4");
                if (data != null) if (data.get(4).toString().getBytes().length != 0)
                    devices.add(new Dispositivos(4, data.get(1).toString(), data.get(2).toString(), data.get(3).toString(), data.get(4).toString()));
            }
            // A new adapter is made on every load, and the static result handlers refresh this
            // instance.
            adapter = new DeviceAdapter(getApplicationContext(), devices);
            deviceList.setAdapter(adapter);
        }
    }

    public static void expelDevice(Context context, String profile, int index) {
        // The index must be valid in the current list, or get throws before any request is sent.
        Dispositivos item = devices.get(index);
        // The listener runs on both success and failure and receives the position found at that
        // time, or -1.
        limiterRepository.setFieldServerValue(
                userId,
                profile).addOnCompleteListener(task -> onExpelResult(context, devices.indexOf(item), task));
    }

    public static void onExpelResult(Context context, int index, Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(context,
                    "Se expulso el dispositivo que estaba conectado",
                    Toast.LENGTH_SHORT).show();
            // Removing shifts later entries down by one, so the position is looked up again when
            // the result arrives. A device no longer listed is skipped.
            if (index >= 0) devices.remove(index);
            // This assumes loadProfiles has already set adapter.
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(context,
                    "Algo no funciona bien con el limitador contacte con tu provedor.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static void deleteDevice(Context context, String profile, int index) {
        Dispositivos item = devices.get(index);
        // This follows the same flow as expelDevice but clears the profile field instead.
        limiterRepository.clearField(
                userId,
                profile).addOnCompleteListener(task -> onDeleteResult(context, devices.indexOf(item), task));
    }

    public static void onDeleteResult(Context context, int index, Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(context,
                    "Se elimino los datos del perfil a tu cuenta correctamente",
                    Toast.LENGTH_SHORT).show();
            // As in onExpelResult, -1 means the item has already left the list.
            if (index >= 0) devices.remove(index);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(context,
                    "Algo no funciona bien con el limitador contacte con tu provedor.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
