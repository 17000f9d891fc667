/*
 * Robolectric tests of how the home screen reacts to stored notifications: an unread badge whose
 * text and visibility follow the notification store, and a pending clicked notification whose
 * command the screen carries out when it comes to the front. Before each test the store is reset
 * and a CourseApiStandIn is started, and tearDown stops it. Rows are written through
 * NotiNotiTestSupport helpers, and the main looper is idled until the screen shows them.
 */
package com.tornetra.net.home_module.views;

import static com.velvonia.notificationtechnology.NotiNotiTestSupport.dao;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.idleUntil;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.insert;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.notification_module.views.NotificationHistoryActivity;
import com.velvonia.notificationtechnology.NotiNotiTestSupport;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.utils.MyNotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import courseapi.CourseApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityNotificationsTest {

    private App app;
    private CourseApiStandIn api;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // Reset ahead of building any screen, so the badge counts only the rows this test inserts.
        NotiNotiTestSupport.resetStore(app);
        api = CourseApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void badgeShowsTheUnreadCountAndItsButtonOpensTheHistory() throws Exception {
        MyNotificationEntity[] rows = new MyNotificationEntity[101];
        for (int i = 0; i < rows.length; i++) {
            // 101 rows with distinct timestamps, and only row 0 has its last flag true (read).
            // That leaves 100 unread, which is above 99, so the badge is expected to show the
            // capped text.
            rows[i] = new MyNotificationEntity("m" + i, "Title " + i, "", "", "", "", "", 1000L + i, i == 0);
        }
        insert(app, rows);

        ActivityController<HomeActivity> controller = home();
        TextView[] badge = new TextView[1];
        // The count arrives after setup, so the badge is polled for. The one-element array lets
        // the lambda hand back the view it found for the assertions below.
        idleUntil(() -> (badge[0] = controller.get().findViewById(R.id.textView_badge)) != null
                && badge[0].getVisibility() == View.VISIBLE);
        assertEquals("99+", badge[0].getText().toString());

        ((View) badge[0].getParent()).performClick();
        // The click goes to the badge's parent, which carries the click that opens the history.
        assertEquals(NotificationHistoryActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // offMain runs the delete away from the main thread. The lambda returns null only because
        // it must return a value.
        offMain(() -> {
            dao(app).deleteAll();
            return null;
        });
        // Pausing and resuming makes the screen count again; with no rows left, the badge is
        // expected to hide rather than show zero.
        controller.pause().resume();
        idleUntil(() -> badge[0].getVisibility() == View.GONE);
    }

    @Test
    public void onlyAUrlCommandWithAParameterIsObeyed() throws Exception {
        // clickedNotification is a static hand-off. Setup is expected to clear it even when the
        // command is not url.
        MyNotificationManager.clickedNotification = clicked("share", "https://school.example/a");
        ActivityController<HomeActivity> controller = home();
        assertNull(MyNotificationManager.clickedNotification);
        // A parameter that trims to the word null counts as no parameter, so nothing is started.
        MyNotificationManager.clickedNotification = clicked("url", " null ");
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The command is matched without regard to case, and the parameter is trimmed before it is
        // parsed, as the expected Uri shows.
        MyNotificationManager.clickedNotification = clicked("URL", " https://school.example/b ");
        controller.pause().resume();
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://school.example/b"), browser.getData());
    }

    private ActivityController<HomeActivity> home() {
        // setup() runs create, start, postCreate, resume and visible, so the resume-time checks
        // have already run when it returns.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
    }

    private static MyNotificationEntity clicked(String command, String parameter) {
        // Every row built here has id c, timestamp 1000 and the read flag true; only the command
        // and parameter vary.
        return new MyNotificationEntity("c", "Title", "", "", command, parameter, "", 1000L, true);
    }
}
