/*
 * Part of the stand-in for the YouTube Android Player API, which no registry serves and whose real
 * player renders video through the YouTube app's service. This player renders nothing: it keeps
 * the loaded video id and a playback position that advances with SystemClock.uptimeMillis() while
 * playing, over a fixed duration, and reports state changes to the listeners as they happen.
 */
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * Unlike the real player, which plays through the YouTube app's service, this one tracks playback
 * as a position anchored at an uptime instant. While playing, currentPosition adds the time
 * elapsed since anchorUptime. startClock posts endOfVideo on the given handler for the moment the
 * fixed duration runs out, so reachEnd runs on that handler's thread. Pause, seek and load
 * re-anchor or cancel that callback.
 */
final class LocalYouTubePlayer implements YouTubePlayer {

    /** Every video is taken to be ten minutes long. */
    static final int DURATION_MILLIS = 10 * 60 * 1000;

    private final Handler handler;
    private final Runnable endOfVideo = this::reachEnd;

    private TextView label;
    private PlayerStateChangeListener stateListener;
    private OnFullscreenListener fullscreenListener;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private int fullscreenControlFlags;
    private boolean fullscreen;
    private boolean released;

    private String videoId;
    private boolean started;
    private boolean playing;
    // position at anchorUptime; while paused it is the current position
    private int positionMillis;
    private long anchorUptime;

    LocalYouTubePlayer(Handler handler) {
        this.handler = handler;
    }

    boolean isReleased() {
        return released;
    }

    /** The placeholder view shows the loaded video id; null detaches it. */
    void attachLabel(TextView label) {
        this.label = label;
        showVideoId();
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        handler.removeCallbacks(endOfVideo);
        playing = false;
        released = true;
        stateListener = null;
        fullscreenListener = null;
        label = null;
    }

    @Override
    public void cueVideo(String videoId) {
        cueVideo(videoId, 0);
    }

    @Override
    public void cueVideo(String videoId, int timeMillis) {
        load(videoId, timeMillis, false);
    }

    @Override
    public void loadVideo(String videoId) {
        loadVideo(videoId, 0);
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        load(videoId, timeMillis, true);
    }

    @Override
    public void play() {
        checkNotReleased();
        if (videoId == null || playing) {
            return;
        }
        if (positionMillis >= DURATION_MILLIS) {
            positionMillis = 0;
        }
        startClock();
        if (!started) {
            started = true;
            if (stateListener != null) {
                stateListener.onVideoStarted();
            }
        }
    }

    @Override
    public void pause() {
        checkNotReleased();
        if (!playing) {
            return;
        }
        positionMillis = currentPosition();
        playing = false;
        handler.removeCallbacks(endOfVideo);
    }

    @Override
    public boolean isPlaying() {
        checkNotReleased();
        return playing;
    }

    @Override
    public void seekToMillis(int milliSeconds) {
        checkNotReleased();
        if (videoId == null) {
            return;
        }
        positionMillis = clamp(milliSeconds);
        if (playing) {
            startClock();
        }
    }

    @Override
    public void seekRelativeMillis(int milliSeconds) {
        checkNotReleased();
        if (videoId == null) {
            return;
        }
        seekToMillis(currentPosition() + milliSeconds);
    }

    @Override
    public int getCurrentTimeMillis() {
        checkNotReleased();
        return currentPosition();
    }

    @Override
    public int getDurationMillis() {
        checkNotReleased();
        return videoId == null ? 0 : DURATION_MILLIS;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen(fullscreen);
        }
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        checkNotReleased();
        fullscreenListener = listener;
    }

    @Override
    public void addFullscreenControlFlag(int controlFlag) {
        checkNotReleased();
        fullscreenControlFlags |= controlFlag;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        checkNotReleased();
        if (style == null) {
            throw new NullPointerException("style");
        }
        this.style = style;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        checkNotReleased();
        stateListener = listener;
    }

    @Override
    public String toString() {
        return "LocalYouTubePlayer{videoId=" + videoId + ", playing=" + playing + ", released=" + released
                + ", fullscreen=" + fullscreen + ", style=" + style + ", flags=" + fullscreenControlFlags + "}";
    }

    /**
     * Listeners hear onLoading and onLoaded, and onVideoStarted when autoplaying, before this call
     * returns, whereas the real player reports them later from its service; here only a null or
     * blank id gives an error.
     */
    private void load(String videoId, int timeMillis, boolean autoplay) {
        checkNotReleased();
        handler.removeCallbacks(endOfVideo);
        playing = false;
        if (videoId == null || videoId.trim().isEmpty()) {
            if (stateListener != null) {
                stateListener.onError(ErrorReason.NOT_PLAYABLE);
            }
            return;
        }
        if (stateListener != null) {
            stateListener.onLoading();
        }
        this.videoId = videoId;
        started = false;
        positionMillis = clamp(timeMillis);
        showVideoId();
        if (stateListener != null) {
            stateListener.onLoaded(videoId);
        }
        if (autoplay) {
            play();
        }
    }

    private void startClock() {
        anchorUptime = SystemClock.uptimeMillis();
        playing = true;
        handler.removeCallbacks(endOfVideo);
        handler.postAtTime(endOfVideo, anchorUptime + (DURATION_MILLIS - positionMillis));
    }

    private int currentPosition() {
        if (!playing) {
            return positionMillis;
        }
        long elapsed = SystemClock.uptimeMillis() - anchorUptime;
        return (int) Math.min(DURATION_MILLIS, positionMillis + elapsed);
    }

    private void reachEnd() {
        if (released || !playing) {
            return;
        }
        positionMillis = DURATION_MILLIS;
        playing = false;
        if (stateListener != null) {
            stateListener.onVideoEnded();
        }
    }

    private static int clamp(int millis) {
        return Math.max(0, Math.min(DURATION_MILLIS, millis));
    }

    private void showVideoId() {
        if (label != null) {
            label.setText(videoId == null ? "" : videoId);
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
