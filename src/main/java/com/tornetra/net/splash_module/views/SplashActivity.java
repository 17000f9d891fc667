/*
 * Drives the launch screen as a small state machine. doStep takes a step id from Constants, and
 * each asynchronous step calls doStep with the next id from its callback, so the steps run in
 * order: internet check, remote config fetch, then either the update prompt or the timed move to
 * home. The binding's error value both shows the screen's state and tells onRefresh whether to
 * retry or to open the store. applyRemoteConfig fills StaticData with the ad list and the latest
 * version code before the version comparison reads it.
 */
package com.tornetra.net.splash_module.views;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tornetra.net.R;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;
import com.tornetra.net.commons.listeners.OnTimerListener;
import com.tornetra.net.commons.models.AdItem;
import com.tornetra.net.commons.utils.ActivityStarters;
import com.tornetra.net.commons.utils.DialogUtil;
import com.tornetra.net.commons.views.BaseAppCompatActivity;
import com.tornetra.net.databinding.ActivitySplashBinding;
import com.velvonia.notificationtechnology.utils.MyLogger;

/**
 * Runs the startup steps in Constants: check internet, pull remote config and check the latest
 * version, offer the update, then go on to the home screen.
 */
public class SplashActivity extends BaseAppCompatActivity implements OnRefreshDataListener {

    private static final String TAG_ACTIVITY = "[SplashActivity] ";
    /**
     * Passed as both time arguments of the timer in STEP_GO_NEXT_ACTIVITY.
     */
    private static final long SPLASH_MILLIS = 1000;

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goFullScreen();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setLifecycleOwner(this);
        binding.setRefreshListener(this);
        hideScreenOnPause(binding.layoutPause);

        // Only the first step is started here; every later step is chained from the previous
        // step's callback.
        doStep(Constants.STEP_CHECK_INTERNET);
    }

    /**
     * Refresh retries from the internet check; when the app is not updated it goes to the store.
     */
    @Override
    public void onRefresh(View view) {
        if (binding.getError() == Constants.ERROR_NOT_UPDATED) {
            ActivityStarters.goToRate(this);
        } else {
            doStep(Constants.STEP_CHECK_INTERNET);
        }
    }

    private void doStep(int step) {
        switch (step) {
            case Constants.STEP_CHECK_INTERNET:
                // Shown until the network check answers. On failure the error becomes
                // ERROR_NO_NETWORK, and the dialog's retry comes back through onRefresh(null).
                // Because the error is then not ERROR_NOT_UPDATED, the retry restarts at this
                // step.
                binding.setError(Constants.ERROR_CONTENT_LOADING);
                checkIfNetworkAvailable((extra, extraObject) -> {
                    binding.setError(Constants.ERROR_NO_NETWORK);
                    DialogUtil.showConnectToNetworkAndTryAgain(this, (extra1, extraObject1) -> onRefresh(null));
                }, (extra, extraObject) -> doStep(Constants.STEP_PULL_FIREBASE_RC_AND_CHECK_APP_LATEST_VERSION));
                break;

            case Constants.STEP_PULL_FIREBASE_RC_AND_CHECK_APP_LATEST_VERSION:
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
                    // A failed fetch keeps the last activated values, or the defaults.
                    applyRemoteConfig(firebaseRemoteConfig);
                    // Example: a remote latest of 42 against an installed 40 gives
                    // STEP_UPDATE_APP. An equal or lower remote value goes on to the home screen.
                    doStep(StaticData.appLatestVersion > getAppVersionCode()
                            ? Constants.STEP_UPDATE_APP : Constants.STEP_GO_NEXT_ACTIVITY);
                });
                break;

            case Constants.STEP_UPDATE_APP:
                // The chain stops here with no further step. The refresh button now opens the
                // store through onRefresh.
                binding.setError(Constants.ERROR_NOT_UPDATED);
                break;

            case Constants.STEP_GO_NEXT_ACTIVITY:
                // The logo stays a moment; if the app went to the background meanwhile, the home
                // screen opens once it is back.
                startActivityStateIndependentTimer(SPLASH_MILLIS, SPLASH_MILLIS, true, new OnTimerListener() {
                    @Override
                    public void onTick(long totalTimeMillis, long timePassedMillis) {
                    }

                    @Override
                    public void onComplete(long totalTimeMillis) {
                        ActivityStarters.startHomeActivity(SplashActivity.this, true);
                    }
                });
                break;
        }
    }

    private void applyRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        StaticData.advertisementInfoJsonArray = firebaseRemoteConfig.getString(Constants.FIREBASE_RC_ADVERTISE_DATA);
        try {
            // Gson returns null for an empty string, so an empty config value gives an empty
            // array. A parse failure also gives an empty array, through the catch below.
            AdItem[] adItems = new Gson().fromJson(StaticData.advertisementInfoJsonArray, AdItem[].class);
            StaticData.adItems = adItems != null ? adItems : new AdItem[0];
        } catch (Exception e) {
            MyLogger.e(TAG_ACTIVITY + "advertise_data: " + e.getMessage(), e);
            StaticData.adItems = new AdItem[0];
        }
        // Read after the ads, outside the try, so a bad ad list cannot skip it.
        StaticData.appLatestVersion = firebaseRemoteConfig.getLong(Constants.FIREBASE_RC_APP_LATEST_VERSION_CODE);
    }

    @SuppressWarnings("deprecation")
    private long getAppVersionCode() {
        try {
            // versionCode is the int field deprecated on newer API levels. It is widened to long
            // for the comparison with the remote value.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            MyLogger.e(TAG_ACTIVITY + e.getMessage(), e);
            // 0 is below any positive remote version, so a failed lookup leads to the update
            // prompt.
            return 0;
        }
    }
}
