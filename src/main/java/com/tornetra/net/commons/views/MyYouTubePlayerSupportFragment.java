/*
 * Wraps the YouTube Android Player API fragment. onCreate starts asynchronous initialization with
 * this fragment as the callback, and onInitializationSuccess stores the player, sets custom-layout
 * fullscreen and loads any video id set earlier. setVideoId works before or after initialization
 * because the id and start position are kept in fields, and playVideo loads only once a player
 * exists. Player errors, video end and initialization results go to an optional
 * MyGoogleYouTubePlayerListener, and playback is paused in onPause and onStop.
 */
package com.tornetra.net.commons.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.tornetra.net.commons.listeners.DefaultYouTubePlayerStateChangeListener;
import com.tornetra.net.commons.listeners.MyGoogleYouTubePlayerListener;
import com.velvonia.notificationtechnology.utils.MyLogger;

public class MyYouTubePlayerSupportFragment extends YouTubePlayerFragment implements
        YouTubePlayer.OnInitializedListener {

    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    private static final String TAG_FRAGMENT = "[MyYouTubePlayerSupportFragment] ";
    private Context context;
    private YouTubePlayer player;

    private MyGoogleYouTubePlayerListener myGoogleYouTubePlayerListener = null;

    private String videoId = "";
    private int videoStartPosition = 0;
    /**
     * Last fullscreen state, from the player's fullscreen listener or from setFullscreen and
     * windowedPlayer. It is never read back from the player itself.
     */
    private boolean fullscreen = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until onInitializationSuccess runs, player stays null, so earlier calls only update
        // fields.
        initialize(YOUTUBE_API_KEY, this);
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Any exception from pause is logged and swallowed so that super.onPause still runs.
            try {
                player.pause();
            } catch (Exception e) {
                MyLogger.e(e);
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (player != null) {
            try {
                player.pause();
            } catch (Exception e) {
                MyLogger.e(e);
            }
        }
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        this.player = player;

        // With this flag the host handles the layout change on fullscreen toggles, and the
        // fullscreen listener below reports each change.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        MyLogger.d(TAG_FRAGMENT + "Initialization success! restored = " + restored + ", videoId = " + videoId);

        // A restored player resumes its own previous video, so loading again would restart it.
        // Otherwise an id stored before initialization is loaded here with its start position.
        if (!restored && !TextUtils.isEmpty(videoId))
            playVideo(videoId, videoStartPosition);

        player.setPlayerStateChangeListener(new DefaultYouTubePlayerStateChangeListener() {

            @Override
            public void onVideoStarted() {
                MyLogger.d(TAG_FRAGMENT + "Google YouTube player video started... [duration = " + player.getDurationMillis() + "]");
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
                MyLogger.e(TAG_FRAGMENT + "Google YouTube Player stateChangeListener onError() errorReason.name: "
                        + errorReason.name());

                if (myGoogleYouTubePlayerListener != null) {
                    myGoogleYouTubePlayerListener.onGoogleYouTubePlayerStateChangeError(errorReason);
                }
            }

            @Override
            public void onVideoEnded() {
                super.onVideoEnded();
                if (myGoogleYouTubePlayerListener != null)
                    myGoogleYouTubePlayerListener.onGoogleYouTubePlayerVideoEnded();
            }
        });

        player.setOnFullscreenListener((fullscreen) -> {
            MyLogger.d(TAG_FRAGMENT + "FullscreenListener fired. fullscreen = " + fullscreen);
            // Keeps the field in step when fullscreen is toggled from the player's own controls.
            this.fullscreen = fullscreen;
        });

        if (myGoogleYouTubePlayerListener != null)
            myGoogleYouTubePlayerListener.onGoogleYouTubePlayerInitializationSuccessListener(player);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (myGoogleYouTubePlayerListener != null) {
            myGoogleYouTubePlayerListener.onGoogleYouTubePlayerInitializationFailureError(errorReason);
        }
        // Releases the player only if an earlier success had set it, because destroyPlayer does
        // nothing while player is null.
        destroyPlayer();
    }

    public YouTubePlayer getPlayer() {
        return player;
    }

    public void setMyGoogleYouTubePlayerListener(MyGoogleYouTubePlayerListener listener) {
        this.myGoogleYouTubePlayerListener = listener;
    }

    // Loads the video only if the id differs from the current one.
    public void setVideoId(String videoId, int videoStartPosition) {
        // Calling setVideoId("abc", 30) and then setVideoId("abc", 0) loads once, since the same
        // id with a new position is ignored, and a null id is ignored too.
        if (videoId != null && !videoId.equals(this.videoId)) {
            MyLogger.d(TAG_FRAGMENT + "YouTube video id : %s", videoId);

            this.videoId = videoId;
            this.videoStartPosition = videoStartPosition;

            // If the player is not ready yet, nothing loads here and onInitializationSuccess loads
            // the stored id later.
            playVideo(videoId, videoStartPosition);
        }
    }

    public String getVideoId() {
        return this.videoId;
    }

    public int getVideoStartPosition() {
        return this.videoStartPosition;
    }

    public void destroyPlayer() {
        if (player != null) {
            try {
                MyLogger.d(TAG_FRAGMENT + "Google YouTube player is being released...");
                player.release();
                MyLogger.d(TAG_FRAGMENT + "Google YouTube player released!");
                // The reference is cleared only after release returns; if release throws, player
                // keeps its value.
                player = null;
            } catch (Exception e) {
                MyLogger.e(e);
            }
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // With no player only the field changes.
        if (player != null)
            player.setFullscreen(fullscreen);
    }

    public void windowedPlayer() {
        fullscreen = false;
        if (player != null)
            player.setFullscreen(false);
    }

    private void playVideo(String videoId, int videoStartPosition) {
        if (player != null)
            player.loadVideo(videoId, videoStartPosition);
    }

    public void pauseVideo() {
        if (player != null) {
            // Pausing is attempted only while a video is playing, and a failure is logged with its
            // message.
            if (player.isPlaying()) {
                try {
                    player.pause();
                } catch (Exception e) {
                    MyLogger.e(TAG_FRAGMENT + e.getMessage(), e);
                }
            }
        }
    }
}
