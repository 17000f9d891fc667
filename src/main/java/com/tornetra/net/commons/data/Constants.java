/*
 * Holds app-wide constant values: site and social URLs, text markers and separators, intent extra
 * keys, a preference-key prefix, network and content error codes, Firebase Remote Config keys and
 * fetch interval, numbered startup steps, and the video seek step. App reads
 * FIREBASE_REMOTE_CONFIG_FETCH_VALIDITY_SECONDS when it sets up Remote Config.
 */
package com.tornetra.net.commons.data;

import java.util.concurrent.TimeUnit;

public class Constants {

    public static final String DOMAIN = "learning.example";
    public static final String LIVE_CHANNEL_URL = "https://www.youtube.com/ExampleChannelLive/";
    public static final String MAIN_CHANNEL_URL = "https://www.youtube.com/ExampleChannel/";
    public static final String JOIN_URL = "https://learning.example/join/";
    public static final String COURSE_SITE_URL_WEB = "https://learning.example/course/";
    public static final String COURSE_SITE_URL_APP = "https://learning.example/course/app/";
    public static final String ERROR_URL = "https://learning.example/error-in-playing-video";
    public static final String INVITE_URL = "https://learning.example/invite-us/";
    public static final String BLOG_URL = "https://blog.learning.example/";
    public static final String TEAM_URL = "https://learning.example/team/";
    public static final String WHY_ITECH_SCHOOL_URL = "https://learning.example/why";
    public static final String CONTACT_URL = "https://learning.example/contact/";
    public static final String SPONSOR_URL = "https://learning.example/sponsored-by";

    /**
     * Each base ends in "/" or "=", so an identifier can be appended directly to it.
     */
    public static final String FACEBOOK_PAGE_BASE_URL_WEB = "https://www.facebook.com/";
    public static final String FACEBOOK_PAGE_BASE_URL_APP = "fb://page/";
    public static final String FACEBOOK_GROUP_BASE_URL_WEB = "https://www.facebook.com/groups/";
    public static final String FACEBOOK_GROUP_BASE_URL_APP = "fb://group/";
    public static final String YOUTUBE_VIDEO_BASE_URL = "https://www.youtube.com/watch?v=";

    public static final String IMPORTANT_NOTE_OR_FILE_MARK = "@***";
    /**
     * The two separators share no characters, so splitting on one cannot cut through the other.
     */
    public static final String FILE_SEPARATOR = "&&";
    public static final String FILE_PARTS_SEPARATOR = "@@";
    /**
     * A String rather than a number, so it is used by concatenation, not arithmetic.
     */
    public static final String DOWNLOAD_REQUEST_CODE_PREFIX = "101";

    public static final String EXTRAS_WEBSITE_URL = "EXTRAS_WEBSITE_URL";
    public static final String EXTRAS_COURSE_TITLE = "EXTRAS_COURSE_TITLE";
    public static final String EXTRAS_COURSE_SLUG = "EXTRAS_COURSE_SLUG";
    public static final String EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID";
    public static final String EXTRAS_VIDEO_ID = "EXTRAS_VIDEO_ID";
    public static final String EXTRAS_VIDEO_YOUTUBE_ID = "EXTRAS_VIDEO_YOUTUBE_ID";

    /**
     * Prefix of a SharedPreferences key; the trailing underscore lets a suffix be appended
     * directly.
     */
    public static final String SHARED_PREF_COURSE_LAST_WATCHED_VIDEO_PREFIX = "last_watched_video_of_";
    public static final String REFRESH_CHAPTERS = "refresh";


    // Network errors
    public static final int ERROR_NETWORK_REQUEST_FAILED = -1;
    /**
     * Network error codes run -1, -2, -3, all negative and distinct from the content error codes
     * below.
     */
    public static final int ERROR_NO_NETWORK = -2;
    public static final int ERROR_NOT_UPDATED = -3;


    // Firebase Remote Configuration
    public static final String FIREBASE_RC_ADVERTISE_DATA = "advertise_data";
    public static final String FIREBASE_RC_APP_LATEST_VERSION_CODE = "latest_version_code";
    /**
     * TimeUnit.HOURS.toSeconds(6) = 21600 seconds.
     */
    public static final long FIREBASE_REMOTE_CONFIG_FETCH_VALIDITY_SECONDS = TimeUnit.HOURS.toSeconds(6);


    // Startup steps
    public static final int STEP_CHECK_INTERNET = 1;
    /**
     * Startup steps are numbered 1 to 4 in the order they are declared.
     */
    public static final int STEP_PULL_FIREBASE_RC_AND_CHECK_APP_LATEST_VERSION = 2;
    public static final int STEP_UPDATE_APP = 3;
    public static final int STEP_GO_NEXT_ACTIVITY = 4;


    // Forward/backward seek step for YouTube videos
    public static final int YOUTUBE_FORWARD_BACKWARD_SEEK_MILLIS = 10_000;

    // Content errors
    public static final int ERROR_NO_CONTENT = 0;
    /**
     * These evaluate to 2147483646 and 2147483647, the top of the int range, and sit apart from
     * ERROR_NO_CONTENT (0) and the negative network codes.
     */
    public static final int ERROR_UNKNOWN = Integer.MAX_VALUE - 1;
    public static final int ERROR_CONTENT_LOADING = Integer.MAX_VALUE;
}
