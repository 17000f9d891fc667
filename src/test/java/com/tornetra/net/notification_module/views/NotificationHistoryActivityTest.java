/*
 * Robolectric tests of the notification history screen: its empty text, the list and read/unread
 * subtitle built from stored rows, the tap that marks a row clicked and hands its command to the
 * home screen, and the topic subscription dialog. Before each test the notification store is reset
 * and CourseApiStandIn is started; its three courses fill the dialog's list. textView() searches a
 * view tree depth-first for exact text, and item() climbs from a match to its row in a
 * RecyclerView.
 */
package com.tornetra.net.notification_module.views;

import static com.velvonia.notificationtechnology.NotiNotiTestSupport.idleUntil;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.insert;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.home_module.views.HomeActivity;
import com.tornetra.net.notification_module.models.TopicItem;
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
import org.robolectric.shadows.ShadowToast;

import io.objectbox.Box;

import courseapi.CourseApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryActivityTest {

    private App app;
    private CourseApiStandIn api;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        NotiNotiTestSupport.resetStore(app);
        api = CourseApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void historyListsNotificationsAndATappedOneIsReadAndObeyedAtHome() throws Exception {
        NotificationHistoryActivity history = open();
        TextView empty = history.findViewById(R.id.textView_noEntry);
        // The empty text appears once the store has been read, so it is polled for.
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No notifications yet.", empty.getText().toString());

        // Inserted while the screen is open, so the list must update from the store. Holiday's
        // last flag is true (read), which gives the subtitle Read: 1, Unread: 1.
        insert(app, new MyNotificationEntity("a", "Exam", "Tomorrow", "", "url", "https://school.example/exam", "", 1000L, false),
                new MyNotificationEntity("b", "Holiday", "Friday", "", "share", "", "", 2000L, true));
        RecyclerView list = history.findViewById(R.id.recyclerView_notifications);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Read: 1, Unread: 1", history.getSupportActionBar().getSubtitle().toString());
        // Exam is unread, so only its row carries the New mark.
        View unread = item(list, "Exam");
        TextView newMark = unread.findViewById(R.id.textView_new);
        assertEquals(View.VISIBLE, newMark.getVisibility());
        assertEquals("New", newMark.getText().toString());
        assertEquals(View.GONE, item(list, "Holiday").findViewById(R.id.textView_new).getVisibility());

        // The tap finishes the screen and stores Exam as clicked.
        unread.performClick();
        idleUntil(history::isFinishing);
        assertTrue(stored(app, "a").clicked);

        // A home screen built afterwards carries out the url command handed over by the tap, then
        // clears the static hand-off.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://school.example/exam"), browser.getData());
        assertNull(MyNotificationManager.clickedNotification);
    }

    @Test
    public void subscriptionDialogShowsCoursesAsStoredAndUndoesAFailedToggle() throws Exception {
        Box<TopicItem> topics = app.getBoxStore().boxFor(TopicItem.class);
        // Stored before the screen opens: a topic with identifier web-design and its last flag
        // true, so Web design should show as checked.
        topics.put(new TopicItem(0L, 2, "Web design", "web-design", true));
        NotificationHistoryActivity history = open();
        FragmentManager fragments = history.getSupportFragmentManager();

        ((View) textView(history.getWindow().getDecorView(), "Subscribe to topics").getParent()).performClick();
        idleUntil(() -> fragments.findFragmentByTag("TOPIC_FRAGMENT_TAG") != null);
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("TOPIC_FRAGMENT_TAG");
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
        // One row per course from the API.
        idleUntil(() -> list.getChildCount() == 3);
        CheckBox java = checkBox(list, "Java for beginners");
        CheckBox web = checkBox(list, "Web design");
        assertFalse(java.isChecked());
        assertTrue(web.isChecked());

        // Without Google Play services every topic change fails at once.
        java.performClick();
        // Looked up again by title, because the list may rebind its rows after the failure.
        idleUntil(() -> !checkBox(list, "Java for beginners").isChecked());
        assertEquals("Subscribing to Java for beginners failed.", ShadowToast.getTextOfLatestToast());
        web.performClick();
        idleUntil(() -> checkBox(list, "Web design").isChecked());
        assertEquals("Unsubscribing from Web design failed.", ShadowToast.getTextOfLatestToast());
        // Neither failed toggle changed the box: the subscribe added nothing and the unsubscribe
        // removed nothing.
        assertEquals(1, topics.getAll().size());
        assertEquals("web-design", topics.getAll().get(0).topicIdentifier);

        dialog.requireView().findViewById(R.id.button_done).performClick();
        // Done removes the dialog fragment.
        idleUntil(() -> fragments.findFragmentByTag("TOPIC_FRAGMENT_TAG") == null);
    }

    private NotificationHistoryActivity open() {
        return Robolectric.buildActivity(NotificationHistoryActivity.class, new Intent(app, NotificationHistoryActivity.class)).setup().get();
    }

    private static CheckBox checkBox(RecyclerView list, String title) {
        return (CheckBox) textView(list, title);
    }

    private static View item(RecyclerView list, String text) {
        View item = textView(list, text);
        // Climbs to the list's direct child, the whole row. The text must be somewhere under the
        // list, or item starts as null.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        return item;
    }

    private static TextView textView(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        TextView found = null;
        // Depth-first, stopping at the first match; the result is null when nothing under view has
        // exactly this text.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = textView(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
