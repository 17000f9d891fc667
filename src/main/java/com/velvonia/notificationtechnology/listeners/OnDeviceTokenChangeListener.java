package com.velvonia.notificationtechnology.listeners;

import androidx.annotation.Nullable;

/**
 * Called when Firebase delivers a device token that differs from the stored one. previous is null
 * when no token was stored yet. It runs on the thread that delivered the token, which is not the
 * main thread.
 */
public interface OnDeviceTokenChangeListener {
    void onChanged(@Nullable String previousDeviceToken, @Nullable String currentDeviceToken);
}
