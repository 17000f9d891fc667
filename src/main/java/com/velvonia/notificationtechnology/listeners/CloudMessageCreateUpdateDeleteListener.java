package com.velvonia.notificationtechnology.listeners;

/**
 * Called on the main thread once a save, update or delete in the notification database is done.
 */
public interface CloudMessageCreateUpdateDeleteListener {
    void onFinished();
}
