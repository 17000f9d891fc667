package com.tornetra.net.commons.views;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tornetra.net.R;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.listeners.OnSimpleCallbackListener;
import com.tornetra.net.commons.listeners.OnTimerListener;
import com.tornetra.net.commons.utils.DialogUtil;
import com.tornetra.net.utils.Tools;

import java.util.Random;

/**
 * Base activity that adds an optional privacy cover view, network and download-permission helpers,
 * and two Handler timers: one that stops while the activity is paused and one that keeps running.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * foregroundTimerInvalidOrOngoing false means a foreground timer was paused and onResume()
     * should repost it.
     */
    private boolean hideScreenOnPause = false,
            activityInForeground = true,
            independentWaitTillActivityResumes = true,
            foregroundTimerInvalidOrOngoing = true,
            foregroundTimerCompleted = false,
            independentTimerCompleted = false;
    private long foregroundTimerMillisTotal = 0,
            independentTimerMillisTotal = 0,
            foregroundTimerMillisPassed = 0,
            independentTimerMillisPassed = 0,
            foregroundTimerTickDelayMillis = 0,
            independentTimerTickDelayMillis = 0;
    private View topView = null;
    private OnTimerListener onForegroundTimerListener = null, onIndependentTimerListener = null;
    private Handler foregroundTimerHandler = null, independentTimerHandler = null;
    private Runnable foregroundTimerRunnable = null, independentTimerRunnable = null;

    // For handling permission.
    private String downloadUrl = null, userAgent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Destroy timers.
        destroyForegroundTimer();
        // Clears any timer state left on the instance so a fresh create starts with no pending
        // callbacks.
        destroyActivityStateIndependentTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (topView != null)
            topView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityInForeground = true;
        if (topView != null)
            topView.setVisibility(View.GONE);

        // Ongoing foreground timer.
        if (foregroundTimerCompleted) {
            // The timer ran out while the activity was in background: run the completion code now, then destroy.
            if (onForegroundTimerListener != null)
                onForegroundTimerListener.onComplete(foregroundTimerMillisTotal);
            // Completion already fired above; destroying here stops the runnable from being
            // reposted.
            destroyForegroundTimer();
            foregroundTimerCompleted = false;
        } else if (!foregroundTimerInvalidOrOngoing)
            resumeForegroundTimer();

        // Ongoing Activity state independent timer.
        if (independentTimerCompleted) {
            // Run the code, then destroy as this timer was not set to be ignorant of the activity state! It was waiting for the activity to resume at least once after being onPause()d.
            if (onIndependentTimerListener != null)
                onIndependentTimerListener.onComplete(independentTimerMillisTotal);
            // Listener ran above; the flag is cleared after destroy, since destroy does not reset
            // it.
            destroyActivityStateIndependentTimer();
            independentTimerCompleted = false;
        }
    }

    @Override
    protected void onPause() {
        // Cleared before the runnables can fire again, so a timeout reached from here on is
        // deferred to onResume() instead of calling the listener.
        activityInForeground = false;
        if (hideScreenOnPause && topView != null)
            topView.setVisibility(View.VISIBLE);

        // Pause ongoing foreground timer.
        pauseForegroundTimer();
        super.onPause();
    }

    /**
     * Repeats the onPause() work because onStop() can be reached when onPause() state was already
     * changed; pausing twice only removes callbacks again.
     */
    @Override
    protected void onStop() {
        activityInForeground = false;
        if (hideScreenOnPause && topView != null)
            topView.setVisibility(View.VISIBLE);

        // Pause ongoing foreground timer.
        pauseForegroundTimer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityInForeground = false;
        destroyForegroundTimer();
        destroyActivityStateIndependentTimer();
        super.onDestroy();
    }

    // Function to set fullscreen.
    public void goFullScreen() {
        // The system UI flags need API 16; older devices get only the window FLAG_FULLSCREEN
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            getWindow().getDecorView().getRootView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Windows View.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // For hiding the status bar. Usually need for Video playing activities.
    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // This function does not care about which thread is executing the code.
    // So make sure that this function is called only from main thread!
    // And then if you need to do any background work with the state of this check, call it in the callback provided.
    public void checkIfNetworkAvailable(OnSimpleCallbackListener networkNotAvailableListener,
                                                  OnSimpleCallbackListener networkAvailableListener) {
        if (!Tools.isNetworkAvailable(this)) {
            if (networkNotAvailableListener != null)
                networkNotAvailableListener.callback(null);
        } else {
            if (networkAvailableListener != null)
                networkAvailableListener.callback(null);
        }
    }

    /************************************************
     * To use it in a fragment. Move this to base fragment asap.
     * For a fragment, call requestPermissions() directly from fragment.
     * rest all is same.
     ************************************************/
    public void checkForDownloadPermission(String url, String userAgent) {
        // Runtime permission checks exist from API 23; below that the install-time grant is
        // assumed and the dialog opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showDownloadConfirmationDialog(url, userAgent);
                return;
            }
            // Stored so the dialog can still open with the same values after the asynchronous
            // permission result arrives.
            this.downloadUrl = url;
            this.userAgent = userAgent;
            // Request code is "101" followed by a random number.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    Integer.parseInt(Constants.DOWNLOAD_REQUEST_CODE_PREFIX + (new Random().nextInt(100))));
        } else
            showDownloadConfirmationDialog(url, userAgent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String stringRequestCode = Integer.toString(requestCode);
        // Matches the "101" prefix from checkForDownloadPermission(); e.g. a request code of 10142
        // is handled here, and any other code goes to super.
        if (stringRequestCode.startsWith(Constants.DOWNLOAD_REQUEST_CODE_PREFIX)) {
            // There can be more than 1 permission involved, but for now we will only use 1.
            boolean theOnlyPermissionGranted = false;
            // Permission and result arrays are read in parallel by index, so both are assumed to
            // have the same length.
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                int permissionGrantResult = grantResults[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (permissionGrantResult == PackageManager.PERMISSION_GRANTED)
                        theOnlyPermissionGranted = true;
                }
            }
            // A denial, or a result with no stored URL, shows the error toast instead of the
            // dialog.
            if (theOnlyPermissionGranted && !TextUtils.isEmpty(downloadUrl))
                showDownloadConfirmationDialog(downloadUrl, userAgent);
            else
                Toast.makeText(this, R.string.error_could_not_download, Toast.LENGTH_LONG).show();
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The file name is the last path segment of the URL, e.g. ".../files/a.pdf/" becomes "a.pdf".
     * If it is empty, the current time in milliseconds is used.
     */
    private void showDownloadConfirmationDialog(String rawUrl, String userAgent) {
        rawUrl = Tools.superTrimAndHandleNullHardcodedText(rawUrl, true);
        // Remove slash (if in the last position).
        if (!rawUrl.isEmpty() && rawUrl.endsWith("/"))
            rawUrl = rawUrl.substring(0, rawUrl.length() - 1);
        // Splitting on "/" after the trailing slash is removed keeps the last element non-empty
        // for normal URLs.
        String[] rawUrlSplit = rawUrl.split("\\/");
        String fileName;
        if (rawUrlSplit.length > 0)
            fileName = rawUrlSplit[rawUrlSplit.length - 1];
        else
            fileName = rawUrl;
        if (TextUtils.isEmpty(fileName))
            fileName = "" + System.currentTimeMillis();
        DialogUtil.showDownloadConfirmation(this, rawUrl, userAgent, fileName);
    }

    /*
     * Use this method to start foreground timer, something like a setTimeout or an animation, or special/custom/periodic code execution.
     * The code you put in the onTick() function will run every time the delay (tick) completes.
     * The code you put in the onComplete() function will run when the timer ends.
     *
     * The timer is paused while the activity is paused and resumed when the activity resumes.
     * If the timeout is reached while the activity is not in foreground, onComplete() runs when the activity resumes.
     * The timer is destroyed automatically upon the activity being destroyed.
     * Note: the timers may occasionally fire late.
     *
     * Also start this timer only when the activity is in foreground, otherwise it may cause trouble.
     */
    public void startActivityForegroundTimer(long millisTotal, long interval, OnTimerListener onTimerListener) {
        // Starting a new timer cancels any previous one; only one foreground timer exists at a
        // time.
        destroyForegroundTimer();
        this.foregroundTimerMillisTotal = millisTotal;
        this.foregroundTimerMillisPassed = 0;
        this.foregroundTimerTickDelayMillis = interval;
        this.onForegroundTimerListener = onTimerListener;
        if (foregroundTimerHandler == null)
            foregroundTimerHandler = new Handler();
        else if (foregroundTimerRunnable != null)
            foregroundTimerHandler.removeCallbacks(foregroundTimerRunnable);
        foregroundTimerRunnable = new Runnable() {
            public void run() {
                // Elapsed time is counted in whole ticks, not wall-clock time, so late firing is
                // not corrected; e.g. total 1000 with interval 300 completes on the 4th tick at
                // 1200.
                foregroundTimerMillisPassed += foregroundTimerTickDelayMillis;
                // A negative total never completes and ticks forever until destroyed.
                if (foregroundTimerMillisTotal >= 0 && foregroundTimerMillisPassed >= foregroundTimerMillisTotal) {
                    // Run the code only if activity is not in background, otherwise just set the flags.
                    if (activityInForeground) {
                        // Time is out! Run the code. The runnable is dropped first, so a later
                        // resume does not post it again; a timer that the listener starts stays.
                        foregroundTimerRunnable = null;
                        if (onForegroundTimerListener != null)
                            onForegroundTimerListener.onComplete(foregroundTimerMillisTotal);
                    } else {
                        // Set the flag; onResume() will handle the rest.
                        foregroundTimerCompleted = true;
                    }
                } else {
                    // Time is remaining. Re-iterate.
                    if (onForegroundTimerListener != null)
                        onForegroundTimerListener.onTick(foregroundTimerMillisTotal, foregroundTimerMillisPassed);
                    // The handler is null after destroy, which stops reposting from a callback
                    // that runs afterwards.
                    if (foregroundTimerHandler != null)
                        foregroundTimerHandler.postDelayed(this, foregroundTimerTickDelayMillis);
                }
            }
        };
        // The first tick comes after one interval, not immediately. An interval of 0 reposts with
        // no delay on each tick.
        foregroundTimerHandler.postDelayed(foregroundTimerRunnable, foregroundTimerTickDelayMillis);
    }

    /*
     *   If you want a timer that ignores the foreground background states of any activity, and works always, no matter what.
     *   Use startActivityStateIndependentTimer(); it keeps ticking while the activity is paused.
     *   If waitTillActivityResumes is set and the timeout is reached while the activity is not in foreground,
     *   onComplete() runs when the activity resumes.
     *
     *   The timer is destroyed automatically upon the activity being destroyed.
     */
    public void startActivityStateIndependentTimer(long millisTotal, long interval, boolean waitTillActivityResumes,
                                                   OnTimerListener onTimerListener) {
        // Only one independent timer exists at a time.
        destroyActivityStateIndependentTimer();
        this.independentTimerMillisTotal = millisTotal;
        this.independentTimerMillisPassed = 0;
        this.independentTimerTickDelayMillis = interval;
        this.independentWaitTillActivityResumes = waitTillActivityResumes;
        this.onIndependentTimerListener = onTimerListener;
        if (independentTimerHandler == null)
            independentTimerHandler = new Handler();
        else if (independentTimerRunnable != null)
            independentTimerHandler.removeCallbacks(independentTimerRunnable);
        independentTimerRunnable = new Runnable() {
            public void run() {
                independentTimerMillisPassed += independentTimerTickDelayMillis;
                // A negative total means the timer never ends by itself.
                if (independentTimerMillisTotal >= 0 && independentTimerMillisPassed >= independentTimerMillisTotal) {
                    // Time is out!
                    // Check the waitTillActivityResumes flag. & if set, check the activity state as well.
                    if (!independentWaitTillActivityResumes || activityInForeground) {
                        // Run the code only if activity is in foreground, otherwise just set the flags.
                        if (onIndependentTimerListener != null)
                            onIndependentTimerListener.onComplete(independentTimerMillisTotal);
                        // Destroy nulls the handler, so the check below will not repost after
                        // completion.
                        destroyActivityStateIndependentTimer();
                    } else
                        independentTimerCompleted = true;
                } else {
                    // Time is remaining. Re-iterate.
                    if (onIndependentTimerListener != null)
                        onIndependentTimerListener.onTick(independentTimerMillisTotal, independentTimerMillisPassed);
                    if (independentTimerHandler != null)
                        independentTimerHandler.postDelayed(this, independentTimerTickDelayMillis);
                }
            }
        };
        independentTimerHandler.postDelayed(independentTimerRunnable, independentTimerTickDelayMillis);
    }

    /*
     * ******************************************** Usage of hideScreenOnPause(View topView); ********************************************
     * If the screen of some activity contains sensitive content,
     * call hideScreenOnPause(View topView) method,
     * in the onCreate() method of that same activity.
     */
    public void hideScreenOnPause(View topView) {
        // The view is made visible in onPause()/onStop() to cover the content, and hidden again in
        // onStart()/onResume().
        this.hideScreenOnPause = true;
        this.topView = topView;
    }

    // Resume the foreground timer if not invalid or not completed.
    private void resumeForegroundTimer() {
        // A timer that was destroyed, or has a zero interval, is not restarted.
        if (foregroundTimerHandler != null && foregroundTimerRunnable != null && foregroundTimerTickDelayMillis > 0) {
            foregroundTimerHandler.postDelayed(foregroundTimerRunnable,
                    foregroundTimerTickDelayMillis);
        }
        // Timer on.
        foregroundTimerInvalidOrOngoing = true;
    }

    // Only pause.
    private void pauseForegroundTimer() {
        if (foregroundTimerHandler != null && foregroundTimerRunnable != null)
            foregroundTimerHandler.removeCallbacks(foregroundTimerRunnable);
        // This flag makes the next onResume() repost the runnable.
        foregroundTimerInvalidOrOngoing = false;
    }

    // Independent timer. Must be independent in terms of activity state.
    private void pauseActivityStateIndependentTimer() {
        // Called only from destroy; the activity lifecycle never pauses this timer.
        if (independentTimerHandler != null && independentTimerRunnable != null)
            independentTimerHandler.removeCallbacks(independentTimerRunnable);
    }

    // To be used in onDestroy();
    private void destroyForegroundTimer() {
        pauseForegroundTimer();
        // Now null the handler and the runnable.
        foregroundTimerHandler = null;
        foregroundTimerRunnable = null;
        // Reset values and flags.
        foregroundTimerMillisTotal = 0;
        foregroundTimerMillisPassed = 0;
        foregroundTimerTickDelayMillis = 0;
        onForegroundTimerListener = null;
        // Reset to the idle value so onResume() does not try to resume a timer that no longer
        // exists.
        foregroundTimerInvalidOrOngoing = true;
    }

    // To be used in onDestroy();
    private void destroyActivityStateIndependentTimer() {
        pauseActivityStateIndependentTimer();
        // Nullify handler and runnable as well.
        independentTimerHandler = null;
        independentTimerRunnable = null;
        // Reset values and flags.
        independentTimerMillisTotal = 0;
        independentTimerMillisPassed = 0;
        independentTimerTickDelayMillis = 0;
        // The completed flag is not reset here; the callers in onResume() clear it themselves.
        independentWaitTillActivityResumes = true;
        onIndependentTimerListener = null;
    }
}
