package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.db.MovieData;
import com.solveno.dvex.clientes.model.User;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.channel.db.MediaDao;
import crypto.CipherUtil;
import prefs.PreferencesStore;
import remote.AuthService;
import remote.UserRepository;

/** Main screen, playback: a small HLS stream served on localhost is played through the app's own path. */
@RunWith(RobolectricTestRunner.class)
public class H11ScratchTest {

    private static final String EMAIL = "ana@example.com";
    private static final String MASTER = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=64000\nmedia.m3u8\n";
    private static final String MEDIA = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:600\n#EXT-X-PLAYLIST-TYPE:VOD\n"
            + "#EXTINF:600.0,\nseg.aac\n#EXT-X-ENDLIST\n";

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ActivityController<MainActivityUi> controller;
    private MainActivityUi activity;
    private MediaDao dao;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        PreferencesStore.instance = null;
        MainActivityUi.currentChannel = null;
        resetDatabase();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = path.endsWith("master.m3u8") ? MASTER.getBytes(StandardCharsets.UTF_8)
                    : path.endsWith("media.m3u8") ? MEDIA.getBytes(StandardCharsets.UTF_8) : adtsSegment();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        AuthService auth = new AuthService();
        auth.signOut();
        auth.createUserWithEmail(EMAIL, "secreto1");
        User record = new User();
        record.setId(EMAIL);
        record.setEmail(EMAIL);
        new UserRepository().saveUser(record);
        PreferencesStore prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSessionToken("mobil");
        prefs.saveUser(new User(false, EMAIL, "secreto1", EMAIL));
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        for (String name : Arrays.asList("Uno", "Dos", "Tres")) {
            ChannelData channel = new ChannelData();
            channel.name = name;
            channel.category = "Noticias";
            channel.uri = CipherUtil.encryptToBase64(url("/" + name + "/master.m3u8"));
            channel.drmScheme = "null";
            channel.drmLicenseUrl = "null";
            channel.drmHeaders = "null";
            dao.insertChannel(channel);
        }
        controller = Robolectric.buildActivity(MainActivityUi.class).setup();
        activity = controller.get();
        waitFor(() -> true);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop(0);
        resetDatabase();
    }

    private static void resetDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
            field.set(null, null);
        }
    }

    /** A few ADTS (AAC) frame headers with empty payloads: a tiny audio segment. */
    private static byte[] adtsSegment() {
        int length = 27;
        byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x80 | (length >> 11)), (byte) (length >> 3),
                (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC};
        byte[] segment = new byte[length * 10];
        for (int i = 0; i < 10; i++) {
            System.arraycopy(frame, 0, segment, i * length, frame.length);
        }
        return segment;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Idles the main looper while the player's own threads load, until the condition holds or 10 s pass. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String playing() {
        MediaItem item = MainActivityUi.player.getCurrentMediaItem();
        return item == null ? null : item.playbackProperties.uri.toString();
    }

    private void choose(String name) throws InterruptedException {
        ChannelData channel = null;
        for (ChannelData candidate : dao.getAllChannels()) {
            if (candidate.name.equals(name)) {
                channel = candidate;
            }
        }
        activity.playbackHandler.obtainMessage(1, channel).sendToTarget();
        waitFor(() -> url("/" + name + "/master.m3u8").equals(playing()));
    }

    @Test
    public void scratch() throws Exception {
        choose("Dos");
        System.out.println("H11DBG overlay=" + MainActivityUi.controlOverlay.getVisibility() + " devex=" + MainActivityUi.devexLabel.getVisibility());
        activity.findViewById(com.solveno.dvex.clientes.R.id.aspect_ratio_icon_overlay).performClick();
        System.out.println("H11DBG aspect=" + activity.aspectRatioText.getText() + " mode=" + MainActivityUi.playerView.getResizeMode());
        activity.findViewById(com.solveno.dvex.clientes.R.id.volumen_icon_overlay).performClick();
        android.media.AudioManager am = (android.media.AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        System.out.println("H11DBG vol=" + am.getStreamVolume(3) + " saved=" + activity.savedVolume);
        activity.findViewById(com.solveno.dvex.clientes.R.id.volumen_icon_overlay).performClick();
        System.out.println("H11DBG vol=" + am.getStreamVolume(3));
        Boolean z = PreferencesStore.getInstance(activity).getSyncEnabled();
        MainActivityUi.playerView.findViewById(com.solveno.dvex.clientes.R.id.exo_zapping_icon).performClick();
        System.out.println("H11DBG zap " + z + " -> " + PreferencesStore.getInstance(activity).getSyncEnabled());
        activity.fullscreenIcon.performClick();
        waitFor(() -> true);
        System.out.println("H11DBG full=" + activity.isFullscreen + " showing=" + activity.fullscreenDialog.isShowing() + " parent=" + MainActivityUi.playerView.getParent());
        activity.fullscreenIcon.performClick();
        waitFor(() -> true);
        System.out.println("H11DBG full=" + activity.isFullscreen + " showing=" + activity.fullscreenDialog.isShowing() + " parent=" + MainActivityUi.playerView.getParent());
        activity.selectTracksButton.performClick();
        waitFor(() -> true);
        System.out.println("H11DBG tracks=" + activity.isTrackDialogShown + " info=" + activity.trackSelector.getCurrentMappedTrackInfo());
        Thread.sleep(8000);
        waitFor(() -> true);
        System.out.println("H11DBG state=" + MainActivityUi.player.getPlaybackState() + " err=" + MainActivityUi.player.getPlayerError());
    }
}
