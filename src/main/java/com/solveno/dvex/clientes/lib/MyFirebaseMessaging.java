/*
 * Turns incoming push messages into a system notification that opens the main screen when tapped.
 * onMessageReceived takes the title and body either from the data map (keys "titulo", "mensaje",
 * "id") or, when that map is empty, from the notification payload, and passes them to
 * showNotification. showNotification builds the notification, registers its channel on Android O
 * and later, and posts it under a fixed id.
 */
package com.solveno.dvex.clientes.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.solveno.dvex.clientes.R;
import com.solveno.dvex.clientes.ui.MainActivityUi;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessaging extends FirebaseMessagingService {
    /**
     * Reassigned from the system service on each showNotification call, so it holds whichever
     * manager was fetched last.
     */
    public NotificationManager notificationManager;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> datos=remoteMessage.getData();
        // A non-empty data map takes priority, and the notification payload is read only when no
        // data keys arrived; a data message whose id does not match is dropped without any notice.
        if(datos.size() > 0){
            String titulo=datos.get("titulo");
            String mensaje=datos.get("mensaje");
            String id=datos.get("id");
            // Only data messages from the expected sender are shown
            if("SENDER_UID_PLACEHOLDER".equals(id)){
                showNotification(titulo,mensaje);
            }

        }else{
            RemoteMessage.Notification notification=remoteMessage.getNotification();
            String titulo=notification.getTitle();
            String mensaje=notification.getBody();
            showNotification(titulo,mensaje);
        }


    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }

    public final void showNotification(String titulo, String mensaje){
        Intent notifiedIntent = new Intent (this, MainActivityUi.class);
        // With CLEAR_TOP, if MainActivityUi is already in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        notifiedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // This channel id must match the one created below, because on Android O and later a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder builder=new NotificationCompat.Builder(this,"CHANNEL_ID")
                .setSmallIcon(R.drawable.favicon)
                .setContentTitle(titulo)
                .setContentText(mensaje)
                .setContentIntent(PendingIntent.getActivity(this, 0, notifiedIntent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        notificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel with an id that already exists
        // leaves the user's settings for it in place, so repeating this on every message is
        // harmless.
        if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel("CHANNEL_ID","CHANNEL_NAME",NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("CHANNEL_DESCRIPTION");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        // Because the id is always 0, each new notification replaces the previous one if it is
        // still showing.
        notificationManager.notify(0,builder.build());
    }
}
