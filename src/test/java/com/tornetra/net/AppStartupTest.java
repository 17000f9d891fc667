package com.tornetra.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.tornetra.net.app.App;
import com.tornetra.net.notification_module.models.TopicItem;
import com.tornetra.net.splash_module.views.SplashActivity;
import com.velvonia.notificationtechnology.NotiNoti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void appStartsAndTheLauncherComesUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        // App.onCreate opened the store and started the library with its settings.
        assertTrue(app.getBoxStore().boxFor(TopicItem.class).getAll().isEmpty());
        assertEquals(SplashActivity.class.getName(),
                NotiNoti.getSettingsRepository(app).getLauncherActivityFullName());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.findViewById(R.id.appCompatImageView_logo));
    }
}
