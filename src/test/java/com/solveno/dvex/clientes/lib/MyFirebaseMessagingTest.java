/*
 * Delivers message Intents to MyFirebaseMessaging through Robolectric's service controller and
 * reads back the notifications that NotificationManager holds. A data message carrying id, titulo
 * and mensaje extras posts a notification only when its id equals the expected sender value, and
 * tapping that notification opens MainActivityUi. A message carrying notification.title and
 * notification.body extras posts that title and body.
 */
package com.solveno.dvex.clientes.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solveno.dvex.clientes.ui.MainActivityUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingTest {

    private static List<Notification> deliver(Intent message) {
        // The Intent given to buildService is handed to onStartCommand by startCommand, with flags
        // 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessaging.class, message).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // These are all the notifications posted in the test's application, so a count of 0 or 1
        // shows exactly what one delivery did.
        return notifications.getAllNotifications();
    }

    @Test
    public void dataMessageFromExpectedSenderPostsNotificationOpeningMainScreen() {
        List<Notification> posted = deliver(new Intent()
                .putExtra("id", "SENDER_UID_PLACEHOLDER")
                .putExtra("titulo", "Aviso")
                .putExtra("mensaje", "Nueva lista"));

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Aviso", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Nueva lista", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved Intent inside the notification's PendingIntent shows which screen a tap opens.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivityUi.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataMessageFromAnotherSenderPostsNone() {
        List<Notification> posted = deliver(new Intent()
                .putExtra("id", "someone-else")
                .putExtra("titulo", "Aviso")
                .putExtra("mensaje", "Nueva lista"));

        // Title and message are present, but the other id alone keeps anything from being posted.
        assertTrue(posted.isEmpty());
    }

    @Test
    public void notificationMessagePostsItsTitleAndBody() {
        List<Notification> posted = deliver(new Intent()
                .putExtra("notification.title", "Mantenimiento")
                .putExtra("notification.body", "Hoy a las 22:00"));

        assertEquals(1, posted.size());
        assertEquals("Mantenimiento", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hoy a las 22:00", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
