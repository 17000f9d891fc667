package com.velvonia.notificationtechnology.listeners;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;

/**
 * Told on the main thread when a notification is opened for the first time, from the notification
 * list or from the posted notification.
 */
public interface OnNotificationActionListener {
    void onNotificationClicked(MyNotificationEntity notificationEntity);
}
