package com.velvonia.notificationtechnology.listeners;

/**
 * General result callback. flag tells whether the work succeeded; args hold the results, and are
 * empty when it failed. Called on the main thread.
 */
public interface OnCallbackListener {
    void onCallback(boolean flag, Object... args);
}
