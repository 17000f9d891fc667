package com.velvonia.notificationtechnology.listeners;

import androidx.annotation.Nullable;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;

/**
 * Receives every stored notification, newest first, on the main thread. The array is empty when
 * nothing is stored and null when the query failed.
 */
public interface NotificationGetAllListener {
    void onGetFinished(@Nullable MyNotificationEntity[] myNotificationEntities);
}
