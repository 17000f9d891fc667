/*
 * Static wrapper over android.util.Log that passes on debug and error messages only while logging
 * is switched on. The shorter overloads fill in the default tag, an empty message or a null
 * throwable, and each one ends in d(tag, msg) or e(tag, msg, tr).
 */
package com.velvonia.notificationtechnology.utils;

import android.util.Log;

public class MyLogger {

    private static final String TAG = "MY_LOGGER";
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MyLogger.enabled = enabled;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(Throwable tr) {
        e(TAG, "", tr);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        e(TAG, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.e(tag, msg, tr);
        }
    }
}
