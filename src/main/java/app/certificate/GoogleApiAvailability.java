/*
 * Singleton facade over ApiAvailabilityBase that turns an availability error code into UI: an
 * error dialog, an updating spinner dialog or a system notification. createErrorDialog builds
 * dialogs from ErrorStrings texts, with a positive button that starts the resolution through
 * ActivityLauncher2. showDialog then hosts them in a support or platform fragment, depending on
 * the activity type. postNotification builds a watch- or phone-style notification, sets up a
 * shared channel where the platform supports channels, and reads notificationChannelId under LOCK.
 */
package app.certificate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiActivity;

import api.connection.ActivityLifecycleHost;
import api.connection.Operation;
import api.connection.PackageReceiver;

import app.connection.ActivityLauncher2;
import app.connection.ErrorStrings;
import app.connection.Preconditions;

import app.permission.InstantAppChecker;

import app.resources.IconIds;
import app.resources.ThemeIds;

import app.platform.ApiClient;
import app.util.BuildFlags;

import app.compat.PendingIntentCompat;

public class GoogleApiAvailability extends ApiAvailabilityBase {

   public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = ApiAvailabilityBase.VERSION_CODE;

   /**
    * Created eagerly and returned by getInstance; the public constructor still allows other
    * instances.
    */
   public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
   /**
    * Guards the read of notificationChannelId in postNotification.
    */
   public static final Object LOCK = new Object();

   /**
    * When null, postNotification uses its fixed channel id and creates or renames that channel
    * itself.
    */
   @GuardedBy("mLock")
   public String notificationChannelId;

   @NonNull
   public static GoogleApiAvailability getInstance() {
      return INSTANCE;
   }

   public GoogleApiAvailability() {
   }

   /**
    * Forwards to the base class; getErrorDialog and showErrorDialog call it with the tag "d".
    */
   @Override
   @Nullable
   public Intent getErrorResolutionIntent(@Nullable Context context, int i, @Nullable String str) {
      return super.getErrorResolutionIntent(context, i, str);
   }

   @Override
   public int getPlayServicesStatus(@NonNull Context context, int version) {
      return super.getPlayServicesStatus(context, version);
   }

   @Override
   public final boolean isUserResolvable(int errorCode) {
      return super.isUserResolvable(errorCode);
   }

   @Override
   public int isGooglePlayServicesAvailable(@NonNull Context context) {
      return super.isGooglePlayServicesAvailable(context);
   }

   @Override
   public final @NonNull String getErrorString(int errorCode) {
      return super.getErrorString(errorCode);
   }

   @Nullable
   public Dialog getErrorDialog(@NonNull Activity activity, int errorCode, int requestCode,
         @Nullable DialogInterface.OnCancelListener cancelListener) {
      // Tagged "d" here, while showErrorNotification2 tags its pending intent "n".
      Intent resultIntent = getErrorResolutionIntent(activity, errorCode, "d");
      // The launcher becomes the positive button's click listener in createErrorDialog, carrying
      // requestCode.
      ActivityLauncher2 onClickListener = ActivityLauncher2.forActivity(activity, resultIntent, requestCode);
      return createErrorDialog(activity, errorCode, onClickListener, cancelListener);
   }

   @Override
   @Nullable
   public PendingIntent getErrorResolutionPendingIntent(@NonNull Context context, int i, int i2) {
      return super.getErrorResolutionPendingIntent(context, i, i2);
   }

   @Nullable
   public PendingIntent getResolutionPendingIntent(@NonNull Context context,
                                                   @NonNull ConnectionResult connectionResult) {

      // A result that already carries a resolution is preferred; otherwise one is derived from its
      // error code with request code 0.
      if (connectionResult.hasResolution()) return connectionResult.getResolution();

      return getErrorResolutionPendingIntent(context, connectionResult.getErrorCode(), 0);
   }

   public boolean showErrorDialogFragment(@NonNull Activity activity, int i, int i2,
         @Nullable DialogInterface.OnCancelListener cancelListener) {
      Dialog errorDialog = getErrorDialog(activity, i, i2, cancelListener);
      // createErrorDialog returns null only for error code 0, so in that case nothing is shown and
      // false is returned.
      if (errorDialog == null) return false;
      showDialog(activity, errorDialog, "GooglePlayServicesErrorDialog", cancelListener);
      return true;
   }

   public void showErrorNotification2(@NonNull Context context, int errorCode) {
      // The pending intent is tagged "n" with request code 0. If it comes back null,
      // postNotification posts nothing except for code 18.
      postNotification(context, errorCode, null, getTaggedResolutionPendingIntent(context, errorCode, 0, "n"));
   }

   @NonNull
   public final Dialog getSpinnerDialog(@NonNull Activity activity,
                                        @NonNull DialogInterface.OnCancelListener cancelListener) {

      // An indeterminate large spinner serves as the whole dialog view.
      ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
      progressBar.setIndeterminate(true);
      progressBar.setVisibility(View.VISIBLE);

      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setView(progressBar);

      // Uses the message for code 18, the same code for which postNotification schedules a delayed
      // check.
      String message = ErrorStrings.getErrorMessage(activity, 18);
      builder.setMessage(message);
      builder.setPositiveButton("", null);
      AlertDialog alertDialog = builder.create();
      // Shown at once under its own tag and also returned to the caller.
      showDialog(activity, alertDialog, "GooglePlayServicesUpdatingDialog", cancelListener);
      return alertDialog;
   }

   @Nullable
   public final Dialog createErrorDialog(@NonNull Context context, int errorCode,
                                         ActivityLauncher2 onClickListener,
                                         @Nullable DialogInterface.OnCancelListener cancelListener) {

      AlertDialog.Builder builder = null;
      // Code 0 yields no dialog, and every caller in this class treats null as nothing to show.
      if (errorCode == 0) {
         return null;
      }

      TypedValue typedValue = new TypedValue();
      // The theme's alert dialog theme is looked up by entry name. Only "Theme.Dialog.Alert" leads
      // to the builder with theme argument 5; any other name falls through to the default builder
      // below.
      context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
      String resourceEntryName = context.getResources().getResourceEntryName(typedValue.resourceId);
      if ("Theme.Dialog.Alert".equals(resourceEntryName)) {
         builder = new AlertDialog.Builder(context, 5);
      }

      if (builder == null) builder = new AlertDialog.Builder(context);

      // Message, button text and title all come from ErrorStrings for the same code. The button
      // and title are optional and skipped when null.
      builder.setMessage(ErrorStrings.getErrorMessage(context, errorCode));

      if (cancelListener != null) {
         builder.setOnCancelListener(cancelListener);
      }

      String positiveButtonString = ErrorStrings.getErrorButtonText(context, errorCode);
      if (positiveButtonString != null) {
         builder.setPositiveButton(positiveButtonString, onClickListener);
      }

      String title = ErrorStrings.getErrorTitle(context, errorCode);
      if (title != null) {
         builder.setTitle(title);
      }
      String info = "Creating dialog for Google Play services availability issue. ConnectionResult=%s";
      // A fresh exception is attached so the log carries a stack trace of the caller.
      Log.w("GoogleApiAvailability", String.format(info, errorCode), new IllegalArgumentException());

      return builder.create();
   }

   public final @Nullable PackageReceiver watchPackageInstall(Context context, Operation operationRunnable) {

      // Listens for newly added packages. The "package" data scheme is needed because
      // PACKAGE_ADDED broadcasts carry a package: URI, and a filter without a scheme would not
      // match them.
      IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
      filter.addDataScheme("package");

      PackageReceiver packageReceiver = new PackageReceiver(operationRunnable);
      context.registerReceiver(packageReceiver, filter);
      packageReceiver.attach(context);

      // If com.google.android.gms is not installed at this point, the operation runs at once, the
      // receiver is unregistered and null is returned. Otherwise the registered receiver is handed
      // back.
      if (!isPackageInstalled(context, "com.google.android.gms")) {
         operationRunnable.execute();
         packageReceiver.unregister();
         return null;
      }
      return packageReceiver;
   }

   public final boolean notifyFailure(@NonNull Context context,
                                      @NonNull ConnectionResult connectionResult,
                                      int statusCode) {

      // Instant apps get no notification, and the method returns false.
      if (InstantAppChecker.isInstantApp2(context)) {
         return false;
      }

      PendingIntent pendingIntent = getResolutionPendingIntent(context, connectionResult);
      if (pendingIntent != null) {
         // The resolution is wrapped in a GoogleApiActivity intent carrying statusCode, then in an
         // activity PendingIntent with request code 0. FLAG_UPDATE_CURRENT replaces the extras of
         // an existing matching PendingIntent, so the latest resolution wins.
         Intent notifyIntent = GoogleApiActivity.createIntent(context, pendingIntent, statusCode, true);
         int flags = PendingIntentCompat.BASE_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT;
         PendingIntent compatIntent = PendingIntentCompat.getActivity(context, 0, notifyIntent, flags);
         int errorCode = connectionResult.getErrorCode();
         postNotification(context, errorCode, null, compatIntent);
         return true;
      }
      // Returns false when no resolution pending intent could be made.
      return false;
   }

   public final void postNotification(Context context, int errorCode, @Nullable String attributionTag, @Nullable PendingIntent pendingIntent) {

      String info = "GMS core API Availability. ConnectionResult=%s, tag=%s";
      // The tag slot is always filled with null, whatever attributionTag holds.
      Log.w("GoogleApiAvailability", String.format(info, errorCode, null),
            new IllegalArgumentException());

      // Code 18 never posts a notification; a check is scheduled two minutes later instead.
      if (errorCode == 18) {
         startDelayedCheck(context);
         return;
      }

      if (pendingIntent == null) {
         // Without a pending intent nothing is posted; only code 6 also logs a hint.
         if (errorCode == 6) {
            Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. "
                  + "Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
         }
         return;
      }

      String notificationTitle = ErrorStrings.getNotificationTitle(context, errorCode);
      String notificationText = ErrorStrings.getNotificationText(context, errorCode);
      Resources resources = context.getResources();
      NotificationManager notificationManager = (NotificationManager)
            Preconditions.checkNotNull(context.getSystemService(Context.NOTIFICATION_SERVICE));

      // setLocalOnly keeps the notification off bridged devices, and setAutoCancel removes it when
      // tapped.
      NotificationCompat.Builder notificationBuilder = new NotificationCompat
            .Builder(context)
            .setLocalOnly(true)
            .setAutoCancel(true)
            .setContentTitle(notificationTitle)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));

      // On a watch it uses the app's own icon and priority 2. The intent becomes an action button
      // or the content tap, depending on usesNotificationAction.
      if (ApiClient.isWatch(context)) {
         Preconditions.checkState(BuildFlags.supportsWatchNotifications());
         notificationBuilder.setSmallIcon(context.getApplicationInfo().icon).setPriority(2);
         if (ApiClient.usesNotificationAction(context)) {
            notificationBuilder.addAction(IconIds.launcherIcon, resources
                  .getString(ThemeIds.themeFooter), pendingIntent);
         } else {
            notificationBuilder.setContentIntent(pendingIntent);
         }
      } else {
         // Elsewhere it uses the platform warning icon, a ticker, the current time and the intent
         // on tap.
         notificationBuilder
               .setSmallIcon(android.R.drawable.stat_sys_warning)
               .setTicker(resources.getString(ThemeIds.themeSheet))
               .setWhen(System.currentTimeMillis())
               .setContentIntent(pendingIntent)
               .setContentText(notificationText);
      }

      String NOTIFICATION_CHANNEL_ID = "com.google.android.gms.availability";
      if (BuildFlags.supportsNotificationChannels()) {
         Preconditions.checkState(BuildFlags.supportsNotificationChannels());
         String channelId;
         // Only the field read is locked; channel lookup and creation below run outside the lock.
         synchronized (LOCK) {
            channelId = notificationChannelId;
         }
         if (channelId == null) {
            channelId = NOTIFICATION_CHANNEL_ID;
            NotificationChannel notificationChannel =
                  notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            String moduleName = ErrorStrings.getChannelName(context);
            // The channel is created at high importance on first use. An existing one is
            // resubmitted only when its name differs from the current localized name, since
            // createNotificationChannel on an existing id updates its name.
            if (notificationChannel == null) {
               NotificationChannel availabilityNotificationChannel =
                     new NotificationChannel(NOTIFICATION_CHANNEL_ID, moduleName,
                           NotificationManager.IMPORTANCE_HIGH);
               notificationManager.createNotificationChannel(availabilityNotificationChannel);
            } else if (!moduleName.contentEquals(notificationChannel.getName())) {
               notificationChannel.setName(moduleName);
               notificationManager.createNotificationChannel(notificationChannel);
            }
         }
         notificationBuilder.setChannelId(channelId);
      }

      Notification notification = notificationBuilder.build();
      int notificationId;
      // Codes 1, 2 and 3 share id 10436 and clear NotificationFlag.pending; all other codes use
      // 39789. Because notify replaces a notification with the same id, a newer error in the same
      // group overwrites the older one.
      if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
         NotificationFlag.pending.set(false);
         notificationId = 10436;
      } else {
         notificationId = 39789;
      }

      notificationManager.notify(notificationId, notification);
   }

   public final void showDialog(Activity activity, Dialog dialog, String tag,
                                @Nullable DialogInterface.OnCancelListener cancelListener) {
      boolean isFragmentActivity;
      try {
         isFragmentActivity = activity instanceof FragmentActivity;
      } catch (NoClassDefFoundError e) {
         // The support library is missing; fall back to the platform fragment
         isFragmentActivity = false;
      }
      if (isFragmentActivity) {
         FragmentManager supportFragmentManager =
               ((FragmentActivity)activity).getSupportFragmentManager();
         ErrorDialogFragment errorDialogFragment =
               ErrorDialogFragment.newInstance(dialog, cancelListener);
         errorDialogFragment.show(supportFragmentManager, tag);
         return;
      }
      // Activities that are not FragmentActivity show the dialog through a platform fragment,
      // AdditionalUserInfo.
      android.app.FragmentManager fragmentManager = activity.getFragmentManager();
      AdditionalUserInfo additionalUserInfo = AdditionalUserInfo.newInstance(dialog, cancelListener);
      additionalUserInfo.show(fragmentManager, tag);
   }

   public final void startDelayedCheck(Context context) {
      DelayedCheckHandler handler = new DelayedCheckHandler(this, context);
      // Message what=1 is delivered after 120000 ms, which is two minutes.
      handler.sendEmptyMessageDelayed(1, 120000L);
   }

   /**
    * The button launches the resolution through the lifecycle host with the given request code. Returns
    * false when errorCode yields no dialog.
    */
   public final boolean showErrorDialog(@NonNull Activity activity,
                                        @NonNull ActivityLifecycleHost activityLifecycleHost,
                                        int errorCode, int requestCode,
                                        @Nullable DialogInterface.OnCancelListener cancelListener) {

      Intent intent = getErrorResolutionIntent(activity, errorCode, "d");
      // Unlike getErrorDialog, the resolution starts through the lifecycle host rather than the
      // activity.
      ActivityLauncher2 onClickListener = ActivityLauncher2.forHost(activityLifecycleHost, intent, requestCode);
      Dialog dialog = createErrorDialog(activity, errorCode, onClickListener, cancelListener);
      if (dialog == null) return false;
      showDialog(activity, dialog, "GooglePlayServicesErrorDialog", cancelListener);
      return true;
   }
}
