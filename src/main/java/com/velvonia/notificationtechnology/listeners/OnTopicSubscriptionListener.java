package com.velvonia.notificationtechnology.listeners;

/**
 * Result of a topic subscription change. method names the NotiNoti method that ran
 * ("subscribeToTopic" or "unsubscribeFromTopic"); message describes the outcome, and on failure
 * holds the reason. Called on the main thread.
 */
public interface OnTopicSubscriptionListener {
    void onResult(String method, String message);
}
