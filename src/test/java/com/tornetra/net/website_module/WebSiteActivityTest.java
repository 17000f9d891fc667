/*
 * Robolectric tests for the web screen opened from a link. launch goes through the app's own path:
 * a bare opener Activity calls ActivityStarters.startExternalLink, the recorded intent is checked
 * to target WebSiteActivity, and the screen is built from that intent. Robolectric runs no web
 * engine, so the tests reach the WebViewClient, WebChromeClient and DownloadListener the activity
 * registered through shadows, then idle the looper and check visibilities, started intents,
 * toasts, dialogs and the DownloadManager shadow.
 */
package com.tornetra.net.website_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornetra.net.R;
import com.tornetra.net.commons.utils.ActivityStarters;
import com.tornetra.net.home_module.views.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebSiteActivityTest {

    /**
     * Compared exactly with the WebView's last loaded URL, so the activity must load the link as
     * passed, unchanged.
     */
    private static final String URL = "https://learning.example/course/java/";

    @Before
    public void setUp() {
        // ShadowDownloadManager keeps its requests in static state across tests, and clearing it
        // keeps the one-request count in the download test exact.
        ShadowDownloadManager.reset();
        // Every test starts with external storage mounted, because the download test expects the
        // enqueued request to have a destination file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Opens the screen as the drawer does, through ActivityStarters.startExternalLink. */
    static WebSiteActivity launch(String url) {
        // The opener is a fully set-up plain Activity, so startExternalLink gets a live context,
        // and its shadow records the start without launching anything.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStarters.startExternalLink(opener, url, false);
        // getNextStartedActivity takes the intent off the shadow's queue, and the assert fails if
        // the link went anywhere but WebSiteActivity.
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent makes the screen read the URL as it would in the app,
        // and setup runs create, start and resume.
        WebSiteActivity activity = Robolectric.buildActivity(WebSiteActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the main-looper tasks due within the next 100 ms of fake time, so that view
        // updates posted by a simulated callback are applied before asserting.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void loadsTheUrlWithProgressThenShowsThePage() {
        WebSiteActivity activity = launch(URL);
        WebView webView = webView(activity);
        ProgressBar progress = activity.findViewById(R.id.progressWheel_websiteLoading);
        TextView percentage = activity.findViewById(R.id.textView_progressPercentage);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // The page is driven by hand: onPageStarted puts the screen into its loading state, and a
        // progress of 40 must appear as the text "40%".
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, URL, null);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        idle();
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, percentage.getVisibility());
        assertEquals("40%", percentage.getText().toString());

        client.onPageFinished(webView, URL);
        idle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, percentage.getVisibility());
        // The page, not the button bar below it, takes most of the window (the measured height:
        // without a real web engine the web view's frame is never set).
        assertTrue(webView.getMeasuredHeight() > activity.getWindow().getDecorView().getHeight() / 2);
    }

    @Test
    public void barButtonsGoBackHomeToTheErrorPageAndShare() {
        WebSiteActivity activity = launch(URL);
        WebView webView = webView(activity);
        ShadowActivity shadowActivity = shadowOf(activity);
        // This page differs from the launch URL, so the share text proves that sharing uses the
        // page currently shown.
        String page = "https://learning.example/course/java/chapter-2";
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        idle();

        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND carrying the fixed prefix
        // plus the current page.
        activity.findViewById(R.id.layout_shareButton).performClick();
        Intent chooser = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Watch this course: " + page, share.getStringExtra(Intent.EXTRA_TEXT));

        // The error button loads a page whose URL ends in /error-in-playing-video, and the web
        // view is hidden again afterwards.
        activity.findViewById(R.id.layout_errorButton).performClick();
        idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/error-in-playing-video"));
        assertEquals(View.GONE, webView.getVisibility());

        // Back in the bar is the activity's back: the page's history first, then the screen.
        View back = activity.findViewById(R.id.layout_backButton);
        assertEquals(View.VISIBLE, back.getVisibility());
        // When history exists, back calls goBack once and leaves the screen open; when it doesn't,
        // the same click finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        back.performClick();
        assertTrue(activity.isFinishing());

        // A second screen is launched because the first is already finishing; Home starts
        // HomeActivity and finishes this screen.
        WebSiteActivity other = launch(URL);
        other.findViewById(R.id.layout_homeButton).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    @Test
    public void aPageDownloadAsksPermissionThenConfirmsAndEnqueues() {
        WebSiteActivity activity = launch(URL);
        WebView webView = webView(activity);
        String file = "https://files.learning.example/notes/chapter-1.pdf";

        // Without the storage permission it is asked for, and a denial tells the user.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // onDownloadStart receives the file URL, a user agent, an empty content disposition, the
        // MIME type and a length of 10.
        shadowOf(webView).getDownloadListener().onDownloadStart(file, "TestAgent/1.0", "", "application/pdf", 10);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric records the permission request but shows nothing, so the denial is delivered
        // by hand with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Could not download the file.", ShadowToast.getTextOfLatestToast());
        // A denial ends the flow with a toast, and the confirmation dialog never opens.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With it, the confirmation opens and Yes hands the file to DownloadManager.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(webView).getDownloadListener().onDownloadStart(file, "TestAgent/1.0", "", "application/pdf", 10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button_two is the Yes button, and clicking it closes the dialog and enqueues the one
        // download.
        dialog.findViewById(R.id.button_two).performClick();
        idle();
        assertFalse(dialog.isShowing());
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request enqueued = shadowOf(dm).getRequest(0);
        assertEquals(Uri.parse(file), shadowOf(enqueued).getUri());
        // The destination file is named after the URL's last path segment, chapter-1.pdf, and the
        // user agent from onDownloadStart travels as a request header.
        assertEquals("chapter-1.pdf", shadowOf(enqueued).getDestination().getLastPathSegment());
        assertTrue(shadowOf(enqueued).getRequestHeaders().toString().contains("TestAgent/1.0"));
    }
}
