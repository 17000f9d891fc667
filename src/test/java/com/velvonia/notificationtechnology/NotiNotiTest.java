/*
 * Robolectric tests of the notification module running inside the app. The first test follows a
 * received message to its tap: the saved intent reopens SplashActivity, which marks the row
 * clicked and sets MyNotificationManager.clickedNotification, then HomeActivity runs the "url"
 * command as ACTION_VIEW and clears that field. The second test checks that NotiNoti.shuruKoro
 * deletes rows past the store time and that the DAO's cut-off is inclusive. Repository work runs
 * off the main thread, so the steps wait with idleUntil or awaitRepositoryIdle.
 */
package com.velvonia.notificationtechnology;

import static com.velvonia.notificationtechnology.NotiNotiTestSupport.dao;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.idleUntil;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.insert;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.offMain;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.tornetra.net.app.App;
import com.tornetra.net.home_module.views.HomeActivity;
import com.tornetra.net.splash_module.views.SplashActivity;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.services.MyFirebaseMessagingService;
import com.velvonia.notificationtechnology.utils.MyNotificationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import courseapi.CourseApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotiNotiTest {

    private App app;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // Static repository and database state outlives each test's application, so it is reset
        // before every test.
        NotiNotiTestSupport.resetStore(app);
    }

    @Test
    public void tappingAPostedNotificationMarksItReadAndHomeObeysItsCommand() throws Exception {
        // Whatever start() returns is stopped in the finally block, so it never outlives a failing
        // assertion.
        CourseApiStandIn api = CourseApiStandIn.start();
        try {
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                    .onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("message_id", "m5")
                            .addData("command", "url").addData("command_parameter", "https://school.example/offer").build());
            NotiNotiTestSupport.awaitRepositoryIdle();
            // The notification is posted with the message id as its tag and the id's hashCode as
            // its number, and getSavedIntent is the intent a tap would fire.
            Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class))
                    .getNotification("m5", "m5".hashCode()).contentIntent).getSavedIntent();

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
            // Background work sets both values after the activity starts, so the test polls for
            // them.
            idleUntil(() -> MyNotificationManager.clickedNotification != null && stored(app, "m5").clicked);
            assertEquals("m5", MyNotificationManager.clickedNotification.id);

            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // HomeActivity acts on the command while it is set up, opening the parameter URL, and
            // then clears clickedNotification.
            Intent browser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(Uri.parse("https://school.example/offer"), browser.getData());
            assertNull(MyNotificationManager.clickedNotification);

            // One no longer stored (deleted from the history) is rebuilt whole from the tap.
            MyNotificationEntity row = stored(app, "m5");
            // Room rejects this delete on the main thread, hence offMain.
            offMain(() -> {
                dao(app).delete(row);
                return null;
            });
            // The same tap intent is replayed, and the restored command parameter shows that the
            // intent itself carries the data.
            Robolectric.buildActivity(SplashActivity.class, tap).setup();
            idleUntil(() -> stored(app, "m5") != null);
            assertEquals("https://school.example/offer", stored(app, "m5").commandParameter);
            assertEquals("url", MyNotificationManager.clickedNotification.cloudMessageCommand);
        } finally {
            api.stop();
        }
    }

    @Test
    public void startDeletesNotificationsOlderThanTheStoreTimeAndTheCutOffIsInclusive() throws Exception {
        long cutOff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30); // App keeps 30 days
        // The rows sit one minute on either side of the cut-off, which keeps the outcome stable
        // despite the time that passes before the deletion runs.
        insert(app, row("old", cutOff - 60_000), row("recent", cutOff + 60_000));
        NotiNoti.shuruKoro(app);
        idleUntil(() -> stored(app, "old") == null);
        assertNotNull(stored(app, "recent"));

        insert(app, row("at", 1000L), row("after", 1001L));
        // Worked case: a cut-off of 1000 deletes "at" (posted at 1000) but not "after" (posted at
        // 1001), and "recent" is far newer, so the count is exactly 1.
        assertEquals(1, (int) offMain(() -> dao(app).deleteNotificationsOlderThanMillis(1000L)));
        assertNotNull(stored(app, "after"));
    }

    /**
     * Only the id and the posted time vary, and every other text is empty.
     */
    private static MyNotificationEntity row(String id, long postedTime) {
        return new MyNotificationEntity(id, id, "", "", "", "", "", postedTime, false);
    }
}
