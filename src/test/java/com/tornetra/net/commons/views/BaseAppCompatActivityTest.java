/*
 * Tests an activity's download, permission and timer behaviour, driven through WebSiteActivity
 * under Robolectric. Each test builds and resumes a fresh activity with recorded download requests
 * cleared and external storage reported as mounted. Timers are advanced by idling the main looper
 * by hand, so ticks and completions land at exact virtual times. Downloads are checked through the
 * last request queued on the shadow DownloadManager, and dialogs and toasts through their shadows.
 */
package com.tornetra.net.commons.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.tornetra.net.R;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.listeners.OnTimerListener;
import com.tornetra.net.website_module.WebSiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

    /**
     * Kept so tests can pause and resume the activity's lifecycle around running timers.
     */
    private ActivityController<WebSiteActivity> controller;
    private WebSiteActivity activity;

    @Before
    public void setUp() {
        // Clears requests recorded by earlier tests, so getRequestCount counts only this test's
        // downloads.
        ShadowDownloadManager.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSiteActivity.class)
                .putExtra(Constants.EXTRAS_WEBSITE_URL, "https://learning.example/");
        // setup() takes the activity through create, start and resume, so it begins in the
        // foreground that the timer tests rely on.
        controller = Robolectric.buildActivity(WebSiteActivity.class, intent).setup();
        activity = controller.get();
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within the next millis of virtual time, which is how the
        // timers move forward here.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Confirms the latest dialog and returns where the download was put. */
    private String confirmAndGetFileName() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The click on button_two is what queues the DownloadManager request read below.
        dialog.findViewById(R.id.button_two).performClick();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        int count = shadowOf(dm).getRequestCount();
        // The last request is the one just queued, and the last path segment of its destination is
        // the file name.
        return shadowOf(shadowOf(dm).getRequest(count - 1)).getDestination().getLastPathSegment();
    }

    @Test
    public void downloadFileNameIsTheUrlsLastSegment() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The trailing slash is dropped, so the file is named after the last non-empty segment,
        // slides.zip.
        activity.checkForDownloadPermission("https://files.learning.example/docs/slides.zip/", null);
        assertEquals("slides.zip", confirmAndGetFileName());

        // Nothing to name the file after (empty, only slashes): the dialog still opens.
        for (String url : new String[]{"", "//"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            activity.checkForDownloadPermission(url, null);
            // A different latest dialog proves a new one was opened for this url, rather than the
            // earlier one still being found.
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void onlyRequestCodesWithTheDownloadPrefixAreHandled() {
        // With the permission denied, the call requests it instead of opening the dialog.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = "https://files.learning.example/docs/a.pdf";
        activity.checkForDownloadPermission(url, "ua");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code's decimal text must begin with the download prefix, since that is how
        // its result is picked out later.
        assertTrue(Integer.toString(request.requestCode).startsWith(Constants.DOWNLOAD_REQUEST_CODE_PREFIX));

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // 42 lacks the prefix, so even a granted result opens no dialog and shows no toast.
        activity.onRequestPermissionsResult(42, permissions, granted);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A granted result with the prefix opens the dialog for the url kept from the request.
        activity.onRequestPermissionsResult(10177, permissions, granted);
        // The url passed before the permission request is kept across it, so the file is still
        // named a.pdf.
        assertEquals("a.pdf", confirmAndGetFileName());
    }

    /**
     * Counts onTick and onComplete calls so tests can check how many have fired at each point of
     * virtual time.
     */
    private static class Recorder implements OnTimerListener {
        int ticks, completions;

        @Override
        public void onTick(long totalTimeMillis, long timePassedMillis) {
            ticks++;
        }

        @Override
        public void onComplete(long max) {
            completions++;
        }
    }

    @Test
    public void foregroundTimerPausesWithTheActivityAndCompletesOnResume() {
        Recorder timer = new Recorder();
        // A 1000 ms timer with 500 ms ticks; after 500 ms exactly one tick has fired.
        activity.startActivityForegroundTimer(1000, 500, timer);
        idle(500);
        assertEquals(1, timer.ticks);
        controller.pause();
        idle(3000);
        assertEquals(1, timer.ticks);
        assertEquals(0, timer.completions);
        // Paused at 500 of 1000 ms, the timer goes on with 500 ms left after the resume: nothing
        // at 400 ms, and the completion at 500.
        controller.resume();
        idle(400);
        assertEquals(0, timer.completions);
        idle(100);
        assertEquals(1, timer.completions);
        // Once completed, a pause and resume don't run it again.
        controller.pause();
        controller.resume();
        idle(1000);
        assertEquals(1, timer.completions);

        // Run out while not in the foreground: the completion waits for the resume.
        Recorder late = new Recorder();
        controller.pause();
        // Started while the activity is paused, with 500 ms to run.
        activity.startActivityForegroundTimer(500, 500, late);
        idle(1000);
        assertEquals(0, late.completions);
        controller.resume();
        // No looper idling is needed here: the resume itself delivers the held completion.
        assertEquals(1, late.completions);
    }

    @Test
    public void independentTimerKeepsRunningWhilePaused() {
        Recorder waiting = new Recorder();
        // With true, ticks keep firing while paused, here one at 500 ms, but the completion at
        // 1000 ms is held until the resume.
        activity.startActivityStateIndependentTimer(1000, 500, true, waiting);
        controller.pause();
        idle(500);
        assertEquals(1, waiting.ticks);
        idle(500);
        assertEquals(0, waiting.completions);
        controller.resume();
        assertEquals(1, waiting.completions);

        Recorder notWaiting = new Recorder();
        // With false, the completion fires at 1000 ms while still paused, and the resume does not
        // fire it again.
        activity.startActivityStateIndependentTimer(1000, 500, false, notWaiting);
        controller.pause();
        idle(1000);
        assertEquals(1, notWaiting.completions);
        controller.resume();
        idle(1000);
        assertEquals(1, notWaiting.completions);

        // One started while paused leaves the paused foreground timer to go on at the resume.
        Recorder foreground = new Recorder();
        activity.startActivityForegroundTimer(1000, 500, foreground);
        controller.pause();
        // Starting an independent timer while paused must leave the paused foreground timer in
        // place. Paused right after it started, that timer still has its full 1000 ms, so it
        // completes 1000 ms after the resume.
        activity.startActivityStateIndependentTimer(5000, 5000, false, new Recorder());
        controller.resume();
        idle(1000);
        assertEquals(1, foreground.completions);
    }
}
