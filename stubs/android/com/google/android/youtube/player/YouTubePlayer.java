/*
 * Stand-in for the YouTube Android Player API, which no registry serves and whose player is a
 * renderer backed by the YouTube app's service. This keeps the API's shape for the members the
 * app calls; the player behind it (LocalYouTubePlayer) keeps a video id and a playback clock.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** The hosting app lays out the player itself when fullscreen changes. */
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

    /** Frees the player; any later call other than release() throws IllegalStateException. */
    void release();

    /** Loads the video without starting playback. */
    void cueVideo(String videoId);

    void cueVideo(String videoId, int timeMillis);

    /** Loads the video and starts playing it. */
    void loadVideo(String videoId);

    void loadVideo(String videoId, int timeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliSeconds);

    void seekRelativeMillis(int milliSeconds);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void addFullscreenControlFlag(int controlFlag);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        /** Never called here: the stand-in plays no ads. */
        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Only DEFAULT here; the real enum also has MINIMAL and CHROMELESS.
     */
    enum PlayerStyle {
        DEFAULT
    }

    /**
     * The real enum holds many more reasons.
     */
    enum ErrorReason {
        /** Reported for a blank video id. */
        NOT_PLAYABLE,
        /** Never reported here: there is no player service to lose. */
        UNEXPECTED_SERVICE_DISCONNECTION
    }
}
