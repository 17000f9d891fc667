package com.tornetra.net.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tornetra.net.commons.data.Constants;

/************************************************
 * This class does not use any encryption techniques.
 * Do not use this class to manage important information.
 * This class is used to save less sensitive information.
 ************************************************/

public class SharedPreferencesManager {

    /**
     * One handle to the file named in the constructor; every key below lives in that single shared
     * namespace.
     */
    private SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences("tornetra_sharedpref", Context.MODE_PRIVATE);
    }

    private void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    //===========================================
    // 1. Save last watched video (of every course) youTubeId, which can be used to start the course from that point later!
    //===========================================

    public void saveLastWatchedVideoOfACourse(String courseDriveId, String youTubeId) {
        // A null or empty course id would collapse every such course onto the key
        // "last_watched_video_of_" alone, so nothing is stored.
        if (TextUtils.isEmpty(courseDriveId))
            return;

        // Store an empty string instead of null.
        if (youTubeId == null)
            youTubeId = "";

        saveString(Constants.SHARED_PREF_COURSE_LAST_WATCHED_VIDEO_PREFIX + courseDriveId, youTubeId);
    }

    /**
     * Never returns null: an empty id, a missing key or a stored null all come back as "".
     */
    public String getLastWatchedVideoYouTubeIdOfACourse(String courseDriveId) {
        if (TextUtils.isEmpty(courseDriveId))
            return "";

        String lastYouTubeVideoId = getString(Constants.SHARED_PREF_COURSE_LAST_WATCHED_VIDEO_PREFIX + courseDriveId, "");
        if (lastYouTubeVideoId == null)
            lastYouTubeVideoId = "";

        return lastYouTubeVideoId;
    }
}
