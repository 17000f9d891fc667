/*
 * Robolectric tests of the home screen: the course grid fed by CourseApiStandIn, the loading,
 * error and empty states, the timed sponsor banner, the drawer's links and dialogs, and the
 * back-press flow. Before each test the ad list is emptied, the API is started and the cached API
 * client is dropped. stopApi empties the ad list again, stops the API and clears the
 * courseapi.data property. Helpers turn the screen into values that can be compared: state() folds
 * layout_error and the grid into one string, texts() collects visible text, and glideModel() reads
 * the url an image view was asked to load.
 */
package com.tornetra.net.home_module.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.navigation.NavigationView;
import com.tornetra.net.R;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.models.AdItem;
import com.tornetra.net.commons.network.ApiClientCache;
import com.tornetra.net.commons.utils.SharedPreferencesManager;
import com.tornetra.net.course_details_module.activities.CourseDetailsActivity;
import com.tornetra.net.website_module.WebSiteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import courseapi.CourseApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A per-test folder where a courses.json can be written. The courseapi.data property points a
     * newly started API at it.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private CourseApiStandIn api;

    @Before
    public void startApi() throws Exception {
        // StaticData is static, so ads set by one test would carry into the next without this
        // reset.
        StaticData.adItems = new AdItem[0];
        api = CourseApiStandIn.start();
        // Dropped after the start so the screen builds a new client rather than reusing one or a
        // cache from an earlier test.
        ApiClientCache.dropClientAndCache();
    }

    @After
    public void stopApi() {
        StaticData.adItems = new AdItem[0];
        // api stays null if start() threw in startApi.
        if (api != null) {
            api.stop();
        }
        // Cleared so the next API started reads its default data, not this test's folder.
        System.clearProperty("courseapi.data");
    }

    @Test
    public void theGridShowsTheApisCoursesAndATapOpensTheCourseAtItsLastVideo() throws Exception {
        // Saved before the screen exists, so a tap on course 2 is expected to resume at this
        // video.
        new SharedPreferencesManager(app).saveLastWatchedVideoOfACourse("2", "web-video-3");
        // Only create() runs here, so the loading state can be checked before any response
        // arrives.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = controller.get();
        assertEquals("loading", state(home));

        controller.start().postCreate(null).resume().visible();
        RecyclerView grid = home.findViewById(R.id.recyclerView_courses);
        // The API answers off the main thread; waitUntil alternates idling and sleeping until all
        // three tiles are bound.
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("courses", state(home));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(texts(grid.getChildAt(i)).get(0));
        }
        assertEquals(Arrays.asList("Java for beginners", "Web design", "Databases"), titles);
        // Glide's stored request is checked rather than a decoded image. The second tile is Web
        // design, whose icon path ends in web.png.
        assertEquals("http://127.0.0.1:9/icons/web.png",
                glideModel(grid.getChildAt(1).findViewById(R.id.imageView_courseIcon)));

        // The second tile is course 2, so the video saved for id 2 above travels with its id,
        // title and slug.
        grid.getChildAt(1).performClick();
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        Bundle extras = course.getExtras();
        assertEquals("2", extras.getString("EXTRAS_COURSE_ID"));
        assertEquals("Web design", extras.getString("EXTRAS_COURSE_TITLE"));
        assertEquals("web-design", extras.getString("EXTRAS_COURSE_SLUG"));
        assertEquals("web-video-3", extras.getString("EXTRAS_VIDEO_YOUTUBE_ID"));
    }

    @Test
    public void aFailedLoadOffersRefreshWhichLoadsAgainAndAnEmptyListShowsNoContent() throws Exception {
        // With the server stopped, the first load fails.
        api.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> !state(home).equals("loading"));
        // The failure shows the generic message with its Refresh button, written by state() as the
        // text in brackets.
        assertEquals(app.getString(R.string.error_some_problem_occurred) + " [Refresh]", state(home));

        // A fresh API is pointed at a courses.json holding an empty array, so the next load
        // succeeds with no courses.
        Files.write(data.getRoot().toPath().resolve("courses.json"), "[]".getBytes(StandardCharsets.UTF_8));
        System.setProperty("courseapi.data", data.getRoot().getPath());
        api = CourseApiStandIn.start();
        ((ViewGroup) home.findViewById(R.id.layout_error)).getChildAt(3).performClick();
        // Loading shows as soon as the tap is handled, before any answer.
        assertEquals("loading", state(home));
        waitUntil(() -> !state(home).equals("loading"));
        // An empty list gives the no-content message with no button (no brackets).
        assertEquals(app.getString(R.string.error_no_content), state(home));
    }

    @Test
    public void theBannerShowsEachAdForItsOwnTimeAndATapOpensTheShownAdsPage() throws Exception {
        // Two ads, shown for 3000 and 5000 ms, each opening its own page.
        StaticData.adItems = new AdItem[]{
                new AdItem("1", "http://127.0.0.1:9/one.png", 3000, "https://sponsor.example/one"),
                new AdItem("2", "http://127.0.0.1:9/two.png", 5000, "https://sponsor.example/two")};
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView banner = home.findViewById(R.id.imageView_sponsor);
        assertEquals("http://127.0.0.1:9/one.png", glideModel(banner));
        // A tap opens the ad shown now in WebSiteActivity.
        assertEquals("https://sponsor.example/one", tapBanner(home, banner));

        // Starting the screen moved the clock on a little: step to the first switch, then time each ad.
        for (int ms = 0; ms < 3000 && glideModel(banner).equals("http://127.0.0.1:9/one.png"); ms++) {
            // One ms per step, so the loop stops on the first frame after the switch.
            idle(Duration.ofMillis(1));
        }
        assertEquals("http://127.0.0.1:9/two.png", glideModel(banner));
        assertEquals("https://sponsor.example/two", tapBanner(home, banner));
        // 4999 ms after the switch the second ad still shows; 1 ms more brings back the first.
        // This shows that each ad keeps its own time rather than a shared one.
        idle(Duration.ofMillis(4999));
        assertEquals("https://sponsor.example/two", tapBanner(home, banner));
        idle(Duration.ofMillis(1));
        assertEquals("http://127.0.0.1:9/one.png", glideModel(banner));
        assertEquals("https://sponsor.example/one", tapBanner(home, banner));
        // The same edge for the first ad's 3000 ms.
        idle(Duration.ofMillis(2999));
        assertEquals("https://sponsor.example/one", tapBanner(home, banner));
        idle(Duration.ofMillis(1));
        assertEquals("http://127.0.0.1:9/two.png", glideModel(banner));
    }

    @Test
    public void everyDrawerItemAndRateAndShareDoWhatTheySay() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        // Until checkActivities is turned on below, a start succeeds whether or not anything
        // resolves the intent.
        assertView("https://www.youtube.com/LearnHub/", pick(home, menu, R.id.nav_main_channel));
        assertView("https://www.youtube.com/LearnHubLive/", pick(home, menu, R.id.nav_live_channel));
        int[] inApp = {R.id.nav_blog, R.id.nav_team, R.id.nav_why_itech_school, R.id.nav_join,
                R.id.nav_invite, R.id.nav_contact};
        // Paired by index with inApp: each item must open WebSiteActivity with the page at the
        // same position.
        String[] pages = {"https://blog.learnhub.example/", "https://learnhub.example/team/",
                "https://learnhub.example/why", "https://learnhub.example/join/",
                "https://learnhub.example/invite-us/", "https://learnhub.example/contact/"};
        for (int i = 0; i < inApp.length; i++) {
            Intent web = pick(home, menu, inApp[i]);
            assertEquals(WebSiteActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i], web.getStringExtra("EXTRAS_WEBSITE_URL"));
        }
        // About and Help open dialogs instead of activities; the helper checks title and body,
        // then closes the dialog.
        menu.performIdentifierAction(R.id.nav_about_us, 0);
        assertDialogAndClose(R.string.about_us, R.string.about_us_details);
        menu.performIdentifierAction(R.id.nav_help, 0);
        assertDialogAndClose(R.string.help, R.string.help_string);

        String storeLink = "https://play.google.com/store/apps/details?id=com.tornetra.net";
        Intent share = press(home, R.id.button_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the message_share_app string filled with the store link.
        assertEquals(app.getString(R.string.message_share_app, storeLink), share.getStringExtra(Intent.EXTRA_TEXT));
        assertView("market://details?id=com.tornetra.net", press(home, R.id.button_rate));

        // From here only what an installed app handles opens: a browser, and the Facebook app for
        // groups only; no store.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addResolveInfoForIntent(view("https://www.facebook.com/000000000000000"), handler("org.example.browser"));
        packages.addResolveInfoForIntent(view("fb://group/LearnHub"), handler("com.facebook.katana"));
        assertView("https://www.facebook.com/000000000000000", pick(home, menu, R.id.nav_facebook_page));
        assertView("fb://group/LearnHub", pick(home, menu, R.id.nav_official_group));
        // The rate button starts nothing now and shows the toast instead.
        assertNull(press(home, R.id.button_rate));
        assertEquals(app.getString(R.string.error_could_not_launch_marketplace), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksBeforeExiting() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Opened without animation, so it counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The drawer slides shut as frames are drawn; Robolectric draws none by itself.
        idle(Duration.ofSeconds(1));
        // Drawing the decor view onto a 1x1 bitmap forces the frame Robolectric would not draw.
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Runs what that frame posted.
        idle(Duration.ZERO);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No dialog yet, so this back press only closed the drawer.
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer shut, back asks for confirmation.
        home.onBackPressed();
        idle(Duration.ZERO);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_confirmation), texts(exit.findViewById(R.id.nestedScrollView)).get(0));
        // button_two closes the dialog and leaves the screen running.
        exit.findViewById(R.id.button_two).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // A later back press shows the dialog again.
        home.onBackPressed();
        Dialog exitAgain = ShadowDialog.getLatestDialog();
        assertTrue(exitAgain.isShowing());
        // Exit finishes the screen, then ends the process: that end is stopped here.
        assertTrue(triesToEndTheProcess(exitAgain.findViewById(R.id.button_one)));
        // Finishing is set even though the exit was stopped, so finish() comes before the exit
        // call.
        assertTrue(home.isFinishing());
    }

    /** "loading", "courses", or the shown message with the button's text in brackets when it shows. */
    private static String state(HomeActivity home) {
        ViewGroup error = home.findViewById(R.id.layout_error);
        boolean grid = home.findViewById(R.id.recyclerView_courses).getVisibility() == View.VISIBLE;
        // Child 0 is the progress view. While it shows, the grid's visibility tells plain loading
        // apart from loading with the grid hidden.
        if (error.getChildAt(0).getVisibility() == View.VISIBLE) {
            return grid ? "loading" : "loading without the grid";
        }
        View message = error.getChildAt(2);
        View button = error.getChildAt(3);
        if (message.getVisibility() != View.VISIBLE) {
            // With no message, only a visible grid with a hidden button counts as courses; any
            // other mix is reported as no message.
            return grid && button.getVisibility() != View.VISIBLE ? "courses" : "no message";
        }
        // Otherwise the message text, prefixed with "grid and " if the grid shows too, and
        // followed by the button text in brackets if the button shows.
        return (grid ? "grid and " : "") + ((TextView) message).getText()
                + (button.getVisibility() == View.VISIBLE ? " [" + ((TextView) button).getText() + "]" : "");
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling and 25 ms sleeps, about 5 s. Answers come from other
        // threads, which idling alone does not wait for; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(Duration duration) {
        // Moves the paused main looper's clock on by duration and runs what falls due;
        // Duration.ZERO runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The visible texts under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty TextViews are skipped. Children of a hidden ViewGroup are still visited, because
        // only this TextView check looks at visibility.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The url Glide was last asked to load into the image view. */
    private static Object glideModel(ImageView view) throws ReflectiveOperationException {
        // A new target over the view finds the request Glide stored on that view. Its private
        // model field holds what was passed to load(), and reading it throws if the request's
        // class declares no such field.
        Request request = new DrawableImageViewTarget(view).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static String tapBanner(HomeActivity home, ImageView banner) {
        banner.performClick();
        // getNextStartedActivity also removes the intent, so each call sees only its own tap.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("EXTRAS_WEBSITE_URL");
    }

    private static Intent pick(HomeActivity home, Menu menu, int itemId) {
        // Runs the item as if it were chosen; the result is null when nothing was started.
        menu.performIdentifierAction(itemId, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a drawer button (the row inside the included layout carries the click). */
    private static Intent press(HomeActivity home, int buttonId) {
        ((ViewGroup) home.findViewById(buttonId)).getChildAt(0).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void assertDialogAndClose(int title, int body) {
        idle(Duration.ZERO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(app.getString(title), app.getString(body)),
                texts(dialog.findViewById(R.id.nestedScrollView)));
        dialog.findViewById(R.id.button_one).performClick();
        assertFalse(dialog.isShowing());
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static ResolveInfo handler(String packageName) {
        // A package and an activity name are enough for the shadow package manager to report the
        // intent as handled.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    /** Clicks with the JVM's exit turned into a SecurityException; true when the click tried to exit. */
    @SuppressWarnings("removal")
    private static boolean triesToEndTheProcess(View button) {
        // checkPermission allows everything, so only the exit check throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
            // The click returned without calling exit.
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            // Removed in finally, so later tests run without the manager whether or not the click
            // exited.
            System.setSecurityManager(null);
        }
    }
}
