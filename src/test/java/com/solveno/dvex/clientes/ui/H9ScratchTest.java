package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.*;

import android.provider.Settings;

import com.google.firebase.firestore.FirebaseFirestore;
import com.solveno.dvex.clientes.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tasks.Task;
import prefs.PreferencesStore;
import remote.LimiterRepository;
import store.ProfileSnapshot;

@RunWith(RobolectricTestRunner.class)
public class H9ScratchTest {
    @Test
    public void busyAndFreeProfile() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        SettingsTest.signUp();
        LimiterRepository limiter = new LimiterRepository();
        limiter.resetProfiles(SettingsTest.EMAIL);
        SettingsTest.settle();
        limiter.setArrayField(SettingsTest.EMAIL, "perfil1", new JSONArray("[\"\",\"1\",\"Otro\",\"x\",\"dev-9\"]"));
        SettingsTest.settle();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/limit", ex -> {
            byte[] b = "[\"x\",\"123\",\"Robo\",\"Lima\",\"dev-1\"]".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.createContext("/canales.json", ex -> {
            byte[] b = "[{\"name\":\"XXX Adulto\",\"lista\":[{\"name\":\"A1\",\"icon\":\"\",\"uri\":\"a1\"}]},{\"name\":\"Noticias\",\"lista\":[{\"name\":\"CNN\",\"icon\":\"\",\"uri\":\"c1\"}]}]".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.createContext("/lista.json", ex -> {
            String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
            byte[] b = ("[1,\"" + crypto.CipherUtil.encodeUtf16Base64(base + "/canales.json") + "\",\"" + crypto.CipherUtil.encodeUtf16Base64(base + "/p.json") + "\"]").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.start();
        Map<String, Object> apps = new HashMap<>();
        apps.put("limit", "http://127.0.0.1:" + server.getAddress().getPort() + "/limit");
        FirebaseFirestore.getInstance().collection("Apps").document("produccion").set(apps);
        SettingsTest.settle();

        AjustesActivity a = Robolectric.buildActivity(AjustesActivity.class).setup().get();
        SettingsTest.settle();
        System.out.println("H9 conectado=" + a.connectedTextView.getText());
        a.profile1Image.performClick();
        SettingsTest.settle();
        assertTrue(a.busyDialog.isShowing());
        a.profile2Image.performClick();
        for (int i = 0; i < 30; i++) { SettingsTest.settle(); }
        Task<ProfileSnapshot> t = limiter.getLimiterDocument(SettingsTest.EMAIL);
        SettingsTest.settle();
        System.out.println("H9 record=" + t.getResult().getData() + " toast=" + ShadowToast.getTextOfLatestToast() + " prof=" + PreferencesStore.getInstance(a).getGoogleAccountId() + " conectado=" + a.connectedTextView.getText());
        PreferencesStore.getInstance(a).setSecretKey("http://127.0.0.1:" + server.getAddress().getPort() + "/lista.json");
        PreferencesStore.getInstance(a).setEnabledFlag(false);
        a.adultSwitch.performClick();
        a.pinEditText.setText("1548");
        a.pinEditText.onEditorAction(6);
        for (int i = 0; i < 30; i++) { SettingsTest.settle(); }
        com.solveno.dvex.clientes.db.AppDatabase db = com.solveno.dvex.clientes.db.AppDatabase.getInstance(a);
        System.out.println("H9 adult count=" + db.getDao().countChannels() + " toast=" + ShadowToast.getTextOfLatestToast() + " flag=" + PreferencesStore.getInstance(a).getEnabledFlag());
        a.adultSwitch.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        SettingsTest.settle();
        System.out.println("H9 cleared count=" + db.getDao().countChannels() + " toast=" + ShadowToast.getTextOfLatestToast() + " flag=" + PreferencesStore.getInstance(a).getEnabledFlag());
        a.findViewById(R.id.salir).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        SettingsTest.settle();
        System.out.println("H9 next=" + org.robolectric.Shadows.shadowOf(a).getNextStartedActivity() + " user=" + new remote.AuthService().getCurrentUser());
        server.stop(0);
    }
}
