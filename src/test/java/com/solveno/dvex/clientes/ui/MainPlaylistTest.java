/*
 * Drives the main screen under Robolectric against an in-process HTTP server on a free loopback
 * port, which answers from the files map: a list file, a plain JSON channel list and a gzipped
 * movie list. Each test clears the static preferences, current channel and database instance,
 * saves a mobile-mode user, and builds a fresh activity. A test then loads the list through the
 * add-list dialog and waits for the count toasts before checking the DAO, preferences, tabs and
 * fragments. The gate latch lets a test hold server answers to show that a step returns without
 * waiting for the network, and answered counts finished answers.
 */
package com.solveno.dvex.clientes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.adapters.TabsPagerAdapter;
import app.channel.db.MediaDao;
import channels.ChannelFavoritesFragment;
import channels.ChannelListFragment;
import channels.FirstTabFragment;
import crypto.CipherUtil;
import prefs.PreferencesStore;

/** Main screen: a playlist served on localhost fills the database and the tabs; search; favourites. */
@RunWith(RobolectricTestRunner.class)
public class MainPlaylistTest {

    /**
     * Three categories with four channels in total. The tests expect 3 stored channels after a
     * normal load and 4 once the adult PIN is accepted, so one of the four is kept back until
     * then.
     */
    private static final String CHANNELS = "[{\"name\":\"Deportes\",\"lista\":[{\"name\":\"Fox Sports\",\"icon\":\"\",\"uri\":\"c1\"},"
            + "{\"name\":\"ESPN\",\"icon\":\"\",\"uri\":\"c2\"}]},"
            + "{\"name\":\"Noticias\",\"lista\":[{\"name\":\"CNN\",\"icon\":\"\",\"uri\":\"c3\"}]},"
            + "{\"name\":\"XXX\",\"lista\":[{\"name\":\"Oculto\",\"icon\":\"\",\"uri\":\"c4\"}]}]";
    /**
     * One category with two entries. Only the second carries a temporada array, which the first
     * test looks for in the stored text of the second movie.
     */
    private static final String MOVIES = "[{\"name\":\"Peliculas\",\"lista\":[{\"name\":\"Pelicula A\",\"icon\":\"\",\"uri\":\"m1\"},"
            + "{\"name\":\"Serie B\",\"icon\":\"\",\"uri\":\"m2\",\"temporada\":[{\"name\":\"T1\",\"uri\":\"s1\"}]}]}]";

    /**
     * Maps a request path to its response body; a path missing from the map gets a 404 with no
     * body. The test thread writes it and the server threads read it, so each entry is put before
     * the request that needs it is made.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    private ActivityController<MainActivityUi> controller;
    private MainActivityUi activity;
    private MediaDao dao;
    /** While set, the server holds each answer until it is counted down. */
    private volatile CountDownLatch gate;
    /**
     * Incremented after each answer is closed, 404s included. Tests read it before and after a
     * call while the gate is shut: an unchanged count shows the call returned before any answer
     * finished.
     */
    private final AtomicInteger answered = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test in the same JVM, so they are cleared first, or the previous
        // test's preferences and current channel would leak in.
        PreferencesStore.instance = null;
        MainActivityUi.currentChannel = null;
        resetDatabase();
        // Port 0 lets the system pick a free port, which url() reads back from the server address;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The volatile field is read once, so a test that replaces or clears the gate
            // mid-request does not change how this answer behaves. The await gives up after 5 s
            // and its result is ignored, so a latch that is never counted down only delays
            // answers.
            CountDownLatch held = gate;
            try {
                if (held != null) {
                    held.await(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still goes on to answer.
                Thread.currentThread().interrupt();
            }
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer that no body follows, which matches the 404 case
            // where nothing is written.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
            // Counted only after close, so a nonzero count means the client already has the whole
            // response.
            answered.incrementAndGet();
        });
        server.start();
        files.put("/canales.json", CHANNELS.getBytes(StandardCharsets.UTF_8));
        // The movie list is served gzip-compressed under a .gz path, so every load goes through
        // the app's decompression.
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(MOVIES.getBytes(StandardCharsets.UTF_8));
        }
        files.put("/peliculas.json.gz", gz.toByteArray());
        // Version 1; the replacement test later serves version 2 to trigger a reload.
        putList(1, "/canales.json");
        // Preferences are filled before buildActivity, so the activity finds the device mode and
        // saved user from its first lifecycle call.
        PreferencesStore prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.setDeviceMode("mobil");
        prefs.saveUser(new User(false, "ana@example.com", "secreto", "uid-1"));
        // setup() takes the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(MainActivityUi.class).setup();
        activity = controller.get();
        dao = AppDatabase.getInstance(activity).getDao();
    }

    @After
    public void tearDown() throws Exception {
        // Only the latest controller is torn down; tests that build a second activity reassign the
        // field after destroying the first.
        controller.pause().stop().destroy();
        server.stop(0);
        resetDatabase();
    }

    /**
     * Closes the database held in AppDatabase's private static instance field and nulls it through
     * reflection, so the next getInstance builds a new one. Does nothing if no instance exists
     * yet.
     */
    private static void resetDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
            field.set(null, null);
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The list file: its version, then the channel and movie URLs as the app encodes them. */
    private void putList(int version, String channelsPath) {
        // Builds a JSON array of the version, then the channel URL and the movie URL, each passed
        // through CipherUtil.encodeUtf16Base64. For example, putList(2, "/canales2.json") serves
        // [2,"<encoded channel URL>","<encoded movie URL>"]. The movie URL is always
        // /peliculas.json.gz.
        files.put("/lista.json", ("[" + version + ",\"" + CipherUtil.encodeUtf16Base64(url(channelsPath)) + "\",\""
                + CipherUtil.encodeUtf16Base64(url("/peliculas.json.gz")) + "\"]").getBytes(StandardCharsets.UTF_8));
    }

    private void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void enterList(String text) {
        // Uses the activity's static dialog field, so it only works while that field is set; after
        // a successful load it is null.
        AlertDialog dialog = MainActivityUi.listAddDialog;
        ((TextView) dialog.findViewById(R.id.playlist_json)).setText(text);
        dialog.findViewById(R.id.load_json_button).performClick();
        idle();
    }

    private void loadPlaylist() throws InterruptedException {
        enterList(url("/lista.json"));
        // Polls up to 200 times, sleeping 50 ms of real time and idling the looper each round
        // (about 10 s), until the toasts for 3 channels and 2 movies have both shown. The real
        // sleeps give the server threads time to answer. It does not fail on timeout; the caller's
        // assertions catch that.
        for (int i = 0; i < 200 && !(ShadowToast.showedToast("3 Canal agregado .")
                && ShadowToast.showedToast("2 Movies added .")); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Same polling as loadPlaylist, but for a single toast, and it fails with the expected text as
     * the message if that toast never showed.
     */
    private void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 200 && !ShadowToast.showedToast(text); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(text, ShadowToast.showedToast(text));
    }

    /**
     * Returns the first fragment of the given type among those the activity's fragment manager
     * holds, or fails the test.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void playlistFillsDatabaseAndTabs() throws Exception {
        loadPlaylist();

        assertEquals(3, dao.countChannels());
        assertEquals(2, dao.getAllMovies().size());
        // Index 1 is Serie B, the entry with seasons, whose temporada is stored as JSON text. This
        // relies on getAllMovies returning the movies in list order.
        assertTrue(dao.getAllMovies().get(1).temporada.contains("\"T1\""));
        // A successful load closes the dialog and clears the static field, and stores the list URL
        // and version.
        assertNull(MainActivityUi.listAddDialog);
        assertEquals(url("/lista.json"), PreferencesStore.getInstance(activity).getPlaylistUrl());
        assertEquals(1, PreferencesStore.getInstance(activity).getPlaylistVersion());

        TabsPagerAdapter tabs = MainActivityUi.pagerAdapter;
        assertEquals("canales", tabs.getPageTitle(1));
        // Two channel categories are shown although three were loaded, which fits one channel
        // being held back.
        assertEquals(2, fragment(ChannelListFragment.class).categoryAdapter.getItemCount());
        // Switching to page 2 needs an idle so that the movies fragment is created before it is
        // looked up.
        MainActivityUi.viewPager.setCurrentItem(2);
        idle();
        assertEquals(1, fragment(ChannelFavoritesFragment.class).movieCategoryAdapter.getItemCount());
    }

    @Test
    public void higherListVersionReplacesTheListOnNextStart() throws Exception {
        loadPlaylist();
        // Destroys the first activity, while the stored list version stays 1. The list is then
        // rewritten to version 2, pointing at a new one-channel file.
        controller.pause().stop().destroy();
        files.put("/canales2.json", "[{\"name\":\"Cine\",\"lista\":[{\"name\":\"HBO\",\"icon\":\"\",\"uri\":\"c9\"}]}]"
                .getBytes(StandardCharsets.UTF_8));
        putList(2, "/canales2.json");

        // Holds every answer. If starting the activity waited for the list, setup would block
        // until the latch timed out and the count would move, so the unchanged count shows that
        // the start returned first.
        gate = new CountDownLatch(1);
        int before = answered.get();
        controller = Robolectric.buildActivity(MainActivityUi.class).setup();
        activity = controller.get();
        assertEquals("the start waits for no list server", before, answered.get());
        gate.countDown();
        // Once released, the newer list replaces the stored one: only HBO remains and version 2 is
        // saved.
        awaitToast("1 Canal agregado .");
        List<ChannelData> channels = dao.getAllChannels();
        assertEquals(1, channels.size());
        assertEquals("HBO", channels.get(0).name);
        assertEquals(2, PreferencesStore.getInstance(activity).getPlaylistVersion());
    }

    /** Serves the channel list zipped, as the list's channel URL. */
    private void putZippedList() throws Exception {
        // A zip with a single entry holding the same channel JSON; the list's channel URL is
        // pointed at it.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("canales.json"));
            out.write(CHANNELS.getBytes(StandardCharsets.UTF_8));
        }
        files.put("/canales.zip", zip.toByteArray());
        putList(1, "/canales.zip");
    }

    @Test
    public void correctPinAddsTheAdultCategoryWithoutWaitingForTheListServer() throws Exception {
        putZippedList();
        loadPlaylist();
        SettingsTest.signUp();
        // Adult content is switched off first, so the switch click below turns it on and asks for
        // the PIN.
        PreferencesStore.getInstance(activity).setAdultContentEnabled(false);
        AjustesActivity settings = Robolectric.buildActivity(AjustesActivity.class).setup().get();
        settings.adultSwitch.performClick();
        settings.pinEditText.setText("1548");
        // The gate closes just before the PIN is submitted; the unchanged count shows that the PIN
        // handling returned before any server answer.
        gate = new CountDownLatch(1);
        int before = answered.get();
        settings.pinEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("the PIN waits for no list server", before, answered.get());
        gate.countDown();

        awaitToast("1 Canal de adultos agregado .");
        // The held-back channel is added to the three already stored.
        assertEquals(4, dao.countChannels());
    }

    @Test
    public void zippedChannelListIsUnpacked() throws Exception {
        putZippedList();

        loadPlaylist();

        assertEquals(3, dao.countChannels());
    }

    @Test
    public void badListUrlIsRefusedWithItsMessage() throws Exception {
        // A URL to a .txt file and an empty field are both refused at once with their string
        // resources. Then a well-formed URL the server has no file for gets a 404 and the load
        // error, nothing is stored, and the dialog stays open for another try.
        enterList("http://127.0.0.1/lista.txt");
        assertEquals(activity.getString(R.string.incorrect_json_url), ShadowToast.getTextOfLatestToast());
        enterList("");
        assertEquals(activity.getString(R.string.please_input_url), ShadowToast.getTextOfLatestToast());
        enterList(url("/nada.json"));
        awaitToast("No se ha podido cargar la lista #393");
        assertEquals("No se ha podido cargar la lista #393", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao.countChannels());
        assertTrue(MainActivityUi.listAddDialog.isShowing());
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        loadPlaylist();
        activity.findViewById(R.id.imagenViewBuscarMovil).performClick();
        idle();
        assertEquals("3", activity.channelNumberText.getText().toString());
        assertEquals(3, activity.channelAdapter.getItemCount());

        // "fox" matches "Fox Sports", so filtering ignores case. The count changes without an
        // idle, and an empty query brings back all three.
        activity.searchView.setQuery("fox", false);
        assertEquals(1, activity.channelAdapter.getItemCount());
        activity.searchView.setQuery("", false);
        assertEquals(3, activity.channelAdapter.getItemCount());
    }

    @Test
    public void gridDialogShowsCategoriesAndTheirContent() throws Exception {
        loadPlaylist();
        // Opening the grid dialog must leave the main tab count as it was.
        int mainTabCount = MainActivityUi.mainTabs.getTabCount();
        activity.showGridDialog();
        idle();
        assertEquals(mainTabCount, MainActivityUi.mainTabs.getTabCount());
        TabLayout menu = MainActivityUi.gridDialog.findViewById(R.id.tablayoutidGrillaMenu);

        // Menu tab 1 lists the channel categories, Deportes with 2 channels and Noticias with 1;
        // menu tab 2 lists the movie categories.
        menu.getTabAt(1).select();
        idle();
        assertEquals(2, activity.gridTabs.getTabCount());
        assertEquals("Deportes", activity.gridTabs.getTabAt(0).getText().toString());
        assertEquals(2, activity.gridRecycler.getAdapter().getItemCount());
        activity.gridTabs.getTabAt(1).select();
        idle();
        assertEquals(1, activity.gridRecycler.getAdapter().getItemCount());

        menu.getTabAt(2).select();
        idle();
        assertEquals("Peliculas", activity.gridTabs.getTabAt(0).getText().toString());
        assertEquals(2, activity.gridRecycler.getAdapter().getItemCount());

        // After the movies are deleted, leaving the tab and selecting it again rebuilds the grid
        // tabs from the database, leaving none.
        dao.deleteAllMovies();
        menu.getTabAt(1).select();
        menu.getTabAt(2).select();
        idle();
        assertEquals(0, activity.gridTabs.getTabCount());
    }

    @Test
    public void favouriteIsAddedAndRemoved() throws Exception {
        loadPlaylist();
        // CNN is the only channel in Noticias. updateChannelInfo makes it the shown channel, which
        // the favourite overlay toggles.
        ChannelData channel = dao.getChannelsByCategory("Noticias").get(0);
        activity.updateChannelInfo(channel);

        activity.findViewById(R.id.fav_icon_overlay).performClick();
        List<ChannelData> favourites = dao.getFavoriteChannels();
        assertEquals(1, favourites.size());
        assertEquals("CNN", favourites.get(0).name);
        FirstTabFragment home = fragment(FirstTabFragment.class);
        // The home tab's favourites are reloaded by hand here, since the check reads its adapter
        // right after the click.
        home.loadFavorites();
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());

        // A second click on the same channel removes it again.
        activity.findViewById(R.id.fav_icon_overlay).performClick();
        assertEquals(0, dao.getFavoriteChannels().size());
    }
}
