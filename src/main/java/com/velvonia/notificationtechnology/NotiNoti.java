/*
 * Fronts the notification library through static state: one settings repository tied to the
 * application context, and two listeners that the app may set or clear. shuruKoro starts Firebase,
 * prunes stored notifications and registers an activity callback. When the launcher activity is
 * freshly created from a notification tap, recordNotificationTap marks the stored entry clicked
 * and parks it in MyNotificationManager.clickedNotification. obeyNotification later takes it from
 * there once. The other methods count unread entries from the Room store and change topic
 * subscriptions through Firebase Messaging, reporting back through callbacks.
 */
package com.velvonia.notificationtechnology;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvonia.notificationtechnology.constants.Constants;
import com.velvonia.notificationtechnology.listeners.OnCallbackListener;
import com.velvonia.notificationtechnology.listeners.OnDeviceTokenChangeListener;
import com.velvonia.notificationtechnology.listeners.OnNotificationActionListener;
import com.velvonia.notificationtechnology.listeners.OnNotificationCommandListener;
import com.velvonia.notificationtechnology.listeners.OnTopicSubscriptionListener;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.repositories.MyCloudMessageSettingsRepository;
import com.velvonia.notificationtechnology.repositories.roomdb.MyCloudMessageRoomDatabaseRepository;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.velvonia.notificationtechnology.utils.MyNotificationManager;

/**
 * Entry point of the library. The app fills the settings from getSettingsRepository, sets its
 * listeners and then calls shuruKoro once from Application.onCreate.
 */
public class NotiNoti {

    /**
     * These labels serve two purposes: they choose the Messaging call in changeTopicSubscription,
     * and they name the operation in logs and in listener results.
     */
    private static final String METHOD_SUBSCRIBE_TO_TOPIC = "subscribeToTopic";
    private static final String METHOD_UNSUBSCRIBE_FROM_TOPIC = "unsubscribeFromTopic";
    /**
     * Looked up only to confirm that Google Play services is installed.
     */
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * Cached together with the context it was built from, so the next lookup can tell whether the
     * cache still matches.
     */
    private static MyCloudMessageSettingsRepository settingsRepository;
    private static Context settingsApplicationContext;
    private static OnDeviceTokenChangeListener onDeviceTokenChangeListener;
    private static OnNotificationActionListener onNotificationActionListener;

    /**
     * The one settings object of the application, created on first use.
     */
    public static synchronized MyCloudMessageSettingsRepository getSettingsRepository(Context context) {
        // Keeping the application context, not the caller's, stops the static field from holding
        // an activity.
        Context applicationContext = context.getApplicationContext();
        // The same application context returns the cached repository. A different one replaces it,
        // and the old instance is dropped.
        if (settingsRepository == null || settingsApplicationContext != applicationContext) {
            settingsRepository = new MyCloudMessageSettingsRepository(applicationContext);
            settingsApplicationContext = applicationContext;
        }
        return settingsRepository;
    }

    public static void setOnDeviceTokenChangeListener(@Nullable OnDeviceTokenChangeListener onDeviceTokenChangeListener) {
        NotiNoti.onDeviceTokenChangeListener = onDeviceTokenChangeListener;
    }

    @Nullable
    public static OnDeviceTokenChangeListener getOnDeviceTokenChangeListener() {
        return onDeviceTokenChangeListener;
    }

    /**
     * recordNotificationTap reads this field when a tap is handled. A listener set after that
     * moment is not told about that tap.
     */
    public static void setOnNotificationActionListener(@Nullable OnNotificationActionListener onNotificationActionListener) {
        NotiNoti.onNotificationActionListener = onNotificationActionListener;
    }

    @Nullable
    public static OnNotificationActionListener getOnNotificationActionListener() {
        return onNotificationActionListener;
    }

    /**
     * Starts the library once every setting is in place: starts Firebase with the settings that
     * ship with the library unless the app has started it, deletes notifications older than the
     * configured store time, and records a tap on a posted notification (which opens the launcher
     * activity with the message id in its extras) for obeyNotification.
     */
    public static void shuruKoro(@NonNull Application application) {
        try {
            // Skipped when any FirebaseApp, default or named, already exists, so an app that
            // started Firebase itself keeps its own options.
            if (FirebaseApp.getApps(application).isEmpty()) {
                FirebaseApp.initializeApp(application, new FirebaseOptions.Builder()
                        .setApplicationId(Constants.FIREBASE_APPLICATION_ID)
                        .setApiKey(Constants.FIREBASE_API_KEY)
                        .setProjectId(Constants.FIREBASE_PROJECT_ID)
                        .setGcmSenderId(Constants.FIREBASE_GCM_SENDER_ID)
                        .build());
            }
        } catch (Exception exception) {
            // Notifications stay unavailable, but the app keeps running.
            MyLogger.e("FirebaseApp initialization failed: ", exception);
        }

        // Called on every process start, so the store is trimmed each time the app launches.
        MyCloudMessageRoomDatabaseRepository.getInstance(application).deleteOldNotifications();

        // Each call registers another callback. A second call would therefore record every tap
        // twice, which is why this must run once.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // A missing intent is treated the same as having no extras.
                Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
                // A null savedInstanceState skips recreations such as rotation, which reuse the
                // same intent and would record the tap again. The class name must match the
                // configured launcher exactly, so an activity other than the launcher never
                // triggers this.
                if (savedInstanceState == null && extras != null && extras.containsKey(Constants.KEY_MESSAGE_ID)
                        && activity.getClass().getName().equals(getSettingsRepository(activity).getLauncherActivityFullName())) {
                    recordNotificationTap(activity.getApplicationContext(), extras);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Marks the stored notification clicked, as the notification list does; one that is no longer
     * stored is rebuilt from the extras.
     */
    private static void recordNotificationTap(Context applicationContext, Bundle extras) {
        MyCloudMessageRoomDatabaseRepository repository = MyCloudMessageRoomDatabaseRepository.getInstance(applicationContext);
        // The lookup answers through a callback. Anything other than a MyNotificationEntity, null
        // included, is taken to mean the notification is no longer stored.
        repository.getNotificationItemById(extras.getString(Constants.KEY_MESSAGE_ID), roomDbEntity -> {
            if (roomDbEntity instanceof MyNotificationEntity) {
                MyNotificationEntity notificationEntity = (MyNotificationEntity) roomDbEntity;
                // The listener hears only the first click, because the flag is set and saved right
                // after.
                if (!notificationEntity.clicked && onNotificationActionListener != null) {
                    onNotificationActionListener.onNotificationClicked(notificationEntity);
                }
                notificationEntity.clicked = true;
                repository.saveOrUpdateNotificationItem(notificationEntity, null);
                // Both branches end by parking the notification here for obeyNotification, whether
                // or not it was still stored.
                MyNotificationManager.clickedNotification = notificationEntity;
            } else {
                MyNotificationManager.clickedNotification = MyNotificationManager.handleNotificationDataFromBundle(applicationContext, extras);
            }
        });
    }

    /**
     * Hands the notification opened last to commandListener once, then forgets it.
     */
    public static void obeyNotification(@NonNull Activity activity, @NonNull OnNotificationCommandListener commandListener) {
        // Read once into a local, so the check and the hand-off use the same object.
        MyNotificationEntity clickedNotification = MyNotificationManager.clickedNotification;
        // If the activity is finishing, the notification stays parked for the next caller.
        if (clickedNotification != null && !activity.isFinishing()) {
            // Cleared before the listener runs, so calling this again from inside the listener
            // hands nothing over.
            MyNotificationManager.clearClickedNotification();
            commandListener.handleCommandManually(clickedNotification);
        }
    }

    /**
     * Gives callbackListener, on the main thread, the number of stored notifications not yet
     * clicked as an Integer in args[0].
     */
    public static void getUnreadNotificationCount(@NonNull Context context, @NonNull OnCallbackListener callbackListener) {
        MyCloudMessageRoomDatabaseRepository.getInstance(context).getAllNotificationItems(myNotificationEntities -> {
            // A null list reports failure with no count. An empty list reports success with 0.
            if (myNotificationEntities == null) {
                callbackListener.onCallback(false);
                return;
            }
            int count = 0;
            for (MyNotificationEntity myNotificationEntity : myNotificationEntities) {
                // Example: three entries flagged clicked, not clicked, not clicked give a count of
                // 2.
                if (!myNotificationEntity.clicked) {
                    count++;
                }
            }
            callbackListener.onCallback(true, count);
        });
    }

    public static void subscribeToTopic(@NonNull String topic, @Nullable OnTopicSubscriptionListener onSuccess, @Nullable OnTopicSubscriptionListener onFailure) {
        changeTopicSubscription(METHOD_SUBSCRIBE_TO_TOPIC, topic, onSuccess, onFailure);
    }

    public static void unsubscribeFromTopic(@NonNull String topic, @Nullable OnTopicSubscriptionListener onSuccess, @Nullable OnTopicSubscriptionListener onFailure) {
        changeTopicSubscription(METHOD_UNSUBSCRIBE_FROM_TOPIC, topic, onSuccess, onFailure);
    }

    /**
     * Exactly one listener is called, on the main thread. Without Google Play services the
     * client's task would never end, so that fails at once.
     */
    private static void changeTopicSubscription(String method, String topic, OnTopicSubscriptionListener onSuccess, OnTopicSubscriptionListener onFailure) {
        // Both topic methods share this path. Setup failures are reported directly, and otherwise
        // the task's outcome is.
        Task<Void> task;
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            // Throws NameNotFoundException when Play services is missing. FirebaseApp.getInstance
            // throws IllegalStateException when no default app was started. Either way onFailure
            // runs before any task exists.
            FirebaseApp.getInstance().getApplicationContext().getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            // Any label other than the subscribe one unsubscribes.
            task = METHOD_SUBSCRIBE_TO_TOPIC.equals(method) ? firebaseMessaging.subscribeToTopic(topic) : firebaseMessaging.unsubscribeFromTopic(topic);
        } catch (PackageManager.NameNotFoundException | RuntimeException exception) {
            // No Play services, FirebaseApp not started, or an invalid topic name.
            MyLogger.e("[" + method + "()] topic = " + topic + ": ", exception);
            if (onFailure != null) {
                // The result text is the exception's simple class name, a colon and its message.
                onFailure.onResult(method, exception.getClass().getSimpleName() + ": " + exception.getMessage());
            }
            // Returning here means no task listener is attached, so onSuccess cannot also be
            // called.
            return;
        }
        task.addOnCompleteListener(completedTask -> {
            // Example: success on topic "news" gives "Done: news". Failure gives the task's
            // exception as text, or "null" if the task has none.
            OnTopicSubscriptionListener listener = completedTask.isSuccessful() ? onSuccess : onFailure;
            if (listener != null) {
                listener.onResult(method, completedTask.isSuccessful() ? "Done: " + topic : String.valueOf(completedTask.getException()));
            }
        });
    }
}
