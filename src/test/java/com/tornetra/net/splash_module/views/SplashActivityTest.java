/*
 * Robolectric tests of the splash screen: it fetches the remote config, stores the published ad
 * JSON and latest version code in StaticData, then opens home after a second. It stops instead at
 * a no-network or not-updated state shown in layout_error. Config values come from the file named
 * by the remoteconfig.published property, which publish() writes. StaticData is set to defaults
 * before each test, and again afterwards, when an empty config is also published and activated.
 */
package com.tornetra.net.splash_module.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tornetra.net.R;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.models.AdItem;
import com.tornetra.net.home_module.views.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startFromTheDefaults() {
        StaticData.advertisementInfoJsonArray = "[]";
        StaticData.adItems = new AdItem[0];
        StaticData.appLatestVersion = 10_100L;
    }

    /** The stand-in keeps what it activated for the sandbox: activate an empty config, as StaticData. */
    @After
    public void unpublish() throws Exception {
        // With no lines, publish() writes an empty file.
        publish();
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        System.clearProperty("remoteconfig.published");
        // Run again so values applied by the test do not carry into the next.
        startFromTheDefaults();
    }

    @Test
    public void withoutNetworkItWaitsForARetryThenAppliesTheConfigAndOpensHome() throws Exception {
        // One ad and latest version 10099, which the second test shows does not block the way
        // home, so only the network stands in the way.
        publish("advertise_data=[{\"id\": \"a1\", \"image_url\": \"http://127.0.0.1:9/a1.png\","
                        + " \"millis_to_show\": 4000, \"target_url\": \"https://sponsor.example/a1\"}]",
                "latest_version_code=10099");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity splash = launch();
        // Children 2 and 3 of layout_error are the message and button.
        assertEquals(app.getString(R.string.error_no_network), text(splash, 2));
        assertEquals(app.getString(R.string.refresh), text(splash, 3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's texts sit in the first child of its scroll view; child 1 of that is the
        // body.
        ViewGroup dialogTexts = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.nestedScrollView)).getChildAt(0);
        assertEquals(app.getString(R.string.connect_to_internet), ((TextView) dialogTexts.getChildAt(1)).getText().toString());

        // Still offline: the retry asks again.
        dialog.findViewById(R.id.button_one).performClick();
        // Idles long enough for the retry's check to run and show its dialog.
        idle(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        // A new dialog replaced the closed one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back online for the next retry.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_one).performClick();
        // Only work that is already due runs, so the config is applied with no time passing.
        idle(Duration.ZERO);
        AdItem[] ads = StaticData.adItems;
        assertEquals(1, ads.length);
        assertEquals("http://127.0.0.1:9/a1.png", ads[0].imageUrl);
        assertEquals(4000, ads[0].millisToShow);
        // The JSON keys image_url, millis_to_show and target_url land in imageUrl, millisToShow
        // and urlToOpenOnClick.
        assertEquals("https://sponsor.example/a1", ads[0].urlToOpenOnClick);
        assertEquals(10099, StaticData.appLatestVersion);
        // The logo stays a second before the home screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLatestVersionAboveTheAppsStopsAtNotUpdatedWhoseButtonGoesToTheStore() throws Exception {
        // 10100 is not above the app's version, so this launch goes home.
        publish("latest_version_code=10100");
        Activity upToDate = launch();
        // 3 s covers the one-second wait before home.
        idle(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(upToDate).getNextStartedActivity().getComponent().getClassName());

        // One above the previous value, so this launch stops at the not-updated state.
        publish("latest_version_code=10101");
        Activity splash = launch();
        idle(Duration.ofSeconds(3));
        assertEquals(10101, StaticData.appLatestVersion);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(app.getString(R.string.error_not_updated), text(splash, 2));
        assertEquals(app.getString(R.string.update), text(splash, 3));

        refreshLayout(splash).getChildAt(3).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.tornetra.net", store.getDataString());
        assertFalse(splash.isFinishing());
    }

    private void publish(String... lines) throws Exception {
        File config = folder.newFile();
        // Lines are joined one per line as key=value, and each call uses a new file, so the latest
        // publish wins.
        Files.write(config.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.published", config.getPath());
    }

    private Activity launch() {
        // Starts the splash with the package's launcher intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The refresh layout: progress, icon, message, button. */
    private static ViewGroup refreshLayout(Activity splash) {
        return splash.findViewById(R.id.layout_error);
    }

    /** The text of the refresh layout's child at index, when it shows. */
    private static String text(Activity splash, int index) {
        View view = refreshLayout(splash).getChildAt(index);
        // Null when the child is hidden.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }
}
