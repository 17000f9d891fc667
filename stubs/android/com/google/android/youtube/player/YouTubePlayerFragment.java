/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerFragment, which no registry serves.
 * Like the real one it is a framework (android.app) Fragment and a player Provider. Its view is a
 * placeholder: a dark FrameLayout with a TextView showing the loaded video id. initialize() reports
 * success with a LocalYouTubePlayer once the fragment's view exists, posted to the main thread as
 * the real asynchronous initialization would be. Where the real API fails because the YouTube
 * app's service is missing, disabled or outdated, the stand-in fails when the Java system property
 * "youtube.initialization.result" names a YouTubeInitializationResult other than SUCCESS: that
 * result then goes to onInitializationFailure instead. Unset, initialization succeeds.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private static final String INITIALIZATION_RESULT_PROPERTY = "youtube.initialization.result";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable initialization = this::completeInitialization;

    private YouTubePlayer.OnInitializedListener pendingListener;
    private LocalYouTubePlayer player;
    private TextView label;
    private boolean destroyed;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        // Any non-empty key is accepted; the real API checks it with the service and can fail with
        // DEVELOPER_KEY_INVALID.
        pendingListener = listener;
        if (label != null) {
            scheduleInitialization();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        label = new TextView(inflater.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (player != null && !player.isReleased()) {
            player.attachLabel(label);
        }
        if (pendingListener != null) {
            scheduleInitialization();
        }
        return frame;
    }

    @Override
    public void onDestroyView() {
        if (player != null && !player.isReleased()) {
            player.attachLabel(null);
        }
        label = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(initialization);
        pendingListener = null;
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private void scheduleInitialization() {
        handler.removeCallbacks(initialization);
        handler.post(initialization);
    }

    private void completeInitialization() {
        YouTubePlayer.OnInitializedListener listener = pendingListener;
        pendingListener = null;
        if (listener == null || destroyed) {
            return;
        }
        YouTubeInitializationResult result = YouTubeInitializationResult.valueOf(
                System.getProperty(INITIALIZATION_RESULT_PROPERTY, YouTubeInitializationResult.SUCCESS.name()));
        if (result != YouTubeInitializationResult.SUCCESS) {
            listener.onInitializationFailure(this, result);
            return;
        }
        if (player == null || player.isReleased()) {
            player = new LocalYouTubePlayer(handler);
        }
        player.attachLabel(label);
        // wasRestored is always false here; the real fragment passes true when it restores a
        // player from saved state.
        listener.onInitializationSuccess(this, player, false);
    }
}
