package com.tornetra.net.commons.listeners;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * The player's state listener with empty methods, so a caller overrides only what it needs.
 */
public class DefaultYouTubePlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoEnded() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
    }
}
