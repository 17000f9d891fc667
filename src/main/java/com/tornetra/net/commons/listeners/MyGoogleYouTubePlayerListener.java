/*
 * Declares the callbacks a Google YouTube player host implements: playback errors, video end, and
 * initialization success or failure with its result.
 */
package com.tornetra.net.commons.listeners;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public interface MyGoogleYouTubePlayerListener {
    void onGoogleYouTubePlayerStateChangeError(YouTubePlayer.ErrorReason errorReason);

    void onGoogleYouTubePlayerVideoEnded();

    void onGoogleYouTubePlayerInitializationSuccessListener(YouTubePlayer youTubePlayer);

    void onGoogleYouTubePlayerInitializationFailureError(YouTubeInitializationResult youTubeInitializationResult);
}
