/*
 * Application subclass that sets up process-wide resources once, in onCreate: the ObjectBox store,
 * a Bengali typeface, Firebase Remote Config settings and defaults, and the NotiNoti notification
 * library. A static instance plus getters let other code reach the store and the typeface without
 * a Context. These values are null until onCreate has run. When the device token changes, every
 * stored TopicItem subscription record is deleted.
 */
package com.tornetra.net.app;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.multidex.MultiDexApplication;

import com.velvonia.notificationtechnology.NotiNoti;
import com.velvonia.notificationtechnology.listeners.OnDeviceTokenChangeListener;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tornetra.net.MyObjectBox;
import com.tornetra.net.R;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.notification_module.models.TopicItem;
import com.tornetra.net.splash_module.views.SplashActivity;

import io.objectbox.BoxStore;

public class App extends MultiDexApplication {

    /**
     * Set at the start of onCreate; getInstance() returns null before that point.
     */
    private static App instance;
    private BoxStore boxStore;
    private FirebaseRemoteConfig mFirebaseRemoteConfig = null;
    private Typeface bengaliFontTypeface;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // androidContext lets ObjectBox place its database files in the app's storage; the store
        // built here is the one getBoxStore() returns.
        boxStore = MyObjectBox.builder().androidContext(this).build();
        bengaliFontTypeface = ResourcesCompat.getFont(this, R.font.solaiman_lipi);
        initFirebaseRemoteConfig();
        initNotiNoti();
    }


    public static App getInstance() {
        return instance;
    }


    public Typeface getBengaliFontTypeface() {
        return bengaliFontTypeface;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }


    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched config values are treated as fresh for at least 21600 seconds (6 hours, from
        // Constants), and a single fetch gives up after 10 seconds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(Constants.FIREBASE_REMOTE_CONFIG_FETCH_VALIDITY_SECONDS)
                .setFetchTimeoutInSeconds(10)
                .build();
        // Both calls are asynchronous, and the Tasks they return are not awaited here.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }


    private void initNotiNoti() {
        // Configures notification channel, launcher activity, strings, style, icons and color
        // before the library starts. The offline store time is 24 * 30 = 720 hours.
        NotiNoti.getSettingsRepository(getApplicationContext())
                .setNotificationChannelId("app_channel_id")
                .setNotificationChannelName("app_channel")

                .setLauncherActivityFullName(SplashActivity.class.getName())
                .setActivityToolbarTitleStringRes(R.string.title_notification)
                .setNotiListActivityToolbarSubtitleStringRes(R.string.title_notification_count)
                .setNoNotiFoundStringRes(R.string.error_no_saved_notification)
                .setNewNotiStringRes(R.string._new)
                .setNotiListActivityStyleRes(R.style.AppThemeNotification)

                .setNotiSmallIconRasterDrawableRes(R.mipmap.ic_logo)
                .setNotiLargeIconRasterDrawableRes(R.mipmap.ic_logo)
                .setNotiListItemDefaultThumbnailDrawableRes(R.mipmap.ic_logo)
                .setNotiColorInt(ContextCompat.getColor(this, R.color.colorPrimary))

                .setCloudMessageOfflineStoreTimeHour(24 * 30);

        NotiNoti.setOnDeviceTokenChangeListener(new OnDeviceTokenChangeListener() {
            @Override
            public void onChanged(String previousDeviceToken, String currentDeviceToken) {
                // Clears only when a non-null token appears for the first time or differs from the
                // previous one. For example, null to "a" clears, "a" to "b" clears, while "a" to
                // "a" or "a" to null leaves the records alone.
                if ((previousDeviceToken == null && currentDeviceToken != null)
                        || (previousDeviceToken != null && currentDeviceToken != null && !previousDeviceToken.equals(currentDeviceToken))) {
                    // Deletes every TopicItem row, so no topic saved as checked survives a token
                    // change.
                    App.this.getBoxStore().boxFor(TopicItem.class).removeAll();
                    MyLogger.d("All subscribed topics are removed.");
                }
            }
        });


        // Called last, so the settings and the token listener are already in place when the
        // library starts.
        NotiNoti.shuruKoro(this);
    }

}
