package com.velvonia.notificationtechnology.listeners;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;

/**
 * Handed the opened notification by NotiNoti.obeyNotification, so that the app can carry out its
 * command (cloudMessageCommand with commandParameter). Called on the main thread.
 */
public interface OnNotificationCommandListener {
    void handleCommandManually(MyNotificationEntity notificationEntity);
}
