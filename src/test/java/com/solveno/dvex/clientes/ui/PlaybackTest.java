/*
 * Plays channels and movies through the main screen's player under Robolectric, with an in-process
 * HTTP server answering every path with 200. Paths ending in master.m3u8 get a one-variant master
 * playlist, paths ending in media.m3u8 get a 600 s VOD playlist, and every other path gets a tiny
 * ADTS audio segment. Setup clears static state and the database, signs a user up through
 * AuthService, saves its record and preferences, and inserts three channels whose URIs point at
 * this server before building the activity. Tests choose an item by posting message 1 (channel) or
 * 2 (movie) to the activity's playbackHandler, then poll with waitFor until the player's current
 * item has the expected URL. requests records each fetched path.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.solveno.dvex.clientes.R;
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
import utils.TrackSelectionDialog;

/** Main screen, playback: a small HLS stream served on localhost is played through the app's own path. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static final String EMAIL = "ana@example.com";
    /**
     * One variant at 64000 bps. Its relative URI resolves against the master's own directory, so
     * /Dos/master.m3u8 leads to /Dos/media.m3u8.
     */
    private static final String MASTER = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=64000\nmedia.m3u8\n";
    /**
     * A single 600 s segment and an end tag make a 600 000 ms stream, which bounds the position
     * checks in the movie test.
     */
    private static final String MEDIA = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:600\n#EXT-X-PLAYLIST-TYPE:VOD\n"
            + "#EXTINF:600.0,\nseg.aac\n#EXT-X-ENDLIST\n";

    /**
     * Copy-on-write because server threads add to it while the test thread reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ActivityController<MainActivityUi> controller;
    private MainActivityUi activity;
    private MediaDao dao;

    @Before
    public void setUp() throws Exception {
        PreferencesStore.instance = null;
        MainActivityUi.currentChannel = null;
        // The current item id and type are static too, and are reset so the position test starts
        // from zero.
        MainActivityUi.currentItemId = 0;
        MainActivityUi.currentType = 0;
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
        // Signs out any user left from an earlier test, then creates the account; waitFor idles
        // until the service reports the new email as current.
        AuthService auth = new AuthService();
        auth.signOut();
        auth.createUserWithEmail(EMAIL, "secreto1");
        waitFor(() -> EMAIL.equals(auth.getCurrentUserEmail()));
        User record = new User();
        record.setId(EMAIL);
        record.setEmail(EMAIL);
        new UserRepository().saveUser(record);
        PreferencesStore prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.setDeviceMode("mobil");
        prefs.saveUser(new User(false, EMAIL, "secreto1", EMAIL));
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getDao();
        // Inserted in order Uno, Dos, Tres under one category. The URIs are stored through
        // CipherUtil.encryptToBase64, and the DRM fields hold the text "null", not Java null.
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
        // With a condition that is already true the loop never runs, so this is a single idle of
        // the main looper.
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
        // A 27-byte frame: the 7-byte header plus 20 zero bytes. ADTS splits the 13-bit frame
        // length over three bytes: for 27, byte 3 gets 0x80 | (27 >> 11) = 0x80, byte 4 gets 27 >>
        // 3 = 3, and byte 5 gets (27 & 7) << 5 = 0x60 ORed with 0x1F, which is 0x7F.
        int length = 27;
        byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x80 | (length >> 11)), (byte) (length >> 3),
                (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC};
        // Ten frames back to back make 270 bytes; only the header bytes of each frame are written.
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
        // Up to 500 rounds of idle plus a 20 ms real sleep, about 10 s, and it does not fail on
        // timeout. The final idle runs even when the condition already held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String playing() {
        MediaItem item = MainActivityUi.player.getCurrentMediaItem();
        // Null when the player has no current item; otherwise the plain URL, which the tests
        // compare with url() directly.
        return item == null ? null : item.playbackProperties.uri.toString();
    }

    /** Chooses a channel as its row in a channel list does. */
    private void choose(String name) throws InterruptedException {
        // The last channel with that name wins; if none matches, the message is sent with a null
        // object.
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
    public void choosingAChannelPlaysItsStream() throws Exception {
        // Opens the search list. The RecyclerView is measured and laid out at 1000x1000 so that
        // rows get bound view holders under Robolectric.
        activity.findViewById(R.id.imagenViewBuscarMovil).performClick();
        waitFor(() -> true);
        RecyclerView list = activity.allChannelsList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ChannelAdapter.ChannelViewHolder row = (ChannelAdapter.ChannelViewHolder) list.findViewHolderForAdapterPosition(0);
        // The first row is Dos, not Uno, so the list does not follow insertion order.
        assertEquals("Dos", row.channelName.getText().toString());
        row.parentLayout.performClick();
        waitFor(() -> url("/Dos/master.m3u8").equals(playing()));

        assertEquals(url("/Dos/master.m3u8"), playing());
        assertEquals("Dos", MainActivityUi.currentChannel.name);
        assertTrue(MainActivityUi.player.getPlayWhenReady());
        // The master playlist is fetched first, and the player then follows it to the media
        // playlist, so waiting for the media path covers both requests.
        waitFor(() -> requests.contains("/Dos/media.m3u8"));
        assertTrue(requests.contains("/Dos/master.m3u8"));
        assertTrue(requests.contains("/Dos/media.m3u8"));
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringChannels() throws Exception {
        choose("Dos");

        // Tres follows Dos, and two steps back reach Uno.
        activity.nextChannel();
        waitFor(() -> url("/Tres/master.m3u8").equals(playing()));
        assertEquals(url("/Tres/master.m3u8"), playing());
        assertEquals("Tres", MainActivityUi.currentChannel.name);

        activity.previousChannel();
        waitFor(() -> url("/Dos/master.m3u8").equals(playing()));
        activity.previousChannel();
        waitFor(() -> url("/Uno/master.m3u8").equals(playing()));
        assertEquals("Uno", MainActivityUi.currentChannel.name);

        // At the first channel, previous hides the previous button and keeps Uno playing.
        activity.previousChannel();
        assertEquals(View.INVISIBLE, MainActivityUi.previousButton.getVisibility());
        assertEquals(url("/Uno/master.m3u8"), playing());
    }

    @Test
    public void fullscreenTakesThePlayerAndGivesItBackUnderTheOverlay() throws Exception {
        choose("Uno");
        activity.fullscreenIcon.performClick();
        waitFor(() -> true);
        assertTrue(activity.fullscreenDialog.isShowing());
        // In fullscreen the player view belongs to the dialog's window, and the activity asks for
        // landscape.
        assertEquals(activity.fullscreenDialog.getWindow().getDecorView(), MainActivityUi.playerView.getRootView());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        activity.fullscreenIcon.performClick();
        waitFor(() -> true);
        assertFalse(activity.fullscreenDialog.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // After leaving fullscreen the player is back as media_frame's only child, and the
        // orientation is portrait.
        ViewGroup mediaFrame = activity.findViewById(R.id.media_frame);
        assertEquals(MainActivityUi.playerView, mediaFrame.getChildAt(0));
        // the player comes back as media_frame's last child: nothing there that it would cover
        assertEquals(1, mediaFrame.getChildCount());
    }

    /** A movie of the list, stored as the list loader stores it. */
    private MovieData movie(String name, String drmScheme) throws Exception {
        MovieData movie = new MovieData();
        movie.name = name;
        movie.category = "Peliculas";
        // The movie URI and licence URL are encrypted as the loader stores them; temporada holds
        // the text "null", and the headers are a JSON array.
        movie.uri = CipherUtil.encryptToBase64(url("/" + name + "/master.m3u8"));
        movie.temporada = "null";
        movie.drmScheme = drmScheme;
        movie.drmLicenseUrl = CipherUtil.encryptToBase64(url("/licencia"));
        movie.drmHeaders = "[{\"X-Clave\":\"1\"}]";
        dao.insertMovies(Arrays.asList(movie));
        // Read back from the database so the returned object carries the uid the database
        // assigned; the last row with that name wins.
        for (MovieData stored : dao.getMoviesByCategory("Peliculas")) {
            if (stored.name.equals(name)) {
                movie = stored;
            }
        }
        return movie;
    }

    /** Chooses a movie as its row in the movie list does. */
    private void choose(MovieData movie) throws InterruptedException {
        // Message 2 carries a movie, where choose(String) sends message 1 with a channel; the
        // method then asserts that the movie's URL is playing.
        activity.playbackHandler.obtainMessage(2, movie).sendToTarget();
        waitFor(() -> url("/" + movie.name + "/master.m3u8").equals(playing()));
        assertEquals(url("/" + movie.name + "/master.m3u8"), playing());
    }

    @Test
    public void aMoviesPositionIsSoughtAndSavedWhenAnotherIsChosen() throws Exception {
        MovieData movie = movie("Pelicula", "null");
        // Stores a saved position of 300000 ms for the movie before it is ever played.
        dao.updatePosition(300000L, movie.uid);
        choose("Uno");
        assertEquals(movie.uid, MainActivityUi.currentItemId);
        MainActivityUi.mainTabs.getTabAt(2).select();

        choose(movie);

        long position = MainActivityUi.player.getCurrentPosition();
        // Playback resumes at or after the saved position and before the 600000 ms end of the
        // stream.
        assertTrue("position " + position, position >= 300000L && position < 600000L);

        // After a seek to 420000, choosing another movie writes the first movie's position to the
        // database, so the stored value is at least the seek target.
        MainActivityUi.player.seekTo(420000L);
        choose(movie("Otra", "null"));
        long saved = dao.getMoviePosition(movie.uid);
        assertTrue("saved " + saved, saved >= 420000L && saved < 600000L);
    }

    @Test
    public void knownDrmSchemesGetASessionManagerAndOthersNone() throws Exception {
        // widevine gets a session manager, fairplay gets none. buildDrmSessionManager called
        // directly agrees for fairplay and builds one for clearkey, with the headers given as the
        // text "null".
        choose(movie("Protegida", "widevine"));
        assertNotNull(activity.drmSessionManager);

        choose(movie("Rara", "fairplay"));
        assertNull(activity.drmSessionManager);
        assertNull(activity.buildDrmSessionManager("fairplay", url("/licencia"), "null"));
        assertNotNull(activity.buildDrmSessionManager("clearkey", url("/licencia"), "null"));
    }

    @Test
    public void theScreenIsRecreatedBeforePlaybackAndWithTheTrackChoiceOpen() throws Exception {
        // Recreating before any playback must leave the activity able to play. hasContent is
        // awaited so the track button has tracks to show.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> true);
        choose("Dos");
        waitFor(() -> TrackSelectionDialog.hasContent(activity.trackSelector));
        activity.findViewById(R.id.select_tracks_button).performClick();
        waitFor(() -> true);
        assertTrue(activity.isTrackDialogShown);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrackSelectionDialog).count());

        // After a second recreate, no TrackSelectionDialog fragment remains, though one was open.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> true);
        assertEquals(0, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrackSelectionDialog).count());
    }

    @Test
    public void muteKeyMutesAndRestoresTheVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 with no flags. The first mute key sets 0 and the second brings back 7, so the
        // activity keeps the earlier volume between the two presses.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        KeyEvent mute = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_MUTE);

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_MUTE, mute);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_MUTE, mute);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
