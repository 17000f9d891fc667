package com.velvonia.notificationtechnology.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.velvonia.notificationtechnology.utils.MyLogger;

/**
 * Settings of the library. The app sets them (each setter returns this, so calls chain) before
 * NotiNoti.shuruKoro; a resource id or color of 0 means unset. Only the device token is stored:
 * it is loaded when the object is created and written by saveUtilData.
 */
public class MyCloudMessageSettingsRepository {

    private static final String PREFERENCES_NAME = "noti_noti_util_data";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static final String DEFAULT_NOTIFICATION_CHANNEL_ID = "noti_noti_channel";
    private static final String DEFAULT_NOTIFICATION_CHANNEL_NAME = "Notifications";
    private static final int DEFAULT_CLOUD_MESSAGE_OFFLINE_STORE_TIME_HOUR = 24 * 7;

    private final SharedPreferences sharedPreferences;

    private String notificationChannelId = DEFAULT_NOTIFICATION_CHANNEL_ID;
    private String notificationChannelName = DEFAULT_NOTIFICATION_CHANNEL_NAME;
    private String launcherActivityFullName;

    private int activityToolbarTitleStringRes;
    private int notiListActivityToolbarSubtitleStringRes;
    private int noNotiFoundStringRes;
    private int newNotiStringRes;
    private int notiListActivityStyleRes;

    private int notiSmallIconRasterDrawableRes;
    private int notiSmallIconVectorDrawableRes;
    private int notiLargeIconRasterDrawableRes;
    private int notiListItemDefaultThumbnailDrawableRes;
    private int notiColorInt;

    private int cloudMessageOfflineStoreTimeHour = DEFAULT_CLOUD_MESSAGE_OFFLINE_STORE_TIME_HOUR;

    // Written by the messaging service's thread and read on the main thread.
    private volatile String deviceToken;

    /**
     * Use NotiNoti.getSettingsRepository, which keeps one object per process.
     */
    public MyCloudMessageSettingsRepository(@NonNull Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        deviceToken = sharedPreferences.getString(KEY_DEVICE_TOKEN, null);
    }

    /**
     * Writes the device token to storage, so that it survives restarts. Returns whether the write
     * succeeded.
     */
    public synchronized boolean saveUtilData() {
        boolean saved = sharedPreferences.edit().putString(KEY_DEVICE_TOKEN, deviceToken).commit();
        if (!saved) {
            MyLogger.e("Saving the device token failed.");
        }
        return saved;
    }

    // Header device token ------------------------------------------------------------------------

    /**
     * The last token Firebase delivered, or null before the first one.
     */
    @Nullable
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Kept in memory only until saveUtilData is called.
     */
    public MyCloudMessageSettingsRepository setDeviceToken(@Nullable String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    // Header notification channel ----------------------------------------------------------------

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public MyCloudMessageSettingsRepository setNotificationChannelId(@NonNull String notificationChannelId) {
        this.notificationChannelId = notificationChannelId;
        return this;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public MyCloudMessageSettingsRepository setNotificationChannelName(@NonNull String notificationChannelName) {
        this.notificationChannelName = notificationChannelName;
        return this;
    }

    // Header launcher activity -------------------------------------------------------------------

    /**
     * Full class name of the activity a posted notification opens. A tap is recognised when this
     * activity is created with the notification's extras.
     */
    @Nullable
    public String getLauncherActivityFullName() {
        return launcherActivityFullName;
    }

    public MyCloudMessageSettingsRepository setLauncherActivityFullName(@Nullable String launcherActivityFullName) {
        this.launcherActivityFullName = launcherActivityFullName;
        return this;
    }

    // Header notification list screen ------------------------------------------------------------

    public int getActivityToolbarTitleStringRes() {
        return activityToolbarTitleStringRes;
    }

    public MyCloudMessageSettingsRepository setActivityToolbarTitleStringRes(@StringRes int activityToolbarTitleStringRes) {
        this.activityToolbarTitleStringRes = activityToolbarTitleStringRes;
        return this;
    }

    /**
     * The string may hold "[$read]" and "[$unread]", which the list screen replaces with counts.
     */
    public int getNotiListActivityToolbarSubtitleStringRes() {
        return notiListActivityToolbarSubtitleStringRes;
    }

    public MyCloudMessageSettingsRepository setNotiListActivityToolbarSubtitleStringRes(@StringRes int notiListActivityToolbarSubtitleStringRes) {
        this.notiListActivityToolbarSubtitleStringRes = notiListActivityToolbarSubtitleStringRes;
        return this;
    }

    public int getNoNotiFoundStringRes() {
        return noNotiFoundStringRes;
    }

    public MyCloudMessageSettingsRepository setNoNotiFoundStringRes(@StringRes int noNotiFoundStringRes) {
        this.noNotiFoundStringRes = noNotiFoundStringRes;
        return this;
    }

    public int getNewNotiStringRes() {
        return newNotiStringRes;
    }

    public MyCloudMessageSettingsRepository setNewNotiStringRes(@StringRes int newNotiStringRes) {
        this.newNotiStringRes = newNotiStringRes;
        return this;
    }

    public int getNotiListActivityStyleRes() {
        return notiListActivityStyleRes;
    }

    public MyCloudMessageSettingsRepository setNotiListActivityStyleRes(@StyleRes int notiListActivityStyleRes) {
        this.notiListActivityStyleRes = notiListActivityStyleRes;
        return this;
    }

    public int getNotiListItemDefaultThumbnailDrawableRes() {
        return notiListItemDefaultThumbnailDrawableRes;
    }

    public MyCloudMessageSettingsRepository setNotiListItemDefaultThumbnailDrawableRes(@DrawableRes int notiListItemDefaultThumbnailDrawableRes) {
        this.notiListItemDefaultThumbnailDrawableRes = notiListItemDefaultThumbnailDrawableRes;
        return this;
    }

    // Header posted notification look ------------------------------------------------------------

    public int getNotiSmallIconRasterDrawableRes() {
        return notiSmallIconRasterDrawableRes;
    }

    public MyCloudMessageSettingsRepository setNotiSmallIconRasterDrawableRes(@DrawableRes int notiSmallIconRasterDrawableRes) {
        this.notiSmallIconRasterDrawableRes = notiSmallIconRasterDrawableRes;
        return this;
    }

    /**
     * No setter is called by the app, so this stays 0 and the raster icon is used.
     */
    public int getNotiSmallIconVectorDrawableRes() {
        return notiSmallIconVectorDrawableRes;
    }

    public int getNotiLargeIconRasterDrawableRes() {
        return notiLargeIconRasterDrawableRes;
    }

    public MyCloudMessageSettingsRepository setNotiLargeIconRasterDrawableRes(@DrawableRes int notiLargeIconRasterDrawableRes) {
        this.notiLargeIconRasterDrawableRes = notiLargeIconRasterDrawableRes;
        return this;
    }

    public int getNotiColorInt() {
        return notiColorInt;
    }

    public MyCloudMessageSettingsRepository setNotiColorInt(@ColorInt int notiColorInt) {
        this.notiColorInt = notiColorInt;
        return this;
    }

    // Header storage -----------------------------------------------------------------------------

    /**
     * Hours a received notification is kept; older ones are deleted when the library starts.
     */
    public int getCloudMessageOfflineStoreTimeHour() {
        return cloudMessageOfflineStoreTimeHour;
    }

    public MyCloudMessageSettingsRepository setCloudMessageOfflineStoreTimeHour(int cloudMessageOfflineStoreTimeHour) {
        this.cloudMessageOfflineStoreTimeHour = cloudMessageOfflineStoreTimeHour;
        return this;
    }
}
