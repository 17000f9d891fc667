package com.tornetra.net.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.data.Constants;
import com.velvonia.notificationtechnology.utils.MyLogger;

/**
 * The library's Tools plus the helpers that only the app needs.
 */
public class Tools extends com.velvonia.notificationtechnology.utils.Tools {

    /**
     * A missing service or no active network both count as offline; connected means a network is
     * up, not that a given host can be reached.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the url in whatever app handles it; with none, nothing opens and the failure is
     * logged.
     */
    public static void openExternalBrowser(Context context, String url) {
        try {
            // Uri.parse throws NullPointerException on a null url, which is why that is caught
            // with the missing handler.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException | NullPointerException e) {
            MyLogger.e("[openExternalBrowser] " + url, e);
        }
    }

    /**
     * type is "page" or "group". The Facebook app opens it when installed, else the web page
     * does.
     */
    public static void openFacebookApp(Context context, String id, String type) {
        boolean group = "group".equals(type);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    (group ? Constants.FACEBOOK_GROUP_BASE_URL_APP : Constants.FACEBOOK_PAGE_BASE_URL_APP) + id)));
        } catch (ActivityNotFoundException e) {
            // The web fallback goes through openExternalBrowser, so with no browser either, the
            // failure is only logged.
            openExternalBrowser(context, (group ? Constants.FACEBOOK_GROUP_BASE_URL_WEB : Constants.FACEBOOK_PAGE_BASE_URL_WEB) + id);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel. For example, 10 dp at density 2.625 is 26.25 px, which
        // becomes 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Metrics of the whole window, system bars included.
     */
    @SuppressWarnings("deprecation")
    public static DisplayMetrics getFullWindowDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * The bundle's string for key, or defaultValue when the bundle, the key or its value is
     * missing.
     */
    public static String getNullSafeStringFromBundle(Bundle bundle, String key, String defaultValue) {
        String value = bundle != null ? bundle.getString(key) : null;
        // An empty string is returned as it is; only null falls back.
        return value == null ? defaultValue : value;
    }

    public static <T> void reverseArray(T[] array) {
        // Swaps from both ends toward the middle. An odd length leaves the centre element in
        // place, a length of 0 or 1 does nothing, and a null array throws.
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            T temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
    }

    /**
     * Sets the app's Bengali typeface on the text of every tab.
     */
    public static void changeTabsBengaliFont(TabLayout tabLayout) {
        Typeface typeface = App.getInstance().getBengaliFontTypeface();
        // Assumes the first child is the strip of tab views and each tab is a ViewGroup; the casts
        // throw if that structure differs. Tabs added after this call keep the default typeface.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            for (int j = 0; j < tabView.getChildCount(); j++) {
                View child = tabView.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
            }
        }
    }
}
