/*
 * Tests the course details screen end to end under Robolectric. Each test opens it the way the app
 * does, then polls the main looper until the player holds a video and the chapter list shows. It
 * then acts through clicks, menu items, touch events and the player, and checks the views, the
 * static playing-video state, the stored VideoItem records and the saved preferences. State that
 * outlives a test is reset before or after each one: the static current and previous videos,
 * stored records, the API client's cache and a system property set by one test. Views are found by
 * walking the decor view for visible TextViews with exact text, so rows are reached through fixed
 * parent steps.
 */
package com.tornetra.net.course_details_module.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.network.ApiClientCache;
import com.tornetra.net.commons.utils.ActivityStarters;
import com.tornetra.net.commons.utils.SharedPreferencesManager;
import com.tornetra.net.commons.views.MyYouTubePlayerSupportFragment;
import com.tornetra.net.course_details_module.fragments.FilesFragment;
import com.tornetra.net.course_details_module.fragments.VideoFragment;
import com.tornetra.net.course_details_module.models.VideoItem;
import com.tornetra.net.website_module.WebSiteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import courseapi.CourseApiStandIn;
import io.objectbox.Box;

/**
 * The course screen's jobs, each from the screen's start as ActivityStarters opens it, against the
 * course API stand-in (course 1: "Getting started" = Install the JDK, Hello world|30; "Basics" =
 * Variables|10|120, Loops).
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough for every chapter and video row to be laid out below the player.
@Config(qualifiers = "h1000dp")
public class CourseDetailsActivityTest {

    private CourseApiStandIn api;
    private CourseDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        // These are static, so they are cleared here, or an earlier test's selection would carry
        // over into this screen.
        StaticData.currentlyPlayingVideo = null;
        StaticData.previouslyPlayingVideo = null;
        // Saved positions from earlier tests would change where videos start and how many records
        // the tests count.
        App.getInstance().getBoxStore().boxFor(VideoItem.class).removeAll();
        api = startApi();
    }

    @After
    public void tearDown() {
        // Cleared so that the failing-initialisation setting from one test does not reach the
        // next.
        System.clearProperty("youtube.initialization.result");
        api.stop();
    }

    @Test
    public void withoutACourseIdTheErrorIsShownAndTheScreenCloses() {
        // An empty course id: the screen shows the generic error toast and finishes during setup.
        launch("", null);
        assertEquals(activity.getString(R.string.error_some_problem_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chaptersLoadIntoRowsThatOpenWithEmptyAndErrorStatesAndRefresh() throws Exception {
        // With no last watched video, the first video of the first chapter, Install the JDK,
        // plays.
        launchAndPlay("");
        assertNotNull(shown("Getting started"));
        assertNotNull(shown("Install the JDK")); // the playing video's chapter is open
        assertNull(shown("Variables"));
        assertEquals(View.VISIBLE, chapterDivider("Basics").getVisibility()); // closed
        ((View) shown("Basics").getParent().getParent()).performClick();
        // The click lands on the chapter row two levels above its title; 50 ms of looper time lets
        // the opened chapter's rows be laid out before they are searched.
        settle();
        assertNotNull(shown("Variables"));
        assertNotNull(shown("Loops"));
        assertEquals(View.GONE, chapterDivider("Basics").getVisibility()); // open

        // a course without chapters: the empty message, no Refresh
        launch("", "3");
        await(() -> shown(videoPage(), activity.getString(R.string.error_no_content)) != null);
        assertNull(shown(videoPage(), activity.getString(R.string.refresh)));

        // the server is down: the error message with Refresh, which loads again once it is back
        api.stop();
        launch("", "1");
        await(() -> shown(videoPage(), activity.getString(R.string.refresh)) != null);
        assertNotNull(shown(videoPage(), activity.getString(R.string.error_some_problem_occurred)));
        // A new server, with the client cache dropped, for Refresh to load from.
        api = startApi();
        shown(videoPage(), activity.getString(R.string.refresh)).performClick();
        // Right after Refresh, a ProgressBar shows in the page before the chapters arrive.
        assertNotNull(find(videoPage(), v -> v instanceof ProgressBar)); // loading
        await(() -> shown("Getting started") != null);
        assertNull(shown(videoPage(), activity.getString(R.string.refresh)));
    }

    @Test
    public void aNewViewOfTheVideoTabGetsTheChaptersAgain() throws Exception {
        launchAndPlay("");
        VideoFragment video = tab(VideoFragment.class);
        // Detaching and reattaching builds the tab's view again; the new RecyclerView must get its
        // adapter without a relaunch.
        activity.getSupportFragmentManager().beginTransaction().detach(video).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(video).commitNow();
        View page = video.getView();
        await(() -> ((RecyclerView) page.findViewById(R.id.recyclerView_chapters)).getAdapter() != null);
    }

    @Test
    public void titleSuffixesBecomeStartAndEndAndLeaveTheTitle() throws Exception {
        launchAndPlay("");
        ((View) shown("Basics").getParent().getParent()).performClick();
        settle();
        assertNotNull(shown("Hello world"));
        // No visible text on the screen may still hold the '|' of a title suffix.
        assertNull(find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("|")));
        // Variables|10|120 gives a start of 10 s and an end of 120 s, held in milliseconds.
        tapVideo("Variables");
        assertEquals(10_000, StaticData.currentlyPlayingVideo.getStartPositionMillis());
        assertEquals(120_000, StaticData.currentlyPlayingVideo.getEndPositionMillis());
    }

    @Test
    public void theLastWatchedVideoPlaysFromItsLaterStartAndIsSaved() throws Exception {
        VideoItem saved = new VideoItem();
        saved.setYtd("vid-hello");
        saved.setLastPositionMillis(45_000);
        // A 45 s position for vid-hello, stored before launch as if from an earlier visit.
        App.getInstance().getBoxStore().boxFor(VideoItem.class).put(saved);

        // Launching with vid-hello as the last watched video plays it instead of the course's
        // first video.
        launchAndPlay("vid-hello");
        assertEquals("vid-hello", StaticData.currentlyPlayingVideo.getYtd());
        assertTrue(StaticData.currentlyPlayingVideo.selected);
        // Only the selected row shows its share button.
        assertEquals(View.VISIBLE, row("Hello world").findViewById(R.id.imageButton_share).getVisibility());
        assertEquals("vid-hello", playerFragment().getVideoId());
        assertEquals(45_000, playerFragment().getVideoStartPosition()); // later than the title's 30 s
        // Playing the video also stores its id as course 1's last watched video.
        assertEquals("vid-hello", new SharedPreferencesManager(App.getInstance()).getLastWatchedVideoYouTubeIdOfACourse("1"));
    }

    @Test
    public void tappingAVideoPlaysItMovesTheSelectionAndFillsNoteAndFilesTabs() throws Exception {
        launchAndPlay("");
        // Kept so the test can check that its selected flag is cleared when another video is
        // tapped.
        VideoItem install = StaticData.currentlyPlayingVideo;
        assertEquals("vid-install", install.getYtd());
        assertEquals("Download the JDK and set JAVA_HOME.", noteText());
        // Tab icons are compared by the drawable resource they were created from.
        assertEquals(R.drawable.ic_check_white_circle_green_24dp, tabIcon(1));
        assertEquals(R.drawable.ic_check_white_circle_green_24dp, tabIcon(2));

        tapVideo("Hello world");
        assertEquals("vid-hello", playerFragment().getVideoId());
        // Hello world|30 starts at 30 s, since nothing is saved for it.
        assertEquals(30_000, playerFragment().getVideoStartPosition());
        assertFalse(install.selected);
        assertTrue(StaticData.currentlyPlayingVideo.selected);
        assertEquals(View.GONE, row("Install the JDK").findViewById(R.id.imageButton_share).getVisibility());
        assertEquals(View.VISIBLE, row("Hello world").findViewById(R.id.imageButton_share).getVisibility());
        assertEquals("Type the program yourself.", noteText());
        assertEquals(R.drawable.ic_error_red_24dp, tabIcon(1));
        // 0 means the files tab has no icon, and the files list no longer shows the first video's
        // files.
        assertEquals(0, tabIcon(2));
        assertNull(shown("01. Setup guide"));
        assertEquals("vid-hello", new SharedPreferencesManager(App.getInstance()).getLastWatchedVideoYouTubeIdOfACourse("1"));
    }

    @Test
    public void filesTabListsTheFilesAndADownloadOpensItsUrl() throws Exception {
        launchAndPlay("");
        assertNotNull(shown("01. Setup guide"));
        ((View) shown("02. Checklist").getParent()).findViewById(R.id.imageButton_download).performClick();
        // The download button, found next to the file's title, starts an ACTION_VIEW activity on
        // the file's url.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:9/files/checklist.pdf", open.getDataString());
    }

    @Test
    public void filesStringWithMissingPartsStillGivesNumberedRows() throws Exception {
        launchAndPlay("");
        FilesFragment files = tab(FilesFragment.class);
        files.setData("Only a title&&@@http://h/untitled.pdf&&Extra@@http://h/extra.pdf@@ignored");
        files.updateView();
        settle();
        assertNotNull(shown("02. "));
        ((View) shown("01. Only a title").getParent()).findViewById(R.id.imageButton_download).performClick();
        // A missing url opens an intent whose data is empty.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getDataString());
        ((View) shown("03. Extra").getParent()).findViewById(R.id.imageButton_download).performClick();
        assertEquals("http://h/extra.pdf", shadowOf(activity).getNextStartedActivity().getDataString());

        // An empty string replaces all rows with the no-content message.
        files.setData("");
        files.updateView();
        settle();
        assertNull(shown("03. Extra"));
        assertNotNull(shown(activity.getString(R.string.error_no_content)));
    }

    @Test
    public void everySecondThePositionIsSavedAndTheEndsMoveOn() throws Exception {
        Box<VideoItem> box = App.getInstance().getBoxStore().boxFor(VideoItem.class);
        VideoItem earlier = new VideoItem(); // from an earlier visit, watched to the end
        earlier.setYtd("vid-install");
        // Stored before launch with no position, so the per-second save must update this record
        // rather than add one.
        box.put(earlier);
        launchAndPlay("");
        // One second of looper time brings the first save; playback began within that second, so
        // the position lies in (0, 1000] ms.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<VideoItem> saved = box.getAll();
        assertEquals(1, saved.size());
        assertEquals(earlier.getBoxId(), saved.get(0).getBoxId());
        int first = saved.get(0).getLastPositionMillis();
        assertTrue(first > 0 && first <= 1_000);
        assertEquals(600_000, saved.get(0).getDurationMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, box.getAll().size()); // the same record, updated
        // Each further second adds 1000 ms to the saved position.
        assertEquals(first + 1_000, box.getAll().get(0).getLastPositionMillis());

        // the player reports the end: the next video plays; the last seconds were stored as 0
        player().seekToMillis(590_000);
        // Eleven seconds from 590 s pass the 600 s end, so the player's end report moves playback
        // on to vid-hello.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("vid-hello", playerFragment().getVideoId());
        assertEquals(0, lastSaved(box, "vid-install"));

        // past the title's end (Variables|10|120) the video stops and the next one plays
        ((View) shown("Basics").getParent().getParent()).performClick();
        settle();
        tapVideo("Variables");
        // Variables starts at its 10 s title start, so 109 s of play reaches 119 s, still inside
        // its 120 s end.
        ShadowLooper.idleMainLooper(109, TimeUnit.SECONDS);
        assertEquals("vid-variables", playerFragment().getVideoId());
        // Three more seconds pass 120 s, so the screen stops Variables and plays Loops.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("vid-loops", playerFragment().getVideoId());
        assertEquals("vid-loops", StaticData.currentlyPlayingVideo.getYtd());
        // Leaving a video past its title's end also stores 0 as its position.
        assertEquals(0, lastSaved(box, "vid-variables"));
    }

    @Test
    public void toolbarPreviousAndNextStepAcrossChaptersAndStopAtTheEnds() throws Exception {
        launchAndPlay("");
        // Pairs of menu action and the video expected after it. prev on the first video stays put,
        // next crosses from Getting started into Basics, and next on the last video stays on
        // vid-loops.
        String[] steps = {"prev", "vid-install", "next", "vid-hello", "next", "vid-variables",
                "prev", "vid-hello", "next", "vid-variables", "next", "vid-loops", "next", "vid-loops"};
        for (int i = 0; i < steps.length; i += 2) {
            shadowOf(activity).clickMenuItem(steps[i].equals("prev") ? R.id.action_previousVideo : R.id.action_nextVideo);
            settle();
            // The step number in the message points to the failing pair.
            assertEquals("step " + i / 2, steps[i + 1], StaticData.currentlyPlayingVideo.getYtd());
            assertEquals(steps[i + 1], playerFragment().getVideoId());
        }
    }

    @Test
    public void doubleTapOnTheSideThirdsSeeksTenSeconds() throws Exception {
        launchAndPlay("");
        player().pause();
        // Paused at 30 s, so only the double-tap seeks change the position.
        player().seekToMillis(30_000);
        View frame = activity.findViewById(R.id.frameLayout_videoPlayer);
        int width = frame.getWidth();
        // A double tap in the left third seeks back 10 s, from 30 s to 20 s.
        doubleTap(frame, 2, 0);
        assertEquals(20_000, player().getCurrentTimeMillis());
        // Two double taps in the right third, spaced a second apart in event time, take the
        // position from 20 s to 40 s.
        doubleTap(frame, width - 2, 1_000);
        doubleTap(frame, width - 2, 2_000);
        assertEquals(40_000, player().getCurrentTimeMillis());
        // A double tap in the middle third does not seek.
        doubleTap(frame, width / 2f, 3_000);
        assertEquals(40_000, player().getCurrentTimeMillis());
    }

    @Test
    public void shareSendsTitleAndLinkAndBackLeavesFullscreenFirst() throws Exception {
        launchAndPlay("");
        // Sharing a row sends its title and the course link through a chooser, and leaves the
        // playing video unchanged.
        row("Install the JDK").findViewById(R.id.imageButton_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Install the JDK\n\nhttps://school.example/course/java/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("vid-install", StaticData.currentlyPlayingVideo.getYtd());

        // With the player fullscreen, the first back press only leaves fullscreen, and the second
        // finishes the screen.
        player().setFullscreen(true);
        assertTrue(playerFragment().isFullscreen());
        activity.onBackPressed();
        assertFalse(playerFragment().isFullscreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlayerThatFailsToInitialiseOpensTheCoursePage() throws Exception {
        // Makes player initialisation fail with SERVICE_MISSING; the screen then opens the
        // course's web page and finishes.
        System.setProperty("youtube.initialization.result", "SERVICE_MISSING");
        launch("", "1");
        await(activity::isFinishing);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://academy.example/course/app/java", web.getStringExtra("EXTRAS_WEBSITE_URL"));
    }

    // ---------------------------------------------------------------------------------------------

    private static CourseApiStandIn startApi() throws Exception {
        CourseApiStandIn started = CourseApiStandIn.start();
        // Answers cached by an earlier test must not stand in for this run's.
        ApiClientCache.dropClientAndCache();
        return started;
    }

    private void launch(String lastWatchedYouTubeId, String courseId) {
        // A plain host activity calls the app's starter, and the intent it fires builds the course
        // screen, so its extras match what the app sends.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStarters.startCourseDetailsActivity(home, null, lastWatchedYouTubeId, courseId, "Java", "java", false);
        activity = Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    private void launchAndPlay(String lastWatchedYouTubeId) throws InterruptedException {
        launch(lastWatchedYouTubeId, "1");
        // Ready means the player exists with a non-empty video id and the first chapter's title is
        // visible.
        await(() -> playerFragment() != null && playerFragment().getPlayer() != null
                && !playerFragment().getVideoId().isEmpty() && shown("Getting started") != null);
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries of idling the main looper and sleeping 25 ms, about 5 s in all; the real
        // sleep gives the server's answers time to arrive.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails if the condition still does not hold after the last try.
        assertTrue(condition.getAsBoolean());
    }

    private static void settle() {
        // 50 ms of looper time, enough for clicks and layout passes to finish.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private View videoPage() {
        // The parent of the chapters list, searched for the page's messages, Refresh button and
        // progress bar.
        return (View) activity.findViewById(R.id.recyclerView_chapters).getParent();
    }

    private MyYouTubePlayerSupportFragment playerFragment() {
        // Looked up in the platform fragment manager, not the support one that holds the tabs.
        return (MyYouTubePlayerSupportFragment) activity.getFragmentManager().findFragmentById(R.id.frameLayout_videoPlayer);
    }

    private YouTubePlayer player() {
        return playerFragment().getPlayer();
    }

    private void tapVideo(String title) {
        row(title).performClick();
        settle();
        // Also checks that the tap made this video the playing one.
        assertEquals(title, StaticData.currentlyPlayingVideo.getTitle());
    }

    /** The video row showing title. */
    private View row(String title) {
        return (View) shown(title).getParent();
    }

    /** The course screen's tab fragment of the given type. */
    private <T> T tab(Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type wins; an AssertionError follows if there is none.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

        /** The line under a chapter's row. */
    private View chapterDivider(String chapter) {
        // Child 2 of the row container, two levels above the chapter's title.
        return ((ViewGroup) shown(chapter).getParent().getParent()).getChildAt(2);
    }

    private String noteText() {
        return ((TextView) activity.findViewById(R.id.textView_note)).getText().toString();
    }

    private int tabIcon(int position) {
        TabLayout.Tab tab = ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position);
        // 0 when the tab has no icon, otherwise the resource id the icon was created from.
        return tab.getIcon() == null ? 0 : shadowOf(tab.getIcon()).getCreatedFromResId();
    }

    private static int lastSaved(Box<VideoItem> box, String ytd) {
        for (VideoItem item : box.getAll()) {
            // The first stored record with that id, as the tests keep one per video.
            if (ytd.equals(item.getYtd())) return item.getLastPositionMillis();
        }
        throw new AssertionError("nothing saved for " + ytd);
    }

    private static void doubleTap(View view, float x, long offset) {
        // Event times are offset so that successive double taps don't join into one gesture.
        long t = SystemClock.uptimeMillis() + offset;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        long[] times = {t, t + 50, t + 150, t + 200};
        for (int i = 0; i < 4; i++) {
            // Down, up, down, up at 0, 50, 150 and 200 ms, at height 20. times[i & ~1] gives each
            // event the down time of its own press: indices 0 and 1 use t, and 2 and 3 use t +
            // 150.
            MotionEvent event = MotionEvent.obtain(times[i & ~1], times[i], actions[i], x, 20, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private TextView shown(String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static TextView shown(View root, String text) {
        // The whole text must match exactly, so '02. ' does not match '02. Checklist'.
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first visible view under view that matches, or null. */
    private static View find(View view, Predicate<View> match) {
        // Hidden views and everything under them are skipped; the search is depth-first and
        // returns the first match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
