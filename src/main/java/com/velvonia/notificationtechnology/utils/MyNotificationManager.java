/*
 * Turns incoming cloud messages into stored entities and system notifications, and rebuilds an
 * entity from the extras of the activity opened by a tap. handleRemoteMessage reads each field
 * from the message data, falling back to the notification payload or to fixed text.
 * handleNotificationData then asks the Room repository to save the entity before sendNotification
 * builds and posts the notification. sendNotification copies every field into a Bundle carried on
 * the launch intent, so handleNotificationDataFromBundle can recreate the entity and save it again
 * under the same id. clickedNotification is shared static state that this class only clears.
 */
package com.velvonia.notificationtechnology.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.velvonia.notificationtechnology.NotiNoti;
import com.velvonia.notificationtechnology.constants.Constants;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.repositories.MyCloudMessageSettingsRepository;
import com.velvonia.notificationtechnology.repositories.roomdb.MyCloudMessageRoomDatabaseRepository;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Map;
import java.util.Random;

public class MyNotificationManager {

    /**
     * Nothing in this class assigns this field; it is only reset to null by
     * clearClickedNotification.
     */
    public static MyNotificationEntity clickedNotification;

    public static void clearClickedNotification() {
        clickedNotification = null;
    }

    /**
     * Title, body and image URL fall back to the notification payload when one exists, and
     * otherwise to "Title", "Description" or an empty string. Only the command is super-trimmed,
     * with a literal "null" turned into an empty string. The timestamp is the time of receipt and
     * the last flag is false.
     */
    public static void handleRemoteMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> messageData = remoteMessage.getData();
        String messageId = Tools.mapGetOrDefault(messageData, "message_id", Constants.getDefaultMessageId());
        String messageTitle = Tools.mapGetOrDefault(messageData, "message_title", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : "Title");
        String messageDescription = Tools.mapGetOrDefault(messageData, "message_body", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "Description");
        String messageImageUrl = Tools.mapGetOrDefault(messageData, "message_image_url", remoteMessage.getNotification() != null && remoteMessage.getNotification().getImageUrl() != null ? remoteMessage.getNotification().getImageUrl().toString() : "");
        String command = Tools.mapGetOrDefault(messageData, "command", "", true, true, true);
        String commandParameter = Tools.mapGetOrDefault(messageData, "command_parameter", "");
        String keysString = Tools.mapGetOrDefault(messageData, "keys", "");
        MyNotificationEntity notificationData = new MyNotificationEntity(messageId, messageTitle, messageDescription, messageImageUrl, command, commandParameter, keysString, System.currentTimeMillis(), false);
        handleNotificationData(context, notificationData);
    }

    private static void handleNotificationData(Context context, MyNotificationEntity notificationData) {
        // The save is requested before posting, so the entity is handed to the repository even if
        // building the notification later throws.
        MyCloudMessageRoomDatabaseRepository.getInstance(context).saveOrUpdateNotificationItem(notificationData, null);
        sendNotification(context, notificationData);
    }

    /**
     * Reads the same keys that sendNotification writes, with the same defaults. Command, parameter
     * and keys are super-trimmed, and a missing value or the text "null" becomes "". The entity is
     * then stamped with the current time, given true as its last flag, saved and returned.
     */
    public static MyNotificationEntity handleNotificationDataFromBundle(Context context, Bundle notificationData) {
        String messageId = notificationData.getString("message_id", Constants.getDefaultMessageId());
        String messageTitle = notificationData.getString("message_title", "Title");
        String messageDescription = notificationData.getString("message_body", "Description");
        String messageImageUrl = notificationData.getString("message_image_url", "");
        MyNotificationEntity notificationItem = new MyNotificationEntity(messageId, messageTitle, messageDescription, messageImageUrl, Tools.superTrimAndHandleNullHardcodedText(notificationData.getString("command", ""), true), Tools.superTrimAndHandleNullHardcodedText(notificationData.getString("command_parameter", ""), true), Tools.superTrimAndHandleNullHardcodedText(notificationData.getString("keys", ""), true), System.currentTimeMillis(), true);
        MyCloudMessageRoomDatabaseRepository.getInstance(context).saveOrUpdateNotificationItem(notificationItem, null);
        return notificationItem;
    }

    private static int getNotificationMessageId(String messageId) {
        // messageId must not be null. Different ids can share a hash, but notify matches on tag
        // and id together, and the tag is the full id string.
        return messageId.hashCode();
    }

    private static String getNotificationMessageTag(String messageId) {
        return messageId;
    }

    private static void sendNotification(Context context, MyNotificationEntity notificationData) {

        Bundle notificationExtras = new Bundle();
        // The message travels in the extras, so handleNotificationDataFromBundle rebuilds it whole.
        notificationExtras.putString("message_id", notificationData.id);
        notificationExtras.putString("message_title", notificationData.title);
        notificationExtras.putString("message_body", notificationData.description);
        notificationExtras.putString("message_image_url", notificationData.notificationImageUrl);
        notificationExtras.putString("command", notificationData.cloudMessageCommand);
        notificationExtras.putString("command_parameter", notificationData.commandParameter);
        notificationExtras.putString("keys", notificationData.keys);

        Context applicationContext = context.getApplicationContext();
        MyCloudMessageSettingsRepository settingsRepository = NotiNoti.getSettingsRepository(applicationContext);

        Intent intent;
        try {
            // An empty launcher name, or one that names no loadable class, leaves a bare Intent
            // with no target and no extras.
            String launcherActivityFullName = settingsRepository.getLauncherActivityFullName();
            if (!TextUtils.isEmpty(launcherActivityFullName)) {
                Class<?> activityClass = Class.forName(launcherActivityFullName);
                intent = new Intent(applicationContext, activityClass);
                intent.putExtras(notificationExtras);
                // NEW_TASK is required to start an activity from the application context. With
                // CLEAR_TASK, any existing task is cleared, so the launcher activity starts fresh
                // with these extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent = new Intent();
            }
        } catch (ClassNotFoundException classNotFoundException) {
            MyLogger.e(classNotFoundException);
            intent = new Intent();
        }

        // Random request code for each pending intent
        int requestCode = Math.abs(new Random().nextInt());

        // A distinct request code per notification stops the system from treating two pending
        // intents as the same one, since their intents differ only in extras; otherwise every tap
        // would carry one shared set of extras. FLAG_ONE_SHOT allows one send, and FLAG_IMMUTABLE
        // keeps the extras fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext,
                /* Request code */
                requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, settingsRepository.getNotificationChannelId());

        int notiSmallIconRasterDrawableRes = settingsRepository.getNotiSmallIconRasterDrawableRes();
        int notiSmallIconVectorDrawableRes = settingsRepository.getNotiSmallIconVectorDrawableRes();

        // The vector icon is used only from API 23 (M) and only when one is configured. Otherwise
        // the raster icon is used, and with neither configured no small icon is set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && notiSmallIconVectorDrawableRes != 0) {
            notificationBuilder.setSmallIcon(notiSmallIconVectorDrawableRes);
        } else {
            if (notiSmallIconRasterDrawableRes != 0) {
                notificationBuilder.setSmallIcon(notiSmallIconRasterDrawableRes);
            }
        }

        int notiLargeIconRasterDrawableRes = settingsRepository.getNotiLargeIconRasterDrawableRes();
        if (notiLargeIconRasterDrawableRes != 0) {
            // The bitmap is decoded from resources on the calling thread each time a notification
            // is built.
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(applicationContext.getResources(), notiLargeIconRasterDrawableRes));
        }

        // A color of 0 means none is configured. When one is set, it tints the notification and
        // drives the LED, which blinks one second on and one second off. toARGBInt returns the
        // same int for a non-null color.
        if (settingsRepository.getNotiColorInt() != 0) {
            notificationBuilder.setColor(settingsRepository.getNotiColorInt());
            notificationBuilder.setLights(Tools.toARGBInt(settingsRepository.getNotiColorInt(), Color.WHITE), 1000, 1000);
        }

        // PRIORITY_MAX applies before API 26; from API 26 the channel's IMPORTANCE_HIGH decides
        // instead. Auto-cancel removes the notification once it is tapped.
        notificationBuilder.setContentTitle(notificationData.title)
                .setContentText(notificationData.description)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (!TextUtils.isEmpty(notificationData.notificationImageUrl)) {
            try {
                // Picasso's get() blocks until the image has downloaded and refuses to run on the
                // main thread, so this method must be called off it.
                Bitmap bitmapImage = Picasso.get().load(notificationData.notificationImageUrl).get();
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmapImage));
            } catch (IOException ioException) {
                // A failed download is only logged, and the notification is posted without an
                // expanded style.
                MyLogger.e(ioException);
            }
        } else {
            // Without an image, the big-text style shows the full description when the
            // notification is expanded.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(notificationData.description);
            notificationBuilder.setStyle(bigTextStyle);
        }

        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is created on every send. Re-creating an existing id keeps the user's
            // settings and can only rename it or lower its importance.
            NotificationChannel notificationChannel = new NotificationChannel(settingsRepository.getNotificationChannelId(), settingsRepository.getNotificationChannelName(), NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationManager != null) {
            // Because the tag is the message id and the id is its hash, a repeated message id
            // replaces its earlier notification instead of adding another.
            notificationManager.notify(getNotificationMessageTag(notificationData.id), getNotificationMessageId(notificationData.id), notificationBuilder.build());
        }
    }
}
