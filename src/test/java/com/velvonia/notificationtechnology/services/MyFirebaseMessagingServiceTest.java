/*
 * Tests the two callbacks of MyFirebaseMessagingService. onMessageReceived posts a notification
 * and stores the message, updating the row that has the same message id, while a message without
 * data does neither. onNewToken saves the token in shared preferences and clears the TopicItem box
 * in the app's ObjectBox store when the token differs from the saved one. Each test resets the
 * store, builds a new service and waits for repository tasks before reading rows.
 */
package com.velvonia.notificationtechnology.services;

import static com.velvonia.notificationtechnology.NotiNotiTestSupport.awaitRepositoryIdle;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.dao;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.offMain;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.notification_module.models.TopicItem;
import com.tornetra.net.splash_module.views.SplashActivity;
import com.velvonia.notificationtechnology.NotiNoti;
import com.velvonia.notificationtechnology.NotiNotiTestSupport;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private App app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        NotiNotiTestSupport.resetStore(app);
        // The service is built through Robolectric so it is created against the test application.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void dataMessageIsStoredAndPostedAndItsIdAgainUpdatesTheRow() throws Exception {
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("message_id", "m1").addData("message_title", "Exam").addData("message_body", "At ten")
                .addData("command", "url").addData("command_parameter", "https://school.example/exam").build());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The lookup is by tag "m1" and number "m1".hashCode(), the key under which a later
        // message with the same id replaces this notification.
        Notification posted = shadowOf(manager).getNotification("m1", "m1".hashCode());
        // The channel is created on the manager, not only referenced by the notification.
        assertEquals("app_channel_id", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel("app_channel_id"));
        assertEquals("Exam", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("At ten", posted.extras.getString(Notification.EXTRA_TEXT));
        // The body appears twice: as the collapsed text and as the big-text style's expanded text.
        assertEquals("At ten", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.mipmap.ic_logo, posted.getSmallIcon().getResId());
        assertNotNull(posted.getLargeIcon());
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), posted.color);
        // Android 12 refuses a pending intent that doesn't say whether it is mutable.
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The tap carries the message id so SplashActivity can find the row.
        assertEquals("m1", tap.getStringExtra("message_id"));

        awaitRepositoryIdle();
        MyNotificationEntity row = stored(app, "m1");
        assertEquals("Exam", row.title);
        assertEquals("url", row.cloudMessageCommand);
        assertEquals("https://school.example/exam", row.commandParameter);
        // A newly stored row starts unclicked.
        assertFalse(row.clicked);

        // The same id m1 arrives with only a title, and the stored row's title is updated in
        // place.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("message_id", "m1").addData("message_title", "Exam moved").build());
        awaitRepositoryIdle();
        assertEquals("Exam moved", stored(app, "m1").title);
        // A message without data is dropped.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").build());
        awaitRepositoryIdle();
        // There is still one row and one posted notification: the repeated id replaced its row
        // rather than adding one, and the empty message added nothing.
        assertEquals(1, offMain(() -> dao(app).getAllNotificationsInstantly()).length);
        assertEquals(1, shadowOf(manager).size());

        // Two arriving together are both stored.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("message_id", "m2").build());
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("message_id", "m3").build());
        // These two are sent back to back without waiting, yet both rows must be stored.
        awaitRepositoryIdle();
        assertNotNull(stored(app, "m2"));
        assertNotNull(stored(app, "m3"));
    }

    @Test
    public void newTokenIsStoredAndOnlyANewDifferentOneDropsTheStoredTopics() {
        Box<TopicItem> topics = app.getBoxStore().boxFor(TopicItem.class);
        topics.put(new TopicItem(0L, 1, "Java for beginners", "java-for-beginners", true));
        // The first token counts as a change, so even it clears the saved topics; it is saved
        // under device_token in the noti_noti_util_data preferences.
        service.onNewToken("token-1");
        assertEquals("token-1", app.getSharedPreferences("noti_noti_util_data", App.MODE_PRIVATE).getString("device_token", null));
        assertTrue(topics.getAll().isEmpty());

        topics.put(new TopicItem(0L, 1, "Java for beginners", "java-for-beginners", true));
        // The same token again keeps the topic, and a different one clears it.
        service.onNewToken("token-1");
        assertEquals(1, topics.getAll().size());
        service.onNewToken("token-2");
        assertTrue(topics.getAll().isEmpty());

        // App's rule keeps them when the token goes away (Firebase itself never hands null).
        topics.put(new TopicItem(0L, 1, "Java for beginners", "java-for-beginners", true));
        // The listener is called directly with null as one of the tokens, and neither call touches
        // the topics.
        NotiNoti.getOnDeviceTokenChangeListener().onChanged("token-2", null);
        NotiNoti.getOnDeviceTokenChangeListener().onChanged(null, null);
        assertEquals(1, topics.getAll().size());
    }
}
