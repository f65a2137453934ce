package com.solveno.dvex.clientes.ui;

import utils.NetworkMonitor;
import utils.TrackSelectionDialog;

import remote.AuthService;
import remote.LimiterRepository;
import remote.UserRepository;

import channels.RetainedStateFragment;
import channels.ChannelState;

import app.ui.adapters.MovieListAdapter;
import app.adapters.TabsPagerAdapter;
import adapter.ChannelListAdapter;
import prefs.PreferencesStore;
import parser.JsonMapper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.db.AppDatabase;
import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.db.MovieData;
import com.solveno.dvex.clientes.model.IptvStation;
import com.solveno.dvex.clientes.model.Temporada;
import com.solveno.dvex.clientes.model.User;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import store.BundleRequest;
import store.ProfileSnapshot;

import crypto.CipherUtil;
import sentinel.Endpoints;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements StyledPlayerControlView.VisibilityListener, whose onVisibilityChange copies a
 * reported visibility onto controlOverlay; most other behaviour hangs off listeners wired in
 * onCreate, onStart and the dialog builders.
 */
public class MainActivityUi extends AppCompatActivity
        implements StyledPlayerControlView.VisibilityListener {

    // ── Static state ─────────────────────────────────────────────────────────

    public static int currentItemId;
    public static AlertDialog.Builder listDialogBuilder;
    /**
     * Static, so the static onCancelClick can reach it; showGridDialog replaces it on each call,
     * and the fullscreen dialog's back key dismisses and clears it.
     */
    public static AlertDialog gridDialog;
    /**
     * Shared with refreshChannelAdapter and requestAdapterRefresh; setting it on viewPager again
     * is how the loaders and clearPlaylistAndReset make the tabs rebuild after the database
     * changes.
     */
    public static TabsPagerAdapter pagerAdapter;
    /**
     * Replaced by a new AuthService on every onCreate; its getCurrentUserEmail value keys every
     * Firestore lookup here and is sent as the Authorization header of both HTTP posts.
     */
    public static AuthService authManager;
    public static LimiterRepository limiterRepository;
    public static UserRepository userRepository;
    /**
     * Overlay with favourite, navigation and volume controls; hidden in onCreate, made visible by
     * updateChannelInfo, showControlOverlay and tv mode, and hidden again by
     * clearPlaylistAndReset.
     */
    public static FrameLayout controlOverlay;
    public static LinearLayout mediaControllerBar;
    public static SwipeRefreshLayout swipeRefresh;
    public static ViewPager viewPager;
    /**
     * Item on screen; assigned by updateChannelInfo or restored from ChannelState in onCreate,
     * cleared by clearPlaylistAndReset, and handed to the retained fragment in onDestroy.
     * toggleFavorite assumes it is non-null.
     */
    public static ChannelData currentChannel;
    /**
     * Built in onCreate with the custom load control, bandwidth meter and track selector; static,
     * so the inner loaders, the handler and the player listener all reach the same instance.
     */
    public static ExoPlayer player;
    public static PlayerView playerView;
    public static AppBarLayout appBar;
    public static CollapsingToolbarLayout toolbarLayout;
    public static ExtendedFloatingActionButton expandFab;
    public static TabLayout mainTabs;
    public static TextView overlayChannelName;
    public static TextView devexLabel;
    public static TextView mediaChannelName;
    public static AlertDialog profileDialog;
    /**
     * Kind of item playing: 1 for a live channel, 2 for a movie or season episode, as set by
     * PlaybackMessageHandler. nextChannel, previousChannel, saveCurrentPosition and
     * seekToSavedPosition branch on it; with its initial 0 the navigation methods do nothing.
     */
    public static int currentType;
    /**
     * Playlist URL prompt; the loaders' onLoaded callbacks dismiss and clear it once a list has
     * been stored.
     */
    public static AlertDialog listAddDialog;
    public static ImageView previousButton;
    public static ImageView nextButton;
    public static ImageView favoriteIcon;
    /**
     * TRUE until preparePlayback starts a stream, FALSE afterwards, and TRUE again after
     * clearPlaylistAndReset. onCreate reads it to decide whether the idle label and bar are shown;
     * being static, it keeps its value when the activity is recreated in the same process.
     */
    public static Boolean isIdle = Boolean.TRUE;
    public static int pendingOrientation = 0;
    public static int pendingSource = 0;
    public static int pendingIndex = 0;
    /**
     * Loop flag for runStatusLoop; startStatusThread sets it and stopStatusThread clears it, after
     * which the loop ends once its current one-second sleep returns.
     */
    public static boolean statusThreadRunning = false;

    // ── Member views and state ───────────────────────────────────────────────

    public Animation fadeInAnimation;
    public ImageView selectTracksButton;
    /**
     * Fragment found or added under the tag "data"; onDestroy stores a ChannelState in it and
     * onCreate reads it back to restore the channel, its source index and resumePosition.
     */
    public RetainedStateFragment dataFragment;
    public AlertDialog.Builder profileDialogBuilder;
    public AlertDialog noTimeDialog;
    /**
     * Full-screen dialog that hosts playerView in fullscreen and tv mode; createFullscreenDialog
     * builds a new one on every onResume, so a reference taken earlier may point at a replaced
     * dialog.
     */
    public Dialog fullscreenDialog;
    public WifiManager wifiManager;
    public View castButton;
    public Animation slideInTopAnimation;
    public ImageView profileImage;
    public TextView aspectRatioText;
    public SearchView searchView;
    public CardView listCardView;
    public CoordinatorLayout mainFrame;
    public Fragment homeFragment;
    public RecyclerView allChannelsList;
    public User currentUser;
    /**
     * Adapter of the search dialog grid; loadSearchChannels builds it from allChannels and
     * filterChannels hands it filtered copies.
     */
    public ChannelAdapter channelAdapter;
    public LoadControl loadControl;
    /**
     * Set by preparePlayback from the item's DRM fields, or null when the scheme is absent;
     * buildMediaSource passes it only to DASH sources.
     */
    public DrmSessionManager drmSessionManager;
    public DefaultTrackSelector trackSelector;
    /**
     * Factory for media requests, rebuilt in preparePlayback with that item's headers;
     * buildMediaSource and the redirect path in onPlayerError read it, so it must be set before
     * either runs.
     */
    public DataSource.Factory dataSourceFactory;
    public TabLayout gridTabs;
    public FirebaseFirestore firestore;
    /**
     * Second-precision text of the server time, written by checkPlanExpiry together with
     * expiryDate.
     */
    public String serverDate;
    /**
     * Unfiltered list behind the search dialog; filterChannels reads it and loadSearchChannels
     * refills it from the database.
     */
    public List<ChannelData> allChannels;
    /**
     * Removed in onPause whenever it is set.
     */
    public BundleRequest backCallback;
    public GifImageView playButtonOverlay;
    /**
     * Saved into ChannelState as its count in onDestroy and read back in onCreate.
     */
    public int resumePosition;
    public AlertDialog.Builder profileOccupiedBuilder;
    public AlertDialog profileOccupiedDialog;
    public View mediaFrame;
    public Animation slideInLeftAnimation;
    public ImageView profileButton;
    public TextView noChannelText;
    public Fragment currentFragment;
    public RecyclerView gridRecycler;
    public String expiryDate;
    /**
     * Thread running statusRunnable; startStatusThread creates a new one only when none is alive.
     */
    public Thread statusThread;
    /**
     * Index of the stream source last used for the current channel, as stored per channel name by
     * playChannelAt; kept across recreation through ChannelState.
     */
    public int currentChannelId;
    public AlertDialog.Builder noTimeBuilder;
    public AlertDialog accountActivateDialog;
    public View layoutFrame;
    public Animation slideInLeftBarAnimation;
    public ImageView searchMobileButton;
    public TextView channelNumberText;
    public Fragment channelsFragment;
    public String userId;
    /**
     * Either RESIZE_MODE_FIT or RESIZE_MODE_FILL; toggleResizeMode flips it and
     * onSaveInstanceState stores it under KEY_ASPECT_RATIO.
     */
    public int resizeMode;
    public AlertDialog.Builder blockedAccountBuilder;
    public AlertDialog blockedAccountDialog;
    public View bufferInfoFrame;
    public Animation slideOutTopAnimation;
    public ImageView searchButton;
    public Fragment extrasFragment;
    /**
     * Blocks a second track-selection dialog while one is open; the dialog's dismiss callback
     * clears it.
     */
    public boolean isTrackDialogShown;
    /**
     * Written by PlayerEventListener: 1 while buffering, 4 after the end, 0 in the other states.
     */
    public int playbackState;
    public AlertDialog.Builder expiredAccountBuilder;
    public AlertDialog searchDialog;
    public Animation slideOutLeftBarAnimation;
    public ImageView profile2Button;
    public int resumeWindow;
    public AlertDialog.Builder activateAccountBuilder;
    public AlertDialog infoDialog;
    public Animation slideOutLeftAnimation;
    public ImageView profile1Button;
    public AlertDialog.Builder gridBuilder;
    public AlertDialog expiredAccountDialog;
    public Animation fadeOutAnimation;
    public ImageView profile3Button;
    public AlertDialog.Builder searchBuilder;
    public Animation fadeOutFastAnimation;
    public ImageView profile4Button;
    public Animation fadeInFastAnimation;
    public ImageView gridButton;
    public Animation rotateAnimation;
    public ImageView fullscreenIcon;
    public Animation scaleAnimation;
    public ImageView volumeIcon;
    public ImageView aspectRatioIcon;
    /**
     * Holds the thread that re-runs checkAppVersion; startVersionCheckThread creates it only when
     * null, and onPause interrupts and nulls it so the next onStart starts a fresh one.
     */
    public Thread statusThreadHolder = null;
    /**
     * Profile key, such as "perfil1", last read from PreferencesStore by checkSession or
     * onSessionCheck.
     */
    public String activeProfile = null;
    /**
     * Selected tab index, shared by the main tabs and the grid dialog's menu tabs: 0 favourites or
     * home, 1 channels, 2 extras. loadSearchChannels lists movies when it is 2.
     */
    public int currentTabIndex = 0;
    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate.
     */
    public final String KEY_RESUME_WINDOW = "resumeWindow";
    public final String KEY_ASPECT_RATIO = "aspectRatio";
    public final String KEY_FULLSCREEN = "playerFullscreen";
    public boolean isFullscreen = false;
    public boolean extraFlag = false;
    public long startTime = 0L;
    public long lastActivityTime = 0L;
    /**
     * Time in ms of the last user action, set by markUserActivity; runStatusLoop treats more than
     * 7000 ms since then as idle. With its initial 0 the first ticks count as idle.
     */
    public long lastUserActivity = 0L;
    public boolean isOverlayVisible = false;
    /**
     * Created while the activity is constructed on the main thread, so its messages run there; the
     * loaders and the status thread post to it from background threads.
     */
    public final PlaybackMessageHandler playbackHandler = new PlaybackMessageHandler(this);
    /**
     * Level restored on unmute; onCreate overwrites it with the current music-stream volume, so
     * the 10 applies only before that.
     */
    public int savedVolume = 10;
    /**
     * Last HTTP status of a device-limit request, stored by showLimitStatus.
     */
    public int lastHttpStatus = 0;
    /**
     * Category names for the grid dialog's second tab row, loaded when its channels or extras menu
     * tab is chosen and consumed by setupGridTabs.
     */
    public List<String> tabNames = null;
    public Runnable statusRunnable = () -> runStatusLoop();

    /**
     * Casts the view's context to this activity and shares the account email; a view whose context
     * is not a MainActivityUi throws ClassCastException.
     */
    public static void onProviderClick(View view) {
        ((MainActivityUi) view.getContext()).shareEmail(view);
    }

    @Nullable
    public static UUID getDrmUuid(String identifier) {
        // Matching is exact and case-sensitive: "widevine" yields the Widevine UUID while
        // "Widevine" falls to the default; a null identifier throws NullPointerException from the
        // string switch.
        switch (identifier) {
            case "playready":
                return C.PLAYREADY_UUID;
            case "widevine":
                return C.WIDEVINE_UUID;
            case "clearkey":
                return C.CLEARKEY_UUID;
            // An unknown scheme yields null, which makes buildDrmSessionManager return null and
            // leaves drmSessionManager null.
            default:
                return null;
        }
    }

    /**
     * Returns true for every channel, type and context, so the handler's checks pass each request
     * through.
     */
    public static boolean canPlayChannel(ChannelData channelData, int type, Context context) {
        return true;
    }

    /**
     * Human-readable app label, prefixed to the User-Agent of the limit and time requests.
     */
    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Puts the signed-in account email on the clipboard under the clip label "label" and confirms
     * with a short toast.
     */
    private void copyEmailToClipboard(View view) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("label", authManager.getCurrentUserEmail()));
        Toast.makeText(this, "Correo copiado.", Toast.LENGTH_SHORT).show();
    }

    /** True when the active network uses a VPN transport. */
    public static boolean isVpnActive(Context context) {
        // On API 23 and later it asks the active network's capabilities, so no active network
        // gives null and the result false; older versions fall back to the deprecated VPN
        // NetworkInfo.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Setting the same adapter again makes ViewPager drop and rebuild its pages, which is how new
     * database contents reach the tabs; it touches views, so it must run on the main thread.
     */
    public static void refreshChannelAdapter() {
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Offers the account email through the system share chooser, prefixed with a Spanish request
     * to activate the account.
     */
    private void shareEmail(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Quiero activar mi cuenta este es mi correo:\n" + authManager.getCurrentUserEmail());
        startActivity(Intent.createChooser(share, "Compartir con"));
    }

    private void onLoadPlaylistClicked(TextView linkText, View view) {
        String textJson = linkText.getText().toString();
        if (textJson.length() > 0) {
            if (textJson.endsWith(".json") || textJson.endsWith(".json.gz") || textJson.contains("bit.ly")) {
                loadPlaylist(textJson, this);
                return;
            }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.incorrect_json_url), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.please_input_url), Toast.LENGTH_LONG).show();
        }
    }

    private void copyEmailForBlocked(View view) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("label", authManager.getCurrentUserEmail()));
        Toast.makeText(this, "Correo copiado.", Toast.LENGTH_SHORT).show();
    }

    private void shareEmailForBlocked(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Quiero activar mi cuenta este es mi correo:\n" + authManager.getCurrentUserEmail());
        startActivity(Intent.createChooser(share, "Compartir con"));
    }

    private void copyEmailForExpired(View view) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("label", authManager.getCurrentUserEmail()));
        Toast.makeText(this, "Correo copiado.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the "limit" URL from the production app document and claims a device slot through
     * sendDeviceLimit; unlike onLimitReply it shows nothing when the document or key is missing.
     */
    private void onLimitResult(String profile, ProfileSnapshot config) {
        if (config.exists() && config.contains("limit")) {
            String limitUrl = config.getString("limit");
            if (limitUrl != null) {
                sendDeviceLimit(limitUrl, profile);
            }
        }
    }

    /**
     * Handles the production app document: a version code or package name that differs from the
     * built-in values ends the process, and a "time" URL starts the server-time check through
     * onTimeResult.
     */
    private void checkVersionAndTime(ProfileSnapshot config) {
        if (config.exists()) {
            if (config.contains("paqueteName") || config.contains("versionCode")) {
                String versionCode = config.getString("versionCode");
                String packageName = config.getString("paqueteName");
                // Both strings must match exactly; any mismatch shows the old-version toast and
                // calls System.exit(0), which stops the whole process rather than just this
                // activity.
                if (!versionCode.equals(String.valueOf(20120085)) || !packageName.equals("com.solveno.dvex.clientes")) {
                    Toast.makeText(this, "No puedes acceder a la app tienes una version vieja.", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                }
            }
            if (config.contains("time")) {
                String timeUrl = config.getString("time");
                // The time URL is carried into the callback because checkDate needs both the
                // server clock it returns and the plan end from the user document.
                userRepository.getUser(authManager.getCurrentUserEmail())
                        .addOnSuccessListener(snapshot -> onTimeResult(timeUrl, snapshot));
            }
        }
    }

    /**
     * Last gate before playback: an existing user document updates the overlay and starts the
     * stream, while a missing one ends the process.
     */
    private void onChannelAccess(ChannelData channelData, ProfileSnapshot user) {
        if (user.exists()) {
            updateChannelInfo(channelData);
            try {
                playChannel(channelData);
            } catch (Exception e) {
                Toast.makeText(this, "Error #632 " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            System.exit(0);
        }
    }

    public static void onCancelClick(View view) {
        // Dismisses without clearing gridDialog, so the next showGridDialog finds a non-showing
        // instance and simply replaces it.
        gridDialog.dismiss();
    }

    /**
     * Reads the plan end ("fechaDuracion", in ms) from the user document, then posts to the time
     * URL and waits for the server clock before comparing the two in checkDate.
     */
    private void onTimeResult(String timeUrl, ProfileSnapshot user) {
        if (user.exists()) {
            if (user.contains("fechaDuracion")) {
                long fechaDuracion = user.getLong("fechaDuracion");
                try {
                    // get() blocks the calling thread, here the main thread that runs the
                    // Firestore success listener, until AccountCheckTask finishes; a null result
                    // (non-200 reply or any error) ends the check without changing the screen.
                    String data = new AccountCheckTask().execute(timeUrl).get();
                    if (data == null) {
                        return;
                    }
                    // The reply must be a JSON array whose first element is the server time in ms,
                    // e.g. "[123456789]" gives serverTime 123456789.
                    long serverTime = new JSONArray(data).getLong(0);
                    checkDate(fechaDuracion, serverTime);
                } catch (ExecutionException | InterruptedException | JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A user document without "fechaDuracion" closes this activity but keeps the
                // session.
                Toast.makeText(this, "No existe el datos.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // A missing user document signs out and returns to login.
            Toast.makeText(this, "No existe el usuario", Toast.LENGTH_SHORT).show();
            logout();
        }
    }

    /**
     * Each profile handler highlights its own button, resets the other three, shows that profile's
     * avatar and asks selectProfile to claim the slot.
     */
    private void onProfile3Click(View view) {
        profile1Button.setBackgroundResource(R.drawable.selector_device);
        profile2Button.setBackgroundResource(R.drawable.selector_device);
        profile3Button.setBackgroundResource(R.drawable.button_border_selector);
        profile4Button.setBackgroundResource(R.drawable.selector_device);
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ninja));
        selectProfile("perfil3");
    }

    private void onGridClick(View view) {
        showGridDialog();
    }

    /**
     * Applies three independent fields of the user document in turn: "idv" for activation,
     * "cuenta" for blocking, then "planes".
     */
    private void onAccountResult(ProfileSnapshot user) {
        if (user.exists()) {
            if (user.contains("idv")) {
                // The text "null" in "idv" marks an account not yet activated; the activation
                // dialog opens only if none has been created yet.
                if (user.getString("idv").equals("null")) {
                    if (accountActivateDialog == null) {
                        showActivateAccountDialog();
                    }
                } else {
                    if (accountActivateDialog != null && accountActivateDialog.isShowing()) {
                        accountActivateDialog.dismiss();
                        accountActivateDialog = null;
                    }
                    // With no stored profile the user must pick one; otherwise checkSession
                    // confirms this device still owns the stored profile.
                    if (PreferencesStore.getInstance(getApplicationContext()).getActiveProfile() == null) {
                        showProfileSelectDialog();
                    } else {
                        checkSession();
                    }
                }
            }
            if (user.contains("cuenta")) {
                // Any value other than "activado" shows the blocked dialog once; an activated
                // account dismisses and forgets it.
                if (!user.getString("cuenta").equals("activado")) {
                    if (blockedAccountDialog == null) {
                        showBlockedAccountDialog();
                    }
                } else {
                    if (blockedAccountDialog != null && blockedAccountDialog.isShowing()) {
                        blockedAccountDialog.dismiss();
                        blockedAccountDialog = null;
                    }
                }
            }
            // The method returns here only when "planes" is present; a document without it, or no
            // document at all, falls through to the no-user toast and logout even after the checks
            // above ran.
            if (user.contains("planes")) {
                user.getString("planes");
                return;
            }
        }
        Toast.makeText(this, "No existe el usuario", Toast.LENGTH_SHORT).show();
        logout();
    }

    private void onProfile1Click(View view) {
        profile1Button.setBackgroundResource(R.drawable.button_border_selector);
        profile2Button.setBackgroundResource(R.drawable.selector_device);
        profile3Button.setBackgroundResource(R.drawable.selector_device);
        profile4Button.setBackgroundResource(R.drawable.selector_device);
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.vikingo));
        selectProfile("perfil1");
    }

    private void onSearchOverlayClick(View view) {
        showSearchDialog();
    }

    /**
     * Enters or leaves fullscreen according to isFullscreen, which both target methods update.
     */
    private void onFullscreenClick(View view) {
        if (!isFullscreen) {
            enterFullscreen();
        } else {
            exitFullscreen();
        }
    }

    /**
     * Flips the stored sync flag and its icon; the flag decides which keys change channel in the
     * fullscreen dialog (page up/down when true, D-pad right/left when false). An unset flag
     * (null) leaves both untouched.
     */
    private void toggleZapping(ImageView zappingImage, View view) {
        Boolean syncEnabled = PreferencesStore.getInstance(this).getSyncEnabled();
        if (syncEnabled != null) {
            int icon;
            if (syncEnabled) {
                PreferencesStore.getInstance(this).setSyncEnabled(Boolean.FALSE);
                icon = R.drawable.ic_outline_control_dos_24;
            } else {
                PreferencesStore.getInstance(this).setSyncEnabled(Boolean.TRUE);
                icon = R.drawable.ic_outline_control_uno_24;
            }
            zappingImage.setImageDrawable(ContextCompat.getDrawable(this, icon));
        }
    }

    public static ChannelData getCurrentChannel() {
        return currentChannel;
    }

    /**
     * Confirms from the limiter document that this device still holds the active profile.
     */
    private void onSessionCheck(ProfileSnapshot data) {
        if (data.exists()) {
            String device = PreferencesStore.getInstance(getApplicationContext()).getActiveProfile();
            activeProfile = device;
            if (device != null) {
                // An active profile with no entry in the document is left as it is.
                if (!data.contains(device)) {
                    return;
                }
                // Each profile maps to a list whose element 4 is compared with this device's
                // ANDROID_ID; a null list means the session was removed and logs the user out.
                List<String> users = (List<String>) data.get(activeProfile);
                String key = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (users == null) {
                    Toast.makeText(this, "Se ha cerrado tu sesi\u00f3n. Accede a tu cuenta desde otro perfil.", Toast.LENGTH_SHORT)
                            .show();
                    logout();
                    return;
                }
                // && binds tighter than ||, so an empty list, or a non-empty element 4 equal to
                // this device's id, keeps the session; anything else reopens profile selection.
                if (users.size() == 0 || users.get(4).getBytes().length != 0 && key.equals(users.get(4))) {
                    return;
                }
            }
            showProfileSelectDialog();
        } else {
            // Without a limiter document the active profile is claimed through checkProfileLimit.
            checkProfileLimit(activeProfile);
        }
    }

    /**
     * Same claim as onLimitResult, but it reports why it could not start: #600 for a missing
     * document, #602 for a missing "limit" key and #601 for a null value.
     */
    private void onLimitReply(String profile, ProfileSnapshot config) {
        String message;
        if (config.exists()) {
            if (config.contains("limit")) {
                String limitUrl = config.getString("limit");
                if (limitUrl != null) {
                    sendDeviceLimit(limitUrl, profile);
                    return;
                }
                message = "Error #601 desconocido intente nuevamente.";
            } else {
                message = "Error #602 desconocido intente nuevamente";
            }
        } else {
            message = "Error #600 desconocido intente nuevamente";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // Reports activity state to the handler once per second while the status thread runs.
    private void runStatusLoop() {
        // Ticks once a second: message 5 when more than 7000 ms have passed since
        // lastUserActivity, else 4, e.g. a tap 3 s ago sends 4 and one 8 s ago sends 5. An
        // interrupt is only logged, so the loop ends when statusThreadRunning turns false.
        while (statusThreadRunning) {
            try {
                if (System.currentTimeMillis() - lastUserActivity > 7000L) {
                    playbackHandler.sendEmptyMessage(5);
                } else {
                    playbackHandler.sendEmptyMessage(4);
                }
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the NetworkMonitor listener with the device mode read in onCreate: with Wi-Fi on,
     * tv mode removes the cast button and mobile mode shows it; with Wi-Fi off it becomes
     * invisible but keeps its space.
     */
    private void updateCastVisibility(String deviceMode, boolean isAvailable) {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            if (deviceMode != null) {
                if (deviceMode.equals("tv")) {
                    castButton.setVisibility(View.GONE);
                } else if (deviceMode.equals("mobil")) {
                    castButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            castButton.setVisibility(View.INVISIBLE);
        }
        isVpnActive(this);
    }

    /**
     * The offset listener in onCreate shows the FAB only when the app bar is fully collapsed;
     * pressing it then drops SCROLL_FLAG_SCROLL so the toolbar stops scrolling away, and the other
     * branch restores the scrolling flags set in onCreate.
     */
    private void toggleFab(AppBarLayout.LayoutParams params, View view) {
        int scrollFlags;
        if (expandFab.getVisibility() == View.VISIBLE) {
            expandFab.setText("Expandir");
            expandFab.setIcon(getDrawable(R.drawable.ic_expandir));
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;
        } else {
            expandFab.setText("Colapsar");
            expandFab.setIcon(getDrawable(R.drawable.ic_colapso));
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;
        }
        params.setScrollFlags(scrollFlags);
        toolbarLayout.setLayoutParams(params);
    }

    /**
     * The avatar image and the profile button both open AjustesActivity.
     */
    private void openSettingsFromOverlay(View view) {
        startActivity(new Intent(this, AjustesActivity.class));
    }

    private void onNextClick(View view) {
        isVpnActive(this);
        nextChannel();
    }

    private void onProfile4Click(View view) {
        profile1Button.setBackgroundResource(R.drawable.selector_device);
        profile2Button.setBackgroundResource(R.drawable.selector_device);
        profile3Button.setBackgroundResource(R.drawable.selector_device);
        profile4Button.setBackgroundResource(R.drawable.button_border_selector);
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.disfraz));
        selectProfile("perfil4");
    }

    private void openSettings(View view) {
        startActivity(new Intent(this, AjustesActivity.class));
    }

    /**
     * Toggles mute on the music stream: volume 0 is restored to savedVolume, otherwise the current
     * level is saved first, e.g. level 7 is saved and set to 0 and the next press restores 7.
     * onKeyDown and the fullscreen dialog repeat this for the mute key.
     */
    private void toggleMute(AudioManager audioManager, View view) {
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            volumeIcon.setImageResource(R.drawable.ic_ads_volumen);
        } else {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            volumeIcon.setImageResource(R.drawable.ic_mute_volumen);
        }
    }

    /**
     * Flips between FIT and FILL and pulses both the icon and its label with the scale animation.
     */
    private void onAspectClick(View view) {
        toggleResizeMode();
        aspectRatioIcon.startAnimation(scaleAnimation);
        aspectRatioText.startAnimation(scaleAnimation);
    }

    private void onSearchClick(View view) {
        showSearchDialog();
    }

    private void onPreviousClick(View view) {
        isVpnActive(this);
        previousChannel();
    }

    private void onFavoriteClick(View view) {
        favoriteIcon.startAnimation(scaleAnimation);
        toggleFavorite();
    }

    private void onProfile2Click(View view) {
        profile1Button.setBackgroundResource(R.drawable.selector_device);
        profile2Button.setBackgroundResource(R.drawable.button_border_selector);
        profile3Button.setBackgroundResource(R.drawable.selector_device);
        profile4Button.setBackgroundResource(R.drawable.selector_device);
        profileImage.setImageDrawable(getResources().getDrawable(R.drawable.nina));
        selectProfile("perfil2");
    }

    /**
     * Pulses the cast button, then toMirroring may turn on Wi-Fi or open the system cast screens.
     */
    private void onCastClick(View view) {
        castButton.startAnimation(scaleAnimation);
        toMirroring();
    }

    private void onPlayButtonClick(View view) {
        togglePlayPause();
    }

    private void onSearchMobileClick(View view) {
        showSearchDialog();
    }

    /**
     * Closes both profile dialogs before opening DispositivosActivity, where the occupied dialog
     * tells the user to remove the device in use.
     */
    private void onDevicesClick(View view) {
        profileOccupiedDialog.dismiss();
        if (profileDialog != null) {
            profileDialog.dismiss();
        }
        startActivity(new Intent(this, DispositivosActivity.class));
    }

    /**
     * Stops loading as well as pausing, so a new preparePlayback is needed to play again;
     * scheduleStop runs it after its delay.
     */
    private void stopPlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
            player.stop();
        }
    }

    private void onOccupiedCancelClick(View view) {
        profileOccupiedDialog.dismiss();
    }

    /**
     * Decides from the limiter document what choosing a profile means for this device.
     */
    private void onProfileCheck(String profile, ProfileSnapshot user) {
        if (user.exists()) {
            if (user.contains(profile)) {
                List<String> data = (List<String>) user.get(profile);
                String key = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (data != null) {
                    // An empty list ends here without storing or claiming the profile.
                    if (data.size() == 0) {
                        return;
                    }
                    // A filled element 4 names the device using the profile: another device's id
                    // opens the occupied dialog, this device's id stores the profile and closes
                    // the picker.
                    if (data.get(4).getBytes().length != 0) {
                        if (!key.equals(data.get(4))) {
                            showProfileOccupiedDialog(profile);
                            return;
                        }
                        PreferencesStore.getInstance(getApplicationContext()).setActiveProfile(profile);
                        if (profileDialog != null) {
                            profileDialog.dismiss();
                        }
                        return;
                    }
                }
            }
            // A missing entry, a null list or an empty element 4 leads to claiming the slot
            // through requestProfileLimit.
            requestProfileLimit(profile);
        } else {
            // Without a limiter document the repository resets the profiles of this account.
            limiterRepository.resetProfiles(authManager.getCurrentUserEmail());
        }
    }

    private void onSearchRefresh() {
        loadSearchChannels();
    }

    /**
     * Callable from background threads because it posts the rebuild to the main looper; returns
     * true whether or not pagerAdapter exists yet.
     */
    public static boolean requestAdapterRefresh() {
        if (pagerAdapter != null) {
            new Handler(Looper.getMainLooper()).post(() -> refreshChannelAdapter());
        }
        return true;
    }

    /**
     * Shows a list as one horizontal row; a new ChannelListAdapter replaces whatever the
     * RecyclerView held before.
     */
    public final void setupChannelRow(RecyclerView recyclerView, List<ChannelData> list) {
        recyclerView.setDrawingCacheEnabled(true);
        RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> adapter = new ChannelListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void initExtras() {
    }

    /**
     * Each call tears down a showing instance and builds a fresh non-cancelable dialog, so back
     * and outside taps do not close it; onAccountResult dismisses it once "idv" holds a value.
     * BadTokenException from a window that is already gone is swallowed.
     */
    public final void showActivateAccountDialog() {
        if (accountActivateDialog != null && accountActivateDialog.isShowing()) {
            accountActivateDialog.dismiss();
            accountActivateDialog = null;
        }
        activateAccountBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_cuenta_activar, null);
        activateAccountBuilder.setView(dialogLayout);
        accountActivateDialog = activateAccountBuilder.create();
        activateAccountBuilder.setCancelable(false);
        accountActivateDialog.setCancelable(false);
        Window window = accountActivateDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        LottieAnimationView animationView = dialogLayout.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.fondo_star);
        animationView.loop(true);
        animationView.playAnimation();
        TextView textCopiar = dialogLayout.findViewById(R.id.copiarCorreo);
        textCopiar.setOnClickListener(view -> copyEmailToClipboard(view));
        TextView textCompartir = dialogLayout.findViewById(R.id.compartirCorreo);
        textCompartir.setOnClickListener(view -> shareEmail(view));
        try {
            accountActivateDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Builds a DefaultDrmSessionManager whose license requests go to drmLicenseUrl; returns null
     * below API 18 or for a scheme getDrmUuid does not know.
     */
    public DefaultDrmSessionManager buildDrmSessionManager(String drmScheme, String drmLicenseUrl, String drmHeaders)
            throws JSONException, UnsupportedDrmException {
        if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return null;
        }
        UUID drmSchemeUuid = getDrmUuid(drmScheme);
        if (drmSchemeUuid == null) {
            return null;
        }
        HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory();
        // drmHeaders is a JSON array whose first object supplies request headers, e.g.
        // [{"X-Token":"abc"}] sets X-Token: abc; the text "null" sets a fixed browser User-Agent
        // instead, and a Java null adds nothing. Malformed JSON throws JSONException to the
        // caller.
        if (drmHeaders != null) {
            if (!drmHeaders.equals("null")) {
                JSONArray jsonArray = new JSONArray(drmHeaders);
                JSONObject headersObject = jsonArray.getJSONObject(0);
                for (int x = 0; x < headersObject.length(); x++) {
                    String key = headersObject.names().getString(x);
                    String value = headersObject.getString(key);
                    httpDataSourceFactory.getDefaultRequestProperties().set(key, value);
                }
            } else {
                httpDataSourceFactory.getDefaultRequestProperties().set("User-Agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.40.88 Safari/57.36.");
            }
        }
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmLicenseUrl, httpDataSourceFactory);
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmSchemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER).build(drmCallback);
    }

    /**
     * Picks the source type from the URI's extension via Util.inferContentType, e.g. a path ending
     * in .m3u8 becomes HLS, .mpd DASH, and one with no known extension progressive. Only DASH
     * receives drmSessionManager.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        int contentType = Util.inferContentType(uri);
        switch (contentType) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default:
                // Any content type outside these four cases throws IllegalStateException to the
                // caller.
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    /**
     * Moves playerView back into media_frame in portrait; it is removed from the dialog's content
     * first because Android throws IllegalStateException when adding a view that still has a
     * parent.
     */
    public final void exitFullscreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        ((RelativeLayout) findViewById(R.id.media_frame)).addView(playerView);
        gridButton.setVisibility(View.GONE);
        isFullscreen = false;
        fullscreenDialog.dismiss();
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ads_expandir));
    }

    /**
     * Same lifecycle as the activation dialog; its two actions copy and share the account email.
     */
    public final void showBlockedAccountDialog() {
        if (blockedAccountDialog != null && blockedAccountDialog.isShowing()) {
            blockedAccountDialog.dismiss();
            blockedAccountDialog = null;
        }
        blockedAccountBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_cuenta_block, null);
        blockedAccountBuilder.setView(dialogLayout);
        blockedAccountDialog = blockedAccountBuilder.create();
        blockedAccountBuilder.setCancelable(false);
        blockedAccountDialog.setCancelable(false);
        Window window = blockedAccountDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        LottieAnimationView animationView = dialogLayout.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.fondo_star);
        animationView.loop(true);
        animationView.playAnimation();
        TextView textCopiar = dialogLayout.findViewById(R.id.copiarCorreo);
        textCopiar.setOnClickListener(view -> copyEmailForBlocked(view));
        TextView textCompartir = dialogLayout.findViewById(R.id.compartirCorreo);
        textCompartir.setOnClickListener(view -> shareEmailForBlocked(view));
        try {
            blockedAccountDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Cancelable, bottom-anchored prompt for a playlist URL; a loader's onLoaded closes it after a
     * list is stored.
     */
    public final void showAddListDialog() {
        if (listAddDialog != null && listAddDialog.isShowing()) {
            listAddDialog.dismiss();
            listAddDialog = null;
        }
        listDialogBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lista_agregar, null);
        listDialogBuilder.setView(dialogLayout);
        listAddDialog = listDialogBuilder.create();
        Window window = listAddDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        Button loadButton = dialogLayout.findViewById(R.id.load_json_button);
        TextView linkText = dialogLayout.findViewById(R.id.playlist_json);
        loadButton.setOnClickListener(view -> onLoadPlaylistClicked(linkText, view));
        try {
            listAddDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Shown by checkPlanExpiry once the server time passes the plan end; its second action shares
     * the email through onProviderClick.
     */
    public void showExpiredAccountDialog() {
        if (expiredAccountDialog != null && expiredAccountDialog.isShowing()) {
            expiredAccountDialog.dismiss();
            expiredAccountDialog = null;
        }
        expiredAccountBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_cuenta_expiro, null);
        expiredAccountBuilder.setView(dialogLayout);
        expiredAccountDialog = expiredAccountBuilder.create();
        expiredAccountBuilder.setCancelable(false);
        expiredAccountDialog.setCancelable(false);
        Window window = expiredAccountDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        LottieAnimationView animationView = dialogLayout.findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.fondo_star);
        animationView.loop(true);
        animationView.playAnimation();
        TextView textCopiar = dialogLayout.findViewById(R.id.copiarCorreo);
        textCopiar.setOnClickListener(view -> copyEmailForExpired(view));
        TextView textAvisarProvedor = dialogLayout.findViewById(R.id.avisarProvedor);
        textAvisarProvedor.setOnClickListener(view -> onProviderClick(view));
        try {
            expiredAccountDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Builds the grid dialog from scratch on each call, starting on the favourites row with no
     * category tabs.
     */
    public void showGridDialog() {
        if (gridDialog != null && gridDialog.isShowing()) {
            gridDialog.dismiss();
            gridDialog = null;
        }
        gridBuilder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_grilla_player, null);
        gridBuilder.setView(dialogLayout);
        gridDialog = gridBuilder.create();
        gridDialog.getWindow().setGravity(Gravity.BOTTOM);
        ImageView cancelar = dialogLayout.findViewById(R.id.salirGrilla);
        cancelar.setOnClickListener(view -> onCancelClick(view));
        ImageView buscar = dialogLayout.findViewById(R.id.searchGrilla);
        buscar.setOnClickListener(view -> onSearchClick(view));
        gridRecycler = dialogLayout.findViewById(R.id.recycler_view_list);
        gridTabs = dialogLayout.findViewById(R.id.tablayoutidGrilla);
        TabLayout gridMenuTabs = dialogLayout.findViewById(R.id.tablayoutidGrillaMenu);
        // Menu tabs for favourites, channels and extras; positions 0 to 2 match the
        // currentTabIndex values read elsewhere.
        gridMenuTabs.addTab(gridMenuTabs.newTab().setText("\u2764"));
        gridMenuTabs.addTab(gridMenuTabs.newTab().setText("Canales"));
        gridMenuTabs.addTab(gridMenuTabs.newTab().setText("Extras"));
        gridMenuTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        gridMenuTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Writing currentTabIndex here also changes what the search dialog lists, since
                // loadSearchChannels reads the same field.
                currentTabIndex = tab.getPosition();
                // Favourites has no category row; the other two tabs load category names that
                // setupGridTabs turns into tabs and a first-category row.
                if (currentTabIndex == 0) {
                    gridTabs.removeAllTabs();
                    List<ChannelData> favorites = AppDatabase.getInstance(MainActivityUi.this).getDao().getFavoriteChannels();
                    setupChannelRow(gridRecycler, favorites);
                } else {
                    if (tab.getPosition() == 1) {
                        tabNames = AppDatabase.getInstance(MainActivityUi.this).getDao().getChannelCategories();
                    } else if (tab.getPosition() == 2) {
                        tabNames = AppDatabase.getInstance(MainActivityUi.this).getDao().getMovieCategories();
                    }
                }
                setupGridTabs(dialogLayout);
            }
        });
        // Initial state before any menu tab is chosen: no category tabs and the favourite channels
        // row.
        gridTabs.removeAllTabs();
        List<ChannelData> tabItems = AppDatabase.getInstance(this).getDao().getFavoriteChannels();
        setupChannelRow(gridRecycler, tabItems);
        gridDialog.show();
    }

    /**
     * Non-cancelable picker for the four profile slots; a tap runs the matching onProfile handler,
     * and the dialog stays until a profile is stored or it is dismissed elsewhere.
     */
    public final void showProfileSelectDialog() {
        if (profileDialog != null && profileDialog.isShowing()) {
            profileDialog.dismiss();
            profileDialog = null;
        }
        profileDialogBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_perfil_select, null);
        profileDialogBuilder.setView(dialogLayout);
        profileDialog = profileDialogBuilder.create();
        profileDialogBuilder.setCancelable(false);
        profileDialog.setCancelable(false);
        Window window = profileDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        profile1Button = dialogLayout.findViewById(R.id.perfil1);
        profile2Button = dialogLayout.findViewById(R.id.perfil2);
        profile3Button = dialogLayout.findViewById(R.id.perfil3);
        profile4Button = dialogLayout.findViewById(R.id.perfil4);
        profile1Button.setOnClickListener(view -> onProfile1Click(view));
        profile2Button.setOnClickListener(view -> onProfile2Click(view));
        profile3Button.setOnClickListener(view -> onProfile3Click(view));
        profile4Button.setOnClickListener(view -> onProfile4Click(view));
        try {
            profileDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * With Wi-Fi on, mobile mode opens the system cast screens and tv mode hides the button; with
     * Wi-Fi off it asks WifiManager to enable Wi-Fi and removes the button.
     */
    public void toMirroring() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            castButton.setVisibility(View.VISIBLE);
            String deviceMode = PreferencesStore.getInstance(this).getDeviceMode();
            if (deviceMode != null) {
                if (deviceMode.equals("tv")) {
                    castButton.setVisibility(View.INVISIBLE);
                } else if (deviceMode.equals("mobil")) {
                    castButton.setVisibility(View.VISIBLE);
                    openCastSettings();
                }
            }
            return;
        }
        wifiManager.setWifiEnabled(true);
        castButton.setVisibility(View.GONE);
    }

    /**
     * Case-insensitive substring match on the name, e.g. "port" matches "Deportes 2"; an empty
     * query matches everything. Needs loadSearchChannels to have filled allChannels and
     * channelAdapter first.
     */
    public void filterChannels(String name) {
        List<ChannelData> filteredChannels = new ArrayList<>();
        for (ChannelData item : allChannels) {
            if (item.name.toLowerCase().contains(name.toLowerCase())) {
                filteredChannels.add(item);
            }
        }
        channelAdapter.updateChannels(filteredChannels);
    }

    /**
     * Keeps no queue: it re-reads the user document, and onChannelAccess plays the item when that
     * document exists.
     */
    public void addChannelToQueue(ChannelData channelObject) {
        userRepository.getUser(authManager.getCurrentUserEmail())
                .addOnSuccessListener(snapshot -> onChannelAccess(channelObject, snapshot));
    }

    /**
     * Hides the buffering frame with a quick fade and brings back the overlay name and favourite
     * icon.
     */
    public final void hideChannelInfo() {
        isOverlayVisible = false;
        overlayChannelName.setVisibility(View.VISIBLE);
        favoriteIcon.setVisibility(View.VISIBLE);
        if (bufferInfoFrame.getVisibility() == View.VISIBLE) {
            bufferInfoFrame.startAnimation(fadeOutFastAnimation);
            bufferInfoFrame.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Movies only: seeks to the position the database holds for currentItemId, when there is one.
     */
    public void seekToSavedPosition() {
        if (player != null && AppDatabase.getInstance(this).getDao().getMoviePosition(currentItemId) != null && currentType == 2) {
            player.seekTo(AppDatabase.getInstance(this).getDao().getMoviePosition(currentItemId).longValue());
        }
    }

    /**
     * Acts only while the idle label is visible, so repeated calls do nothing until
     * clearPlaylistAndReset shows it again.
     */
    public final void hideIdleViews() {
        if (devexLabel.getVisibility() == View.VISIBLE) {
            devexLabel.setVisibility(View.GONE);
            mediaControllerBar.setVisibility(View.GONE);
            isIdle = Boolean.FALSE;
        }
    }

    /**
     * Reads the "produccion" document of the "Apps" collection; checkVersionAndTime continues the
     * access chain from there.
     */
    public void checkAppVersion() {
        firestore.collection("Apps").document("produccion").get().addOnSuccessListener(snapshot -> checkVersionAndTime(snapshot));
    }

    /**
     * Reads the same document as checkAppVersion to find the limit URL when claiming a profile;
     * onLimitReply reports failures.
     */
    public final void requestProfileLimit(String profile) {
        firestore.collection("Apps").document("produccion").get().addOnSuccessListener(snapshot -> onLimitReply(profile, snapshot));
    }

    /**
     * Step after the date checks: the user document decides the activation, blocked and profile
     * prompts.
     */
    public void checkAccountStatus() {
        userRepository.getUser(authManager.getCurrentUserEmail()).addOnSuccessListener(snapshot -> onAccountResult(snapshot));
    }

    /**
     * Wires buttons inside the player controller; tv mode shows grid, search and sync controls and
     * hides the fullscreen toggle, mobile mode the reverse, and an unset mode keeps the layout's
     * own visibility.
     */
    public final void setupPlayerControls() {
        if (playerView != null) {
            PlayerControlView controllerView = playerView.findViewById(R.id.exo_controller);
            gridButton = controllerView.findViewById(R.id.exo_grilla);
            gridButton.setOnClickListener(view -> onGridClick(view));
            searchButton = controllerView.findViewById(R.id.imagenViewBuscar);
            searchButton.setOnClickListener(view -> onSearchOverlayClick(view));
            FrameLayout zappingImageViewLayout = controllerView.findViewById(R.id.exo_zapping_icon);
            fullscreenIcon = controllerView.findViewById(R.id.exo_fullscreen_icon);
            String deviceMode = PreferencesStore.getInstance(this).getDeviceMode();
            if (deviceMode != null) {
                if (deviceMode.equals("tv")) {
                    fullscreenIcon.setVisibility(View.GONE);
                    gridButton.setVisibility(View.VISIBLE);
                    zappingImageViewLayout.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                } else if (deviceMode.equals("mobil")) {
                    fullscreenIcon.setVisibility(View.VISIBLE);
                    gridButton.setVisibility(View.GONE);
                    zappingImageViewLayout.setVisibility(View.GONE);
                    searchButton.setVisibility(View.GONE);
                }
            }
            fullscreenIcon.setOnClickListener(view -> onFullscreenClick(view));
            ImageView zappingImage = controllerView.findViewById(R.id.icon_zapping);
            // The icon reflects the stored sync flag: uno for true, dos for false.
            Boolean requestZapping = PreferencesStore.getInstance(this).getSyncEnabled();
            if (requestZapping != null) {
                zappingImage.setImageDrawable(ContextCompat.getDrawable(this,
                        requestZapping ? R.drawable.ic_outline_control_uno_24 : R.drawable.ic_outline_control_dos_24));
            }
            zappingImageViewLayout.setOnClickListener(view -> toggleZapping(zappingImage, view));
        }
    }

    /**
     * Non-cancelable dialog shown by checkDate when the device day differs from the server day;
     * checkDate dismisses it once the days agree.
     */
    public final void showNoTimeDialog() {
        if (noTimeDialog != null && noTimeDialog.isShowing()) {
            noTimeDialog.dismiss();
            noTimeDialog = null;
        }
        noTimeBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_no_time, null);
        noTimeBuilder.setView(dialogLayout);
        noTimeDialog = noTimeBuilder.create();
        noTimeBuilder.setCancelable(false);
        noTimeDialog.setCancelable(false);
        Window window = noTimeDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        try {
            noTimeDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Builds a borderless full-screen Dialog that hosts playerView, hides the system bars when
     * created and handles remote-control keys.
     */
    public final void createFullscreenDialog() {
        fullscreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            private void onExitConfirmed(DialogInterface dialogInterface, int which) {
                MainActivityUi.this.finish();
            }

            public final void hideSystemUi() {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                hideSystemUi();
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Any key first reveals the player controller.
                if (!playerView.isControllerVisible()) {
                    playerView.showController();
                }
                Boolean syncEnabled = PreferencesStore.getInstance(MainActivityUi.this.getApplicationContext()).getSyncEnabled();
                // With sync on, page up/down change channel; with sync off, D-pad right/left do;
                // an unset flag turns key zapping off.
                if (syncEnabled != null) {
                    if (syncEnabled) {
                        if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                            MainActivityUi.this.nextChannel();
                        } else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                            MainActivityUi.this.previousChannel();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        MainActivityUi.this.nextChannel();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        MainActivityUi.this.previousChannel();
                    }
                }
                // Back closes the grid dialog and asks for confirmation; "Si" finishes the
                // activity through onExitConfirmed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (gridDialog != null && gridDialog.isShowing()) {
                        gridDialog.dismiss();
                        gridDialog = null;
                    }
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(MainActivityUi.this, R.style.AppThemeDialog);
                    new androidx.appcompat.app.AlertDialog.Builder(wrapper)
                            .setTitle("\u00bfDesea salir de la aplicaci\u00f3n?")
                            .setPositiveButton("Si", (dialog, which) -> onExitConfirmed(dialog, which))
                            .setNegativeButton("No", null)
                            .show();
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                    AudioManager audioManager = (AudioManager) MainActivityUi.this.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                        volumeIcon.setImageResource(R.drawable.ic_ads_volumen);
                    } else {
                        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        volumeIcon.setImageResource(R.drawable.ic_mute_volumen);
                    }
                }
                // Every key is still passed on to Dialog's own handling afterwards.
                return super.onKeyDown(keyCode, event);
            }
        };
    }

    /**
     * Runs on status ticks 4 and 5 from PlaybackMessageHandler, reading VPN state, the buffered
     * percentage while the info overlay is shown, and the current channel's name.
     */
    public final void refreshPlayback() {
        isVpnActive(this);
        if (isOverlayVisible) {
            getBufferedPercentage();
        }
        ChannelData channel = currentChannel;
        if (channel != null) {
            String channelName = channel.name;
            if (channelName != null) {
                channelName.length();
            }
        }
    }

    /**
     * 0 before the player exists, otherwise ExoPlayer's buffered percentage of the current item.
     */
    public int getBufferedPercentage() {
        if (player == null) {
            return 0;
        }
        return player.getBufferedPercentage();
    }

    // Re-checks the app version every 40 minutes until interrupted.
    public final void startVersionCheckThread() {
        // One thread at a time: it checks at once on the UI thread, then every 2,400,000 ms (40
        // min); an interrupt from onPause breaks the sleep and ends the loop through the catch.
        if (statusThreadHolder == null) {
            statusThreadHolder = new Thread() {
                private void runVersionCheck() {
                    MainActivityUi.this.checkAppVersion();
                }

                @Override
                public void run() {
                    try {
                        while (!isInterrupted()) {
                            runOnUiThread(() -> runVersionCheck());
                            Thread.sleep(2400000L);
                        }
                    } catch (InterruptedException e) {
                    }
                }
            };
            statusThreadHolder.start();
        }
    }

    /**
     * Same document read as requestProfileLimit, but onLimitResult stays silent on failure.
     */
    public void checkProfileLimit(String profile) {
        firestore.collection("Apps").document("produccion").get().addOnSuccessListener(snapshot -> onLimitResult(profile, snapshot));
    }

    /**
     * Re-reads the stored profile before fetching the limiter document, so onSessionCheck compares
     * against the current value.
     */
    public final void checkSession() {
        activeProfile = PreferencesStore.getInstance(this).getActiveProfile();
        limiterRepository.getLimiterDocument(authManager.getCurrentUserEmail())
                .addOnSuccessListener(data -> onSessionCheck(data));
    }

    /**
     * Full-screen search dialog: a 3-column grid of all channels, or movies when currentTabIndex
     * is 2, filtered live as the query changes.
     */
    public void showSearchDialog() {
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
            searchDialog = null;
        }
        searchBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_search_lista, null);
        searchBuilder.setView(dialogLayout);
        searchDialog = searchBuilder.create();
        Window searchDialogWindow = searchDialog.getWindow();
        searchDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        searchDialogWindow.setGravity(Gravity.CENTER);
        channelNumberText = dialogLayout.findViewById(R.id.channel_number);
        listCardView = dialogLayout.findViewById(R.id.listaCardView);
        // Card takes 60% of the screen height.
        double height = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams cardParams = listCardView.getLayoutParams();
        // A 2000 px tall screen, for example, gets a 1200 px card.
        cardParams.height = (int) (height * 0.6);
        listCardView.setLayoutParams(cardParams);
        allChannelsList = dialogLayout.findViewById(R.id.channel_list_all);
        noChannelText = dialogLayout.findViewById(R.id.no_channel_text);
        searchView = dialogLayout.findViewById(R.id.txtBuscar);
        searchView.setQueryHint("Buscar contenido de la lista");
        searchView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                filterChannels(newText);
                // Returning false leaves SearchView's default handling in place after filtering.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        swipeRefresh = dialogLayout.findViewById(R.id.swipe_refresh_layout_channels);
        swipeRefresh.setColorSchemeResources(
                R.color.s1,
                R.color.s2,
                R.color.s3,
                R.color.s4);
        // Pull-to-refresh reloads from the database, not from the network.
        swipeRefresh.setOnRefreshListener(() -> onSearchRefresh());
        loadSearchChannels();
        try {
            searchDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Downloads the playlist index on a background thread; back on the main thread its first
     * element is the list version, and CipherUtil.decodeFromJson yields the channel (true) and
     * movie (false) list URLs.
     */
    public void loadPlaylist(String urlString, Context context) {
        new JsonArrayFetchTask() {
            @Override
            protected void onPostExecute(JSONArray jsonArray) {
                try {
                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            // Both loaders get urlString, so each stores it as the playlist URL
                            // together with the version when it finishes.
                            new ChannelListLoader(CipherUtil.decodeFromJson(jsonArray, true), context, jsonArray.getInt(0), urlString).start();
                            new MovieListLoader(CipherUtil.decodeFromJson(jsonArray, false), context, jsonArray.getInt(0), urlString).start();
                        } else {
                            // An empty array and a failed download show the same #393 toast.
                            Toast.makeText(context, "No se ha podido cargar la lista #393", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "No se ha podido cargar la lista #393", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute(urlString);
    }

    /**
     * Requires currentChannel to be non-null; the favourite flag is changed by channel name and
     * the call counts as user activity for the status loop.
     */
    public final void toggleFavorite() {
        ChannelData channel = currentChannel;
        boolean isFav = channel.isFavorite;
        String name = channel.name;
        if (isFav) {
            removeFavorite(name);
            favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        } else {
            addFavorite(name);
            favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_24);
        }
        markUserActivity();
    }

    /**
     * Clears the stored session and starts LoginActivity in a fresh task, which removes this
     * activity from the back stack.
     */
    public final void logout() {
        authManager.signOut();
        PreferencesStore.getInstance(getApplicationContext()).clearSession();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
    }

    /**
     * Only READY and ENDED react, so a press while buffering or idle does nothing; ENDED restarts
     * from position 0.
     */
    public final void togglePlayPause() {
        int state = player.getPlaybackState();
        if (state == Player.STATE_READY) {
            if (!player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
                playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_stop));
            } else {
                player.setPlayWhenReady(false);
                playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
            }
        } else if (state == Player.STATE_ENDED) {
            player.seekTo(0L);
            player.setPlayWhenReady(true);
            playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
        }
    }

    /**
     * Does nothing until a channel has been shown; otherwise moves playerView into the fullscreen
     * dialog in landscape.
     */
    public final void enterFullscreen() {
        if (getCurrentChannel() == null) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        fullscreenDialog.addContentView(playerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ads_flechas));
        gridButton.setVisibility(View.VISIBLE);
        isFullscreen = true;
        fullscreenDialog.show();
    }

    /**
     * Compares calendar days, not instants: the device clock and the server time are both
     * formatted as yyyy-MM-dd in the device time zone and parsed back to midnight. The same day
     * continues to checkPlanExpiry; a different day hides the pager, shows the no-time dialog and
     * stops playback 5 s later.
     */
    public void checkDate(Long planTime, Long serverTime) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(calendar.getTime());
        String serverDay = sdf.format(serverTime);
        try {
            Date todayDate = sdf.parse(today);
            Date serverDayDate = sdf.parse(serverDay);
            if (!todayDate.before(serverDayDate) && !todayDate.after(serverDayDate)) {
                if (todayDate.equals(serverDayDate)) {
                    if (noTimeDialog != null && noTimeDialog.isShowing()) {
                        noTimeDialog.dismiss();
                        noTimeDialog = null;
                    }
                    viewPager.setVisibility(View.VISIBLE);
                    checkPlanExpiry(planTime, serverTime);
                }
            } else {
                viewPager.setVisibility(View.INVISIBLE);
                showNoTimeDialog();
                scheduleStop();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen source index under this channel name, so playChannel picks the same source
     * next time.
     */
    public void playChannelAt(ChannelData channelData, int index) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        AppDatabase.getInstance(this).getDao().updateLastSource(channelData.name, index);
        currentChannelId = index;
        preparePlayback(channelData.uri, channelData.drmScheme, channelData.drmLicenseUrl, channelData.drmHeaders);
    }

    /**
     * Handler() binds to the calling thread's looper, so this must run on a thread that has one;
     * stopPlayback runs 5000 ms later.
     */
    public void scheduleStop() {
        new Handler().postDelayed(() -> stopPlayback(), 5000L);
    }

    /**
     * Compares at second precision: a server time before the plan end continues to
     * checkAccountStatus, one after shows the expired dialog and stops playback, and equal seconds
     * do neither.
     */
    public void checkPlanExpiry(Long planTime, Long serverTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        serverDate = sdf.format(serverTime);
        expiryDate = sdf.format(planTime);
        Date server = sdf.parse(serverDate);
        Date expiry = sdf.parse(expiryDate);
        if (server.before(expiry)) {
            if (expiredAccountDialog != null) {
                expiredAccountDialog.dismiss();
                expiredAccountDialog = null;
            }
            checkAccountStatus();
        } else if (server.after(expiry)) {
            showExpiredAccountDialog();
            scheduleStop();
        }
    }

    /**
     * The avatar follows the profile key; any other key keeps the phone icon.
     */
    public void showProfileOccupiedDialog(String profile) {
        Drawable myDrawable = getResources().getDrawable(R.drawable.ic_baseline_phone_android_24);
        if (profile.equals("perfil1")) {
            myDrawable = getResources().getDrawable(R.drawable.vikingo);
        } else if (profile.equals("perfil2")) {
            myDrawable = getResources().getDrawable(R.drawable.nina);
        } else if (profile.equals("perfil3")) {
            myDrawable = getResources().getDrawable(R.drawable.ninja);
        } else if (profile.equals("perfil4")) {
            myDrawable = getResources().getDrawable(R.drawable.disfraz);
        }
        profileOccupiedBuilder = new AlertDialog.Builder(this, R.style.BottomSheetDialogTheme);
        View dialogLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_perfil_ocupado, null);
        profileOccupiedBuilder.setView(dialogLayout);
        profileOccupiedDialog = profileOccupiedBuilder.create();
        Window window = profileOccupiedDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView mensajeLbl = dialogLayout.findViewById(R.id.textMensaje);
        mensajeLbl.setText(Html.fromHtml("Para ingresar deber\u00e1s ir a configuraci\u00f3n en <b>Mi Dispositivos</b> y eliminar el que est\u00e1 en uso."));
        ImageView occupiedImage = dialogLayout.findViewById(R.id.imagenViewPerfilOcupado);
        occupiedImage.setImageDrawable(myDrawable);
        TextView devicesButton = dialogLayout.findViewById(R.id.miDispocitivo);
        devicesButton.setOnClickListener(view -> onDevicesClick(view));
        TextView cancelarButton = dialogLayout.findViewById(R.id.textCancelar);
        cancelarButton.setOnClickListener(view -> onOccupiedCancelClick(view));
        try {
            profileOccupiedDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Plays with the source index the DAO stored for this channel name.
     */
    public void playChannel(ChannelData channelData) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        playChannelAt(channelData, AppDatabase.getInstance(this).getDao().getLastSource(channelData.name));
    }

    public final void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Order matters: the URI is decrypted first, DRM is resolved next, and dataSourceFactory is
     * rebuilt before buildMediaSource reads it.
     */
    public void preparePlayback(String uriString, String drmScheme, String drmLicenseUrl, String drmHeaders)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            JSONException {
        Uri uri = Uri.parse(CipherUtil.decryptToString(uriString));
        hideIdleViews();
        // The text "null" counts as no DRM, matching the placeholder the loaders store for missing
        // fields.
        if (drmScheme != null && !drmScheme.equals("null")) {
            try {
                drmSessionManager = buildDrmSessionManager(drmScheme, CipherUtil.decryptToString(drmLicenseUrl), drmHeaders);
            } catch (UnsupportedDrmException e) {
                Toast.makeText(this,
                        Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? R.string.error_drm_not_supported
                                : e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                                ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown,
                        Toast.LENGTH_LONG).show();
                // An unsupported scheme stops here, so the player keeps its previous source and
                // the search dialog stays open.
                return;
            }
        } else {
            drmSessionManager = null;
        }
        HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory();
        // Same header rules as buildDrmSessionManager, now applied to the media requests.
        if (drmHeaders != null) {
            if (!drmHeaders.equals("null")) {
                JSONArray jsonArray = new JSONArray(drmHeaders);
                JSONObject headersObject = jsonArray.getJSONObject(0);
                for (int x = 0; x < headersObject.length(); x++) {
                    String key = headersObject.names().getString(x);
                    String value = headersObject.getString(key);
                    httpDataSourceFactory.getDefaultRequestProperties().set(key, value);
                }
            } else {
                httpDataSourceFactory.getDefaultRequestProperties().set("User-Agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.40.88 Safari/57.36.");
            }
        }
        dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), null, httpDataSourceFactory);
        // prepare switches the player to the new source; seekToSavedPosition then restores a
        // movie's saved position.
        player.prepare(buildMediaSource(uri));
        player.setPlayWhenReady(true);
        isIdle = Boolean.FALSE;
        seekToSavedPosition();
        if (searchDialog != null) {
            try {
                searchDialog.dismiss();
            } catch (WindowManager.BadTokenException e) {
            }
        }
    }

    /**
     * Rebuilds the search list from the database; movies are listed when currentTabIndex is 2,
     * channels otherwise.
     */
    public final void loadSearchChannels() {
        allChannels = currentTabIndex == 2 ? AppDatabase.getInstance(this).getDao().getAllMovies()
                : AppDatabase.getInstance(this).getDao().getAllChannels();
        // The count label shows the number of items loaded; the empty-list text is hidden once
        // there is at least one.
        channelNumberText.setText(String.valueOf(allChannels.size()));
        if (allChannels != null && allChannels.size() > 0) {
            noChannelText.setVisibility(View.GONE);
        }
        channelAdapter = new ChannelAdapter(this, allChannels);
        allChannelsList.setAdapter(channelAdapter);
        LinearLayoutManager verticalLayoutManager = new GridLayoutManager(this, 3);
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allChannelsList.setLayoutManager(verticalLayoutManager);
        // Stops the spinner started by a pull-to-refresh.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Updates the database by name and, when the name is the channel on screen, its in-memory flag
     * and icon.
     */
    public void removeFavorite(String name) {
        AppDatabase.getInstance(this).getDao().unmarkChannelFavorite(name);
        if (currentChannel != null && name.equals(currentChannel.name)) {
            currentChannel.isFavorite = false;
            favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        }
    }

    /**
     * Wipes both stored lists and returns the screen to its idle state, with the welcome label and
     * bar shown and the overlay hidden; returns true.
     */
    public boolean clearPlaylistAndReset() {
        AppDatabase.getInstance(this).getDao().deleteAllChannels();
        AppDatabase.getInstance(this).getDao().deleteAllMovies();
        isIdle = Boolean.TRUE;
        currentChannel = null;
        player.stop();
        devexLabel.setVisibility(View.VISIBLE);
        mediaControllerBar.setVisibility(View.VISIBLE);
        controlOverlay.setVisibility(View.INVISIBLE);
        viewPager.setAdapter(pagerAdapter);
        return true;
    }

    /**
     * Rebuilds the category row from tabNames and shows the first category, e.g. ["Noticias",
     * "Deportes"] with index 1 adds two tabs and lists the Noticias channels.
     */
    public final void setupGridTabs(View dialogLayout) {
        gridTabs.removeAllTabs();
        if (tabNames != null && !tabNames.isEmpty()) {
            for (int i = 0; i < tabNames.size(); i++) {
                gridTabs.addTab(gridTabs.newTab().setText(tabNames.get(i)));
            }
            // On the favourites tab the names just added are removed again.
            if (currentTabIndex == 0) {
                gridTabs.removeAllTabs();
            } else if (currentTabIndex == 1) {
                List<ChannelData> channelList = AppDatabase.getInstance(getApplicationContext()).getDao()
                        .getChannelsByCategory(tabNames.get(0));
                setupChannelRow(gridRecycler, channelList);
            } else if (currentTabIndex == 2) {
                List<MovieData> movieList = AppDatabase.getInstance(getApplicationContext()).getDao()
                        .getMoviesByCategory(tabNames.get(0));
                setupMovieRow(gridRecycler, movieList);
            }
        }
        gridTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        gridTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<ChannelData> channelList;
                if (currentTabIndex == 0) {
                    gridTabs.removeAllTabs();
                    channelList = AppDatabase.getInstance(MainActivityUi.this).getDao().getFavoriteChannels();
                } else if (currentTabIndex == 1) {
                    // The tab's own text is the category key used for the lookup.
                    String name = gridTabs.getTabAt(tab.getPosition()).getText().toString();
                    channelList = AppDatabase.getInstance(getApplicationContext()).getDao().getChannelsByCategory(name);
                } else {
                    if (currentTabIndex == 2) {
                        String name = gridTabs.getTabAt(tab.getPosition()).getText().toString();
                        List<MovieData> movieList = AppDatabase.getInstance(getApplicationContext()).getDao()
                                .getMoviesByCategory(name);
                        setupMovieRow(gridRecycler, movieList);
                    }
                    return;
                }
                setupChannelRow(gridRecycler, channelList);
            }
        });
    }

    /**
     * The label follows resizeMode: fit text for FIT, fill text otherwise.
     */
    public final void updateAspectRatioText() {
        aspectRatioText.setText(getString(resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT
                ? R.string.aspect_ratio_fit : R.string.aspect_ratio_fill));
    }

    /**
     * Shown while buffering: the channel name in the media frame and the buffer frame, hiding the
     * overlay name outside fullscreen.
     */
    public final void showChannelInfo() {
        isOverlayVisible = true;
        if (currentChannel != null) {
            mediaChannelName.setText(currentChannel.name);
            mediaChannelName.setVisibility(View.VISIBLE);
        }
        bufferInfoFrame.setVisibility(View.VISIBLE);
        if (overlayChannelName.getVisibility() == View.VISIBLE && !isFullscreen) {
            overlayChannelName.setVisibility(View.INVISIBLE);
        }
    }

    public void markUserActivity() {
        lastUserActivity = System.currentTimeMillis();
    }

    public final void setupMovieRow(RecyclerView recyclerView, List<MovieData> list) {
        recyclerView.setDrawingCacheEnabled(true);
        RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> adapter = new MovieListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Movies only; stores the content position under currentItemId, so it must run before
     * currentItemId moves to another item.
     */
    public void saveCurrentPosition() {
        if (player != null && currentType == 2) {
            AppDatabase.getInstance(this).getDao().updatePosition(player.getContentPosition(), currentItemId);
        }
    }

    /**
     * Claiming a profile starts from the limiter document of this account.
     */
    public final void selectProfile(String profile) {
        limiterRepository.getLimiterDocument(authManager.getCurrentUserEmail())
                .addOnSuccessListener(data -> onProfileCheck(profile, data));
    }

    /**
     * Steps to the item whose uid is one higher, e.g. currentItemId 41 looks up uid 42; a hit goes
     * to playbackHandler as message 1 (channel) or 2 (movie) and a miss hides the next button. A
     * movie's position is saved first.
     */
    public void nextChannel() {
        Message message = new Message();
        if (currentType == 2) {
            saveCurrentPosition();
            List<MovieData> movieList = AppDatabase.getInstance(this).getDao().getMovieByUid(currentItemId + 1);
            if (movieList.size() > 0) {
                message.obj = movieList.get(0);
                message.what = 2;
                playbackHandler.sendMessage(message);
                return;
            }
        } else {
            if (currentType != 1) {
                return;
            }
            List<ChannelData> channelList = AppDatabase.getInstance(this).getDao().getChannelByUid(currentItemId + 1);
            if (channelList.size() > 0) {
                message.obj = channelList.get(0);
                message.what = 1;
                playbackHandler.sendMessage(message);
                return;
            }
        }
        nextButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts a thread only when the flag is false and no earlier thread is alive.
     */
    public final void startStatusThread() {
        if (!statusThreadRunning) {
            if (statusThread == null || !statusThread.isAlive()) {
                statusThreadRunning = true;
                statusThread = new Thread(statusRunnable);
                statusThread.start();
            }
        }
    }

    /**
     * FIT becomes FILL and FILL becomes FIT, then the label and the player view follow.
     */
    public final void toggleResizeMode() {
        resizeMode = resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT
                ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIT;
        updateAspectRatioText();
        playerView.setResizeMode(resizeMode);
    }

    public final void stopStatusThread() {
        statusThreadRunning = false;
    }

    /**
     * Mirror of nextChannel with uid minus one; a channel hit also shows the previous button
     * again.
     */
    public void previousChannel() {
        Message message = new Message();
        if (currentType == 2) {
            saveCurrentPosition();
            List<MovieData> movieList = AppDatabase.getInstance(this).getDao().getMovieByUid(currentItemId - 1);
            if (movieList.size() > 0) {
                message.obj = movieList.get(0);
                message.what = 2;
                playbackHandler.sendMessage(message);
                return;
            }
        } else {
            if (currentType != 1) {
                return;
            }
            List<ChannelData> channelList = AppDatabase.getInstance(this).getDao().getChannelByUid(currentItemId - 1);
            if (channelList.size() > 0) {
                previousButton.setVisibility(View.VISIBLE);
                message.obj = channelList.get(0);
                message.what = 1;
                playbackHandler.sendMessage(message);
                return;
            }
        }
        previousButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on each successful play request: shows the overlay and both navigation buttons, makes
     * the item current and sets the favourite icon from its flag.
     */
    public void updateChannelInfo(ChannelData channelData) {
        if (controlOverlay.getVisibility() == View.INVISIBLE) {
            controlOverlay.setVisibility(View.VISIBLE);
        }
        previousButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        currentChannel = channelData;
        if (channelData.isFavorite) {
            favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_24);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        }
        overlayChannelName.setText(channelData.name);
        mediaChannelName.setText(channelData.name);
    }

    public void addFavorite(String name) {
        AppDatabase.getInstance(this).getDao().markChannelFavorite(name);
        if (currentChannel != null && name.equals(currentChannel.name)) {
            currentChannel.isFavorite = true;
            favoriteIcon.setImageResource(R.drawable.ic_baseline_favorite_24);
        }
    }

    public void refreshCurrentChannel() {
        if (currentChannel != null) {
            updateChannelInfo(currentChannel);
        }
    }

    /**
     * Same refresh as onStart with a given context: returns false only when the stored URL is the
     * text "null", true otherwise, including when no URL is stored. Lists are reloaded only for a
     * higher version, e.g. saved 3 and remote first element 4 clears and reloads, remote 3 does
     * nothing.
     */
    public boolean updatePlaylistIfNeeded(Context context) {
        String refreshUrl = PreferencesStore.getInstance(context).getPlaylistUrl();
        if (refreshUrl != null) {
            if (refreshUrl.equals("null")) {
                return false;
            }
            new JsonArrayFetchTask() {
                @Override
                protected void onPostExecute(JSONArray jsonArray) {
                    try {
                        int savedVersion = PreferencesStore.getInstance(context).getPlaylistVersion();
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                if (savedVersion < jsonArray.getInt(0)) {
                                    clearPlaylistAndReset();
                                    new ChannelListLoader(CipherUtil.decodeFromJson(jsonArray, true), context, jsonArray.getInt(0), null).start();
                                    new MovieListLoader(CipherUtil.decodeFromJson(jsonArray, false), context, jsonArray.getInt(0), null).start();
                                }
                            } else {
                                Toast.makeText(context, "No se ha podido actualizar la lista #316", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }.execute(refreshUrl);
        }
        return true;
    }

    public final void showControlOverlay() {
        controlOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ui);
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lifts StrictMode's thread checks for the main thread, including the default
        // network-on-main-thread check.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        String deviceMode = PreferencesStore.getInstance(this).getDeviceMode();
        castButton = findViewById(R.id.cast_button);
        // The listener captures the device mode read here, so a later mode change takes effect
        // only after the activity is recreated.
        NetworkMonitor.getInstance().setListener(isConnected -> updateCastVisibility(deviceMode, isConnected));
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();
        trackSelector = new DefaultTrackSelector(this);
        // Disables the renderer at index 2 of the player's renderer list.
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder().setRendererDisabled(2, true).build());
        // Small buffers for quick starts: at least 2000 ms and at most 5000 ms buffered, 1500 ms
        // before starting and 2000 ms after a rebuffer, with time thresholds taking priority over
        // byte size.
        loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 16))
                .setBufferDurationsMs(2000, 5000, 1500, 2000)
                .setTargetBufferBytes(C.LENGTH_UNSET)
                .setPrioritizeTimeOverSizeThresholds(true)
                .createDefaultLoadControl();
        // Adaptive track selection starts by assuming 1,000,000 bit/s until real measurements
        // arrive.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).setInitialBitrateEstimate(1000000L)
                .build();
        player = new SimpleExoPlayer.Builder(this).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(trackSelector).build();
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        selectTracksButton = findViewById(R.id.select_tracks_button);
        selectTracksButton.setOnClickListener(new View.OnClickListener() {
            private void onTrackDialogDismissed(DialogInterface dialog) {
                isTrackDialogShown = false;
            }

            @Override
            public void onClick(View view) {
                // Opens only when the selector has tracks to offer and no dialog is already open.
                if (!isTrackDialogShown && TrackSelectionDialog.hasContent(trackSelector)) {
                    isTrackDialogShown = true;
                    TrackSelectionDialog.create(trackSelector, dialog -> onTrackDialogDismissed(dialog))
                            .show(getSupportFragmentManager(), null);
                }
            }
        });
        slideInTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        slideInLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInLeftBarAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left_bar);
        slideOutTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        slideOutLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideOutLeftBarAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left_bar);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOutFastAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out_fast);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInFastAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_fast);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        mainFrame = findViewById(R.id.main_frame);
        controlOverlay = findViewById(R.id.control_overlay);
        controlOverlay.setVisibility(View.INVISIBLE);
        expandFab = findViewById(R.id.extended_fab);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        // The collapsing toolbar starts out scrolling and snapping with the content; toggleFab
        // later swaps these flags.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        toolbarLayout.setLayoutParams(params);
        expandFab.setOnClickListener(view -> toggleFab(params, view));
        mediaFrame = findViewById(R.id.media_frame);
        layoutFrame = findViewById(R.id.layout_frame);
        bufferInfoFrame = findViewById(R.id.buffer_info_media_frame);
        bufferInfoFrame.setVisibility(View.VISIBLE);
        mediaChannelName = findViewById(R.id.channel_name_media_frame);
        devexLabel = findViewById(R.id.textViewDevex);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            devexLabel.setText(Html.fromHtml(getResources().getString(R.string.devex), Html.FROM_HTML_MODE_COMPACT));
        } else {
            devexLabel.setText(Html.fromHtml(getResources().getString(R.string.devex)));
        }
        mediaControllerBar = findViewById(R.id.media_controller_dos);
        // When idle, the welcome label and media bar are shown; after playback has started they
        // stay hidden across recreation.
        if (isIdle) {
            devexLabel.setVisibility(View.VISIBLE);
            mediaControllerBar.setVisibility(View.VISIBLE);
        } else {
            devexLabel.setVisibility(View.GONE);
            mediaControllerBar.setVisibility(View.GONE);
        }
        playButtonOverlay = findViewById(R.id.play_button_overlay);
        overlayChannelName = findViewById(R.id.channel_name_overlay);
        favoriteIcon = findViewById(R.id.fav_icon_overlay);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeIcon = findViewById(R.id.volumen_icon_overlay);
        // Saved here so the first unmute returns to the level the user had.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeIcon.setOnClickListener(view -> toggleMute(audioManager, view));
        aspectRatioText = findViewById(R.id.aspect_ratio_text_overlay);
        aspectRatioIcon = findViewById(R.id.aspect_ratio_icon_overlay);
        aspectRatioIcon.setOnClickListener(view -> onAspectClick(view));
        nextButton = findViewById(R.id.siguienteImageView);
        nextButton.setOnClickListener(view -> onNextClick(view));
        previousButton = findViewById(R.id.volverImageView);
        previousButton.setOnClickListener(view -> onPreviousClick(view));
        favoriteIcon.setOnClickListener(view -> onFavoriteClick(view));
        castButton.setOnClickListener(view -> onCastClick(view));
        playButtonOverlay.setOnClickListener(view -> onPlayButtonClick(view));
        // Restores the resume window, aspect mode and fullscreen flag after recreation; onResume
        // acts on isFullscreen.
        if (savedInstanceState != null) {
            resumeWindow = savedInstanceState.getInt(KEY_RESUME_WINDOW);
            resizeMode = savedInstanceState.getInt(KEY_ASPECT_RATIO);
            isFullscreen = savedInstanceState.getBoolean(KEY_FULLSCREEN);
        }
        FragmentManager fm = getSupportFragmentManager();
        dataFragment = (RetainedStateFragment) fm.findFragmentByTag("data");
        // Added only when no fragment with tag "data" exists; commit is asynchronous, but the new
        // object is kept in dataFragment directly.
        if (dataFragment == null) {
            dataFragment = new RetainedStateFragment();
            fm.beginTransaction().add(dataFragment, "data").commit();
        }
        ChannelState state = dataFragment.getChannelState();
        // A saved channel reappears on the overlay without playback restarting.
        if (state != null && state.getChannelData() != null) {
            currentChannelId = state.getPosition();
            resumePosition = state.getCount();
            currentChannel = state.getChannelData();
            updateChannelInfo(currentChannel);
        }
        initExtras();
        startStatusThread();
        // Requires a saved user, since getId is called on it right away.
        currentUser = PreferencesStore.getInstance(getApplicationContext()).getSavedUser();
        userId = currentUser.getId();
        // The repositories are created after the status thread starts but before any Firestore
        // call below.
        authManager = new AuthService();
        limiterRepository = new LimiterRepository();
        userRepository = new UserRepository();
        firestore = FirebaseFirestore.getInstance();
        viewPager = findViewById(R.id.viewPagertablayout);
        mainTabs = findViewById(R.id.tablayoutid);
        mainTabs.setupWithViewPager(viewPager);
        // Three pages; setting this adapter again is how other code refreshes them.
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), 3, userId, this);
        pagerAdapter.addTab("inicio");
        pagerAdapter.addTab("canales");
        pagerAdapter.addTab("extras");
        viewPager.setAdapter(pagerAdapter);
        profileImage = findViewById(R.id.imagenViewPerfilMobil);
        profileButton = findViewById(R.id.imagenViewPerfil);
        searchMobileButton = findViewById(R.id.imagenViewBuscarMovil);
        appBar = findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public boolean collapsed = true;
            public int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, at the first offset event.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // An offset equal to minus the range means fully collapsed, e.g. range 400 and
                // offset -400; the collapsed flag lets the expanded branch run once per
                // transition.
                if (scrollRange + verticalOffset == 0) {
                    searchMobileButton.setVisibility(View.VISIBLE);
                    profileImage.setVisibility(View.GONE);
                    expandFab.setVisibility(View.VISIBLE);
                    collapsed = true;
                } else if (collapsed) {
                    profileImage.setVisibility(View.VISIBLE);
                    searchMobileButton.setVisibility(View.GONE);
                    expandFab.setVisibility(View.GONE);
                    collapsed = false;
                }
            }
        });
        mainTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case keeps currentTabIndex and the pager page in step with the chosen tab.
                switch (tab.getPosition()) {
                    case 0:
                        currentTabIndex = tab.getPosition();
                        viewPager.setCurrentItem(currentTabIndex);
                        currentFragment = homeFragment;
                        break;
                    case 1:
                        currentTabIndex = tab.getPosition();
                        viewPager.setCurrentItem(currentTabIndex);
                        currentFragment = channelsFragment;
                        break;
                    case 2:
                        currentTabIndex = tab.getPosition();
                        viewPager.setCurrentItem(currentTabIndex);
                        currentFragment = extrasFragment;
                        break;
                    default:
                        break;
                }
            }
        });
        searchMobileButton.setOnClickListener(view -> onSearchMobileClick(view));
        profileImage.setOnClickListener(view -> openSettingsFromOverlay(view));
        profileButton.setOnClickListener(view -> openSettings(view));
        player.addListener(new PlayerEventListener());
        playerView.setPlayer(player);
        // tv mode starts in landscape with playerView inside the fullscreen dialog and the overlay
        // visible; mobile mode leaves orientation to the system and hides the profile button.
        if (deviceMode != null) {
            if (deviceMode.equals("tv")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                bufferInfoFrame.setVisibility(View.GONE);
                controlOverlay.setVisibility(View.VISIBLE);
                mediaControllerBar.setVisibility(View.GONE);
                devexLabel.setVisibility(View.GONE);
                createFullscreenDialog();
                setupPlayerControls();
                ((ViewGroup) playerView.getParent()).removeView(playerView);
                fullscreenDialog.addContentView(playerView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fullscreen_close));
                fullscreenDialog.show();
            } else if (deviceMode.equals("mobil")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                profileButton.setVisibility(View.GONE);
            }
        }
        // Exit when either of these preference files holds any data.
        if (getSharedPreferences("com.solveno.dvex.clientes_preferences", 0).getAll().size() > 0
                || getSharedPreferences("com.applisto.appcloner.classes", 0).getAll().size() > 0) {
            // The first name checked is this package's default preferences file, so a value stored
            // there also ends the process here.
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        // Saves the channel, source index and resume position into the retained fragment before
        // the player is released and the status loop stopped.
        ChannelState state = new ChannelState();
        state.setChannelData(currentChannel);
        state.setCount(resumePosition);
        state.setPosition(currentChannelId);
        dataFragment.setChannelState(state);
        releasePlayer();
        stopStatusThread();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key shows the player controller first; mute then toggles as in toggleMute.
        if (playerView != null && !playerView.isControllerVisible()) {
            playerView.showController();
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                volumeIcon.setImageResource(R.drawable.ic_ads_volumen);
            } else {
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                volumeIcon.setImageResource(R.drawable.ic_mute_volumen);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Dismisses the transient dialogs, saves a movie's position, pauses, closes the fullscreen
        // dialog and stops the version-check thread; onStart and onResume rebuild these later.
        super.onPause();
        if (backCallback != null) {
            backCallback.remove();
        }
        if (profileOccupiedDialog != null && profileOccupiedDialog.isShowing()) {
            profileOccupiedDialog.dismiss();
            profileOccupiedDialog = null;
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
            searchDialog = null;
        }
        saveCurrentPosition();
        if (player != null) {
            player.setPlayWhenReady(false);
            playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
        }
        if (fullscreenDialog != null) {
            fullscreenDialog.dismiss();
        }
        if (statusThreadHolder != null) {
            statusThreadHolder.interrupt();
            statusThreadHolder = null;
        }
    }

    @Override
    public void onResume() {
        // Builds a new fullscreen dialog and controller wiring on every resume, resumes playback
        // on API 24 and later, and moves playerView back into fullscreen when isFullscreen is set.
        super.onResume();
        isVpnActive(this);
        createFullscreenDialog();
        setupPlayerControls();
        if (Util.SDK_INT > Build.VERSION_CODES.M && playerView != null) {
            player.setPlayWhenReady(true);
            playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_stop));
        }
        if (isFullscreen) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
            fullscreenDialog.addContentView(playerView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fullscreen_close));
            fullscreenDialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_RESUME_WINDOW, resumeWindow);
        outState.putInt(KEY_ASPECT_RATIO, resizeMode);
        outState.putBoolean(KEY_FULLSCREEN, isFullscreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onStart() {
        super.onStart();
        // Registers the network monitor so updateCastVisibility runs on connectivity changes;
        // onStop unregisters it.
        NetworkMonitor.getInstance().register(this);
        String refreshUrl = PreferencesStore.getInstance(getApplicationContext()).getPlaylistUrl();
        if (refreshUrl != null) {
            // No stored channels, or the text "null" as URL, opens the playlist prompt; otherwise
            // the stored URL is fetched and the lists reloaded only for a higher remote version. A
            // null URL skips both.
            if (AppDatabase.getInstance(this).getDao().countChannels() == 0 || refreshUrl.equals("null")) {
                showAddListDialog();
            } else {
                new JsonArrayFetchTask() {
                    @Override
                    protected void onPostExecute(JSONArray jsonArray) {
                        try {
                            int savedVersion = PreferencesStore.getInstance(MainActivityUi.this).getPlaylistVersion();
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    if (savedVersion < jsonArray.getInt(0)) {
                                        clearPlaylistAndReset();
                                        new ChannelListLoader(CipherUtil.decodeFromJson(jsonArray, true), MainActivityUi.this, jsonArray.getInt(0), null).start();
                                        new MovieListLoader(CipherUtil.decodeFromJson(jsonArray, false), MainActivityUi.this, jsonArray.getInt(0), null).start();
                                    }
                                } else {
                                    Toast.makeText(MainActivityUi.this, "No se ha podido actualizar la lista #316", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }.execute(refreshUrl);
            }
        }
        String currentProfile = PreferencesStore.getInstance(getApplicationContext()).getActiveProfile();
        // Avatar by stored profile: perfil1 and an unset profile show the first avatar, and any
        // other unknown key keeps the current image.
        if (currentProfile != null && !currentProfile.equals("perfil1")) {
            if (currentProfile.equals("perfil2")) {
                profileImage.setImageDrawable(getResources().getDrawable(R.drawable.nina));
            } else if (currentProfile.equals("perfil3")) {
                profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ninja));
            } else if (currentProfile.equals("perfil4")) {
                profileImage.setImageDrawable(getResources().getDrawable(R.drawable.disfraz));
            }
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.vikingo));
        }
        // Restarts the version-check thread that onPause interrupted.
        startVersionCheckThread();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the network monitor and, on API 24 and later, pauses the player.
        NetworkMonitor.getInstance().unregister(this);
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            if (player != null) {
                player.pause();
            }
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Shows the numeric visibility in a toast and applies it to controlOverlay.
        Toast.makeText(this, "onVisibilityChange " + visibility, Toast.LENGTH_SHORT).show();
        controlOverlay.setVisibility(visibility);
    }

    /**
     * Tries screens in turn: Wi-Fi display settings, a vendor picker package's launch intent (a
     * missing package gives null, which startActivity rejects with an exception caught here), then
     * cast settings, and finally a not-supported toast.
     */
    public void openCastSettings() {
        try {
            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                startActivity(getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            } catch (Exception e1) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception e2) {
                    Toast.makeText(getApplicationContext(), "Tu dispositivo no es compatible", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final void sendDeviceLimit(String limitUrl, String profile) {
        MediaType json = MediaType.parse("application/json");
        // The body is a JSON array holding one string, itself the JSON text of [ANDROID_ID,
        // "manufacturer model", current ms], e.g. ["[\"a1\",\"Maker X1\",\"123\"]"].
        JSONArray deviceArray = new JSONArray();
        deviceArray.put(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        deviceArray.put(Build.MANUFACTURER + " " + Build.MODEL);
        deviceArray.put(String.valueOf(System.currentTimeMillis()));
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(deviceArray.toString());
        RequestBody body = RequestBody.create(json, jsonArray.toString());
        Request request = new Request.Builder().url(Endpoints.url(limitUrl))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", getAppLabel(this)
                        + "/com.solveno.dvex.clientes AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36.")
                .addHeader("Authorization", authManager.getCurrentUserEmail())
                .build();
        // OkHttp runs this callback on a background thread, so the status toast is posted to the
        // UI thread. On 200 the returned device array is written under the profile; success stores
        // the profile and closes the picker, failure merges the array into the field instead.
        // Network failures show nothing.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            private void onSaveFailed(String profileId, JSONArray devices, Exception e) {
                limiterRepository.mergeArrayField(authManager.getCurrentUserEmail(), profileId, devices);
            }

            private void onProfileSaved(String profileId, Void unused) {
                PreferencesStore.getInstance(MainActivityUi.this.getApplicationContext()).setActiveProfile(profileId);
                if (profileDialog != null) {
                    profileDialog.dismiss();
                }
                Toast.makeText(MainActivityUi.this, "Perfil cambiado con exito", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String res = response.body().string();
                    int status = response.code();
                    runOnUiThread(() -> showLimitStatus(status));
                    if (response.code() == 200) {
                        JSONArray devices = new JSONArray(res);
                        limiterRepository.setArrayField(authManager.getCurrentUserEmail(), profile, devices)
                                .addOnSuccessListener(result -> onProfileSaved(profile, result))
                                .addOnFailureListener(e -> onSaveFailed(profile, devices, e));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Records every status; only 400, 403 and 500 produce a toast.
     */
    private void showLimitStatus(int status) {
        lastHttpStatus = status;
        String message;
        if (status == 400) {
            message = "Error time 400";
        } else if (status == 403) {
            message = "Error time 403";
        } else {
            if (status != 500) {
                return;
            }
            message = "Error time 500";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches a URL on the AsyncTask background thread and returns its body as a JSONArray, or
     * null after any failure; the subclasses in this activity handle the result in onPostExecute
     * on the main thread.
     */
    public static class JsonArrayFetchTask extends AsyncTask<String, String, JSONArray> {
        @Override
        public JSONArray doInBackground(String... params) {
            return fetchJsonArray(params[0]);
        }

        /**
         * 9-second connect and read timeouts; a 301 is followed by calling itself with the
         * Location header, and any other non-200 status throws IOException.
         */
        public final InputStream openStream(String urlString) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setReadTimeout(9000);
            conn.setConnectTimeout(9000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return conn.getInputStream();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_MOVED_PERM) {
                throw new IOException("HTTP error code: " + conn.getResponseCode());
            }
            return openStream(conn.getHeaderField("Location"));
        }

        @Nullable
        public final JSONArray fetchJsonArray(String urlString) {
            InputStream responseStream = null;
            try {
                JSONArray result;
                try {
                    responseStream = openStream(urlString);
                    result = responseStream != null ? new JSONArray(readStream(responseStream)) : new JSONArray();
                } catch (Throwable t) {
                    if (responseStream != null) {
                        responseStream.close();
                    }
                    throw t;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return null;
            }
        }

        /**
         * Joins lines without separators, which keeps JSON intact but drops line breaks; decodes
         * with the platform default charset.
         */
        public String readStream(InputStream stream) throws IOException {
            BufferedReader reader = null;
            StringBuffer buffer;
            try {
                reader = new BufferedReader(new InputStreamReader(stream));
                buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } finally {
                reader.close();
            }
            return buffer.toString();
        }
    }

    /**
     * Posts the device time to the time URL and returns the reply body on 200; 400, 401 (device
     * clock out of date) and 500 toast a message, and every other outcome returns null.
     * onTimeResult waits for it with get().
     */
    public class AccountCheckTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType type = MediaType.parse("application/json");
                JSONArray jsonActual = new JSONArray();
                jsonActual.put(String.valueOf(System.currentTimeMillis()));
                JSONArray jsonTotal = new JSONArray();
                jsonTotal.put(jsonActual.toString());
                RequestBody body = RequestBody.create(type, jsonTotal.toString());
                Response response = client.newCall(new Request.Builder().url(Endpoints.url(params[0])).post(body)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", authManager.getCurrentUserEmail())
                        .addHeader("User-Agent",
                                getAppLabel(MainActivityUi.this.getApplicationContext())
                                        + "/com.solveno.dvex.clientes AppleWebKit/547.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36.")
                        .build()).execute();
                if (response.code() == 200) {
                    return response.body().string();
                }
                response.close();
                String message;
                if (response.code() == 400) {
                    message = "Error time 400";
                } else if (response.code() == 401) {
                    message = "La fehca de tu celular no esta actualizado.";
                } else {
                    if (response.code() != 500) {
                        return null;
                    }
                    message = "Error time 500";
                }
                runOnUiThread(() -> Toast.makeText(MainActivityUi.this, message, Toast.LENGTH_SHORT).show());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Background loader for the movie list: fetches the body (gunzipping URLs containing .gz),
     * parses the category array, stores the movies and then reports on the main thread.
     */
    public class MovieListLoader extends Thread {
        public final String url;
        public final Context context;
        public final int version;
        public final String playlistUrl;

        public MovieListLoader(String url, Context context, int version, String playlistUrl) {
            this.url = url;
            this.context = context;
            this.version = version;
            this.playlistUrl = playlistUrl;
        }

        /**
         * Runs on the main thread after parsing, even for an empty list: reports the count, closes
         * the URL prompt, rebuilds the pager and stores the version, plus the URL when one was
         * given.
         */
        private void onLoaded(ArrayList<MovieData> movieList) {
            Toast.makeText(context, movieList.size() + " Movies added .", Toast.LENGTH_LONG).show();
            if (listAddDialog != null && listAddDialog.isShowing()) {
                listAddDialog.dismiss();
                listAddDialog = null;
            }
            viewPager.setAdapter(pagerAdapter);
            PreferencesStore.getInstance(context).setPlaylistVersion(version);
            if (playlistUrl != null) {
                PreferencesStore.getInstance(context).setPlaylistUrl(playlistUrl);
            }
        }

        public final InputStream openStream(String urlString) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setReadTimeout(9000);
            conn.setConnectTimeout(9000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return conn.getInputStream();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_MOVED_PERM) {
                throw new IOException("HTTP error code: " + conn.getResponseCode());
            }
            return openStream(conn.getHeaderField("Location"));
        }

        @Nullable
        public final String fetchBody(String urlString) {
            InputStream stream = null;
            try {
                String body;
                try {
                    stream = openStream(urlString);
                    if (urlString.contains(".gz")) {
                        stream = new GZIPInputStream(stream);
                    }
                    body = readStream(stream);
                } catch (Throwable t) {
                    if (stream != null) {
                        stream.close();
                    }
                    throw t;
                }
                if (stream != null) {
                    stream.close();
                }
                return body;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return null;
            }
        }

        public String readStream(InputStream stream) throws IOException {
            BufferedReader reader = null;
            StringBuffer buffer;
            try {
                reader = new BufferedReader(new InputStreamReader(stream));
                buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } finally {
                reader.close();
            }
            return buffer.toString();
        }

        @Override
        public void run() {
            String body = fetchBody(url);
            if (body != null) {
                try {
                    JSONArray cats = new JSONArray(body);
                    ArrayList<MovieData> movieList = new ArrayList<>();
                    for (int i = 0; i < cats.length(); i++) {
                        JSONObject category = cats.getJSONObject(i);
                        String catName = category.getString("name");
                        // Each category object needs "name" and a "lista" string holding a JSON
                        // array of stations.
                        for (IptvStation station : JsonMapper.fromJson(category.getString("lista"), IptvStation.class)) {
                            MovieData movieData = new MovieData();
                            movieData.name = station.name;
                            movieData.logo = station.icon;
                            movieData.category = catName;
                            movieData.uri = station.uri;
                            String temporada = station.temporada;
                            // Missing season and DRM fields become the text "null", which
                            // preparePlayback and buildDrmSessionManager read as absent.
                            if (temporada == null) {
                                temporada = "null";
                            }
                            movieData.temporada = temporada;
                            String drmHeaders = station.drm_headers;
                            if (drmHeaders == null) {
                                drmHeaders = "null";
                            }
                            movieData.drmHeaders = drmHeaders;
                            String drmLicenseUrl = station.drm_license_url;
                            if (drmLicenseUrl == null) {
                                drmLicenseUrl = "null";
                            }
                            movieData.drmLicenseUrl = drmLicenseUrl;
                            String drmScheme = station.drm_scheme;
                            if (drmScheme == null) {
                                drmScheme = "null";
                            }
                            movieData.drmScheme = drmScheme;
                            // Items in categories whose name contains "xxx" in any case are
                            // skipped.
                            if (!catName.toLowerCase().contains("xxx")) {
                                movieList.add(movieData);
                            }
                        }
                    }
                    if (movieList.size() > 0) {
                        AppDatabase.getInstance(MainActivityUi.this).getDao().insertMovies(movieList);
                        // Message 0 is ignored by PlaybackMessageHandler.
                        playbackHandler.sendEmptyMessage(0);
                    }
                    new Handler(Looper.getMainLooper()).post(() -> onLoaded(movieList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Background loader for the channel list, built like MovieListLoader but also reading .zip and
     * .rar URLs and storing ChannelData rows.
     */
    public class ChannelListLoader extends Thread {
        public final String url;
        public final Context context;
        public final int version;
        public final String playlistUrl;

        public ChannelListLoader(String url, Context context, int version, String playlistUrl) {
            this.url = url;
            this.context = context;
            this.version = version;
            this.playlistUrl = playlistUrl;
        }

        public void onFetchError() {
        }

        private void onLoaded(ArrayList<ChannelData> channelDataList) {
            Toast.makeText(context, channelDataList.size() + " Canal agregado .", Toast.LENGTH_LONG).show();
            if (listAddDialog != null && listAddDialog.isShowing()) {
                listAddDialog.dismiss();
                listAddDialog = null;
            }
            viewPager.setAdapter(pagerAdapter);
            PreferencesStore.getInstance(context).setPlaylistVersion(version);
            if (playlistUrl != null) {
                PreferencesStore.getInstance(context).setPlaylistUrl(playlistUrl);
            }
        }

        public final InputStream openStream(String urlString) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setReadTimeout(9000);
            conn.setConnectTimeout(9000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return conn.getInputStream();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_MOVED_PERM) {
                throw new IOException("HTTP error code: " + conn.getResponseCode());
            }
            return openStream(conn.getHeaderField("Location"));
        }

        @Nullable
        public final String fetchBody(String urlString) {
            InputStream stream = null;
            try {
                String body;
                try {
                    stream = openStream(urlString);
                    if (urlString.contains(".gz")) {
                        stream = new GZIPInputStream(stream);
                    } else if (urlString.contains(".zip") || urlString.contains(".rar")) {
                        ZipInputStream zipStream = new ZipInputStream(stream);
                        zipStream.getNextEntry();
                        stream = zipStream;
                    }
                    body = readStream(stream);
                } catch (Throwable t) {
                    if (stream != null) {
                        stream.close();
                    }
                    throw t;
                }
                if (stream != null) {
                    stream.close();
                }
                return body;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                new Handler(Looper.getMainLooper()).post(() -> onFetchError());
                return null;
            }
        }

        public String readStream(InputStream stream) throws IOException {
            BufferedReader reader = null;
            StringBuffer buffer;
            try {
                reader = new BufferedReader(new InputStreamReader(stream));
                buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } finally {
                reader.close();
            }
            return buffer.toString();
        }

        @Override
        public void run() {
            // A null or empty URL does nothing, so onLoaded is not called and the version is not
            // stored.
            if (url != null && url.length() != 0) {
                String body = fetchBody(url);
                if (body != null) {
                    try {
                        JSONArray categories = new JSONArray(body);
                        ArrayList<ChannelData> channelDataList = new ArrayList<>();
                        for (int i = 0; i < categories.length(); i++) {
                            JSONObject category = categories.getJSONObject(i);
                            String catName = category.getString("name");
                            for (IptvStation station : JsonMapper.fromJson(category.getString("lista"), IptvStation.class)) {
                                ChannelData channelData = new ChannelData();
                                channelData.name = station.name;
                                channelData.logo = station.icon;
                                channelData.category = catName;
                                channelData.uri = station.uri;
                                String drmHeaders = station.drm_headers;
                                if (drmHeaders == null) {
                                    drmHeaders = "null";
                                }
                                channelData.drmHeaders = drmHeaders;
                                String drmLicenseUrl = station.drm_license_url;
                                if (drmLicenseUrl == null) {
                                    drmLicenseUrl = "null";
                                }
                                channelData.drmLicenseUrl = drmLicenseUrl;
                                String drmScheme = station.drm_scheme;
                                if (drmScheme == null) {
                                    drmScheme = "null";
                                }
                                channelData.drmScheme = drmScheme;
                                // Skips categories whose name contains "xxx" or "adulto" in any
                                // case.
                                if (!catName.toLowerCase().contains("xxx")
                                        && !channelData.category.toLowerCase().contains("adulto")) {
                                    channelDataList.add(channelData);
                                }
                            }
                        }
                        if (channelDataList.size() > 0) {
                            AppDatabase.getInstance(MainActivityUi.this).getDao().insertChannels(channelDataList);
                            playbackHandler.sendEmptyMessage(0);
                        }
                        new Handler(Looper.getMainLooper()).post(() -> onLoaded(channelDataList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Handles playback requests (1: channel, 2: movie, 3: season episode)
     * and the periodic status ticks (4 and 5).
     */
    public static class PlaybackMessageHandler extends Handler {
        /**
         * Weak reference so queued messages do not hold the activity.
         */
        public WeakReference<MainActivityUi> activityRef;

        public PlaybackMessageHandler(MainActivityUi activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivityUi activity = activityRef.get();
            // Dispatch by what: 0 ignored, 1 channel, 2 movie, 3 season episode, 4 and 5 status
            // ticks.
            int what = msg.what;
            if (what == 0) {
                return;
            }
            if (what == 1) {
                ChannelData channelData = (ChannelData) msg.obj;
                if (channelData != null && canPlayChannel(channelData, 0, activity.getApplicationContext())) {
                    activity.addChannelToQueue(channelData);
                    // currentItemId and currentType change as soon as the request is made, before
                    // the user lookup and playback finish.
                    currentItemId = channelData.uid;
                    currentType = 1;
                }
                return;
            }
            int itemId;
            if (what == 2) {
                MovieData movieData = (MovieData) msg.obj;
                activity.saveCurrentPosition();
                if (movieData == null) {
                    return;
                }
                // A movie is copied into a ChannelData, including its saved position and DRM
                // fields, so the channel playback path can play it.
                ChannelData channelData = new ChannelData();
                channelData.uid = movieData.uid;
                channelData.name = movieData.name;
                channelData.logo = movieData.logo;
                channelData.uri = movieData.uri;
                channelData.category = movieData.category;
                channelData.isFavorite = movieData.isFavorite;
                channelData.positionMs = movieData.positionMs;
                channelData.drmScheme = movieData.drmScheme;
                channelData.drmLicenseUrl = movieData.drmLicenseUrl;
                channelData.drmHeaders = movieData.drmHeaders;
                if (!canPlayChannel(channelData, 1, activity.getApplicationContext())) {
                    return;
                }
                activity.addChannelToQueue(channelData);
                itemId = movieData.uid;
            } else {
                if (what != 3) {
                    // && binds tighter than ||, so tick 4 always refreshes while tick 5 refreshes
                    // only when a channel is current.
                    if (what == 4 || what == 5 && getCurrentChannel() != null) {
                        activity.refreshPlayback();
                    }
                    return;
                }
                Temporada temporada = (Temporada) msg.obj;
                if (temporada == null) {
                    return;
                }
                // An episode plays under "titulo | name", e.g. "Serie | Episodio 1", and carries
                // no DRM fields.
                ChannelData channelData = new ChannelData();
                channelData.uid = temporada.uid;
                channelData.name = temporada.titulo + " | " + temporada.name;
                channelData.logo = temporada.icon;
                channelData.uri = temporada.uri;
                if (!canPlayChannel(channelData, 1, activity.getApplicationContext())) {
                    return;
                }
                activity.addChannelToQueue(channelData);
                itemId = temporada.uid;
            }
            // Movies and episodes both set type 2, so nextChannel steps through movie uids after
            // an episode too.
            currentItemId = itemId;
            currentType = 2;
        }
    }

    /**
     * Maps player states onto the overlay icon, the info frame and playbackState, and turns HTTP
     * source errors into toasts or a redirect.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    playbackState = 1;
                    playButtonOverlay.setImageResource(R.drawable.player_loading);
                    showChannelInfo();
                    break;
                case Player.STATE_READY:
                    playbackState = 0;
                    hideChannelInfo();
                    if (playbackState != 2) {
                        playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_stop));
                    } else {
                        refreshCurrentChannel();
                        playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
                    }
                    break;
                case Player.STATE_ENDED:
                    showControlOverlay();
                    hideChannelInfo();
                    playbackState = 4;
                    playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
                    // Pausing at the end leaves the play button to restart from position 0 through
                    // togglePlayPause.
                    player.pause();
                    break;
                default:
                    playbackState = 0;
                    refreshCurrentChannel();
                    hideChannelInfo();
                    playButtonOverlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_ads_start));
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Only source errors carrying an HTTP status are handled; other errors show nothing.
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                IOException cause = error.getSourceException();
                if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException httpError = (HttpDataSource.InvalidResponseCodeException) cause;
                    int responseCode = httpError.responseCode;
                    Map<String, List<String>> httpResponseHeaders = httpError.headerFields;
                    String errorMessage;
                    // A 302 is followed by preparing the Location header with the current
                    // dataSourceFactory; drmSessionManager applies again only if that target is
                    // DASH.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String locationHeader = httpResponseHeaders.get("Location").get(0);
                        if (locationHeader != null) {
                            if (!locationHeader.equals("null")) {
                                Uri mediaUri = Uri.parse(locationHeader);
                                player.prepare(buildMediaSource(mediaUri));
                                player.setPlayWhenReady(true);
                                return;
                            }
                            errorMessage = "Ha ocurrido un error 302:1, intente mas tarde";
                        } else {
                            errorMessage = "Ha ocurrido un error 302:2, intente mas tarde";
                        }
                    } else if (responseCode == 403) {
                        errorMessage = "Ha ocurrido un error 403, intente mas tarde";
                    } else if (responseCode == 404) {
                        errorMessage = "Ha ocurrido un error 404, intente mas tarde";
                    } else if (responseCode == 500) {
                        errorMessage = "Ha ocurrido un error 500, intente mas tarde";
                    } else if (responseCode == 503) {
                        errorMessage = "Ha ocurrido un error 503, intente mas tarde";
                    } else {
                        // Other codes show "Error: " plus the code, e.g. "Error: 401".
                        errorMessage = "Error: " + responseCode;
                    }
                    Toast.makeText(MainActivityUi.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
