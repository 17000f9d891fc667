/*
 * Checks how the last watched video of a course is kept in preferences: an empty or null course id
 * stores nothing and reads back as an empty string, and saving a null video id over a stored one
 * makes it read back as empty as well.
 */
package com.tornetra.net.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tornetra.net.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesManagerTest {

    @Test
    public void emptyIdsStoreNothingAndReadAsEmpty() {
        SharedPreferencesManager preferences = new SharedPreferencesManager(App.getInstance());

        preferences.saveLastWatchedVideoOfACourse("", "vid-a");
        preferences.saveLastWatchedVideoOfACourse(null, "vid-a");
        // An empty id appended to the key prefix would give this bare key, so its absence shows
        // that neither the empty nor the null save wrote anything.
        assertNull(preferences.getString("last_watched_video_of_", null));
        assertEquals("", preferences.getLastWatchedVideoYouTubeIdOfACourse(""));
        assertEquals("", preferences.getLastWatchedVideoYouTubeIdOfACourse(null));

        assertEquals("", preferences.getLastWatchedVideoYouTubeIdOfACourse("7"));
        preferences.saveLastWatchedVideoOfACourse("7", "vid-a");
        assertEquals("vid-a", preferences.getLastWatchedVideoYouTubeIdOfACourse("7"));
        preferences.saveLastWatchedVideoOfACourse("7", null);
        assertEquals("", preferences.getLastWatchedVideoYouTubeIdOfACourse("7"));
    }
}
