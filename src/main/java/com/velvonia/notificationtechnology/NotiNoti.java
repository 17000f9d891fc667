package com.velvonia.notificationtechnology;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.velvonia.notificationtechnology.repositories.roomdb.NotificationDao;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.velvonia.notificationtechnology.utils.MyNotificationManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the library. The app fills the settings from getSettingsRepository, sets its
 * listeners and then calls shuruKoro once from Application.onCreate. Apart from the settings and
 * the device token listener, every method here is meant for the main thread.
 */
public class NotiNoti {

    private static final String METHOD_SUBSCRIBE_TO_TOPIC = "subscribeToTopic";
    private static final String METHOD_UNSUBSCRIBE_FROM_TOPIC = "unsubscribeFromTopic";
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    // A topic task that cannot reach its server (e.g. Firebase settings that name no real
    // project) may never end; after this the failure listener is called.
    private static final long TOPIC_TASK_TIMEOUT_MILLIS = 30_000L;

    private static MyCloudMessageSettingsRepository settingsRepository;
    private static Context settingsApplicationContext;
    private static volatile OnDeviceTokenChangeListener onDeviceTokenChangeListener;
    private static volatile OnNotificationActionListener onNotificationActionListener;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // One daemon thread for the library's own database reads, so that queued work never keeps the
    // process alive and runs in order.
    private static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "NotiNoti-worker");
        thread.setDaemon(true);
        return thread;
    });

    // The application shuruKoro ran for. There is one per process, but Robolectric builds a new
    // one for every test in the same class loader.
    private static Application startedApplication;

    // Main thread only. Taps on posted notifications whose stored row is still being looked up.
    private static int pendingNotificationTapCount;
    // Main thread only. An obeyNotification call that came while a tap was still being looked up;
    // it is served when the lookup ends, if its activity is still alive.
    private static WeakReference<Activity> waitingActivity;
    private static OnNotificationCommandListener waitingCommandListener;

    private NotiNoti() {
    }

    // Header settings and listeners --------------------------------------------------------------

    /**
     * The one settings object of the process, created on first use. It belongs to the
     * application; a new application (Robolectric builds one per test) gets a new object, whose
     * stored token is read from that application's storage.
     */
    public static MyCloudMessageSettingsRepository getSettingsRepository(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (NotiNoti.class) {
            if (settingsRepository == null || settingsApplicationContext != applicationContext) {
                settingsRepository = new MyCloudMessageSettingsRepository(applicationContext);
                settingsApplicationContext = applicationContext;
            }
            return settingsRepository;
        }
    }

    public static void setOnDeviceTokenChangeListener(@Nullable OnDeviceTokenChangeListener onDeviceTokenChangeListener) {
        NotiNoti.onDeviceTokenChangeListener = onDeviceTokenChangeListener;
    }

    @Nullable
    public static OnDeviceTokenChangeListener getOnDeviceTokenChangeListener() {
        return onDeviceTokenChangeListener;
    }

    /**
     * Without it, opened notifications are only recorded.
     */
    public static void setOnNotificationActionListener(@Nullable OnNotificationActionListener onNotificationActionListener) {
        NotiNoti.onNotificationActionListener = onNotificationActionListener;
    }

    @Nullable
    public static OnNotificationActionListener getOnNotificationActionListener() {
        return onNotificationActionListener;
    }

    // Header start -------------------------------------------------------------------------------

    /**
     * Starts the library; call it once, after every setting is in place. It starts Firebase with
     * the library's own settings unless the app has already started it, deletes notifications
     * older than the configured store time, and watches the launcher activity so that a tap on a
     * posted notification is recorded for obeyNotification. Later calls for the same application do
     * nothing.
     */
    public static void shuruKoro(@NonNull Application application) {
        if (startedApplication == application) {
            MyLogger.e("NotiNoti is already started.");
            return;
        }
        startedApplication = application;

        // Creates the settings now if the app set none, so that later reads find them.
        getSettingsRepository(application);

        initFirebase(application);

        MyCloudMessageRoomDatabaseRepository.getInstance(application).deleteOldNotifications();

        application.registerActivityLifecycleCallbacks(new LauncherActivityWatcher());

        MyLogger.d("NotiNoti started.");
    }

    /**
     * Firebase is started here because no content provider does it in this build (and none runs
     * before Application.onCreate under Robolectric). The placeholder settings from Constants let
     * FirebaseMessaging.getInstance() work; an app that starts Firebase itself keeps its own.
     */
    private static void initFirebase(Context context) {
        try {
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
                        .setApplicationId(Constants.FIREBASE_APPLICATION_ID)
                        .setApiKey(Constants.FIREBASE_API_KEY)
                        .setProjectId(Constants.FIREBASE_PROJECT_ID)
                        .setGcmSenderId(Constants.FIREBASE_GCM_SENDER_ID)
                        .build();
                FirebaseApp.initializeApp(context, firebaseOptions);
                MyLogger.d("FirebaseApp initialized by NotiNoti.");
            }
        } catch (Exception exception) {
            // Notifications stay unavailable, but the app keeps running.
            MyLogger.e("FirebaseApp initialization failed: ", exception);
        }
    }

    // Header opened notifications ----------------------------------------------------------------

    /**
     * Hands the notification the user opened last (from the notification list or a posted
     * notification) to commandListener once, and forgets it. When the tap on a posted notification
     * is still being looked up, commandListener is called as soon as that ends, if activity is not
     * finishing by then. Nothing happens when no notification was opened.
     */
    public static void obeyNotification(@NonNull Activity activity, @NonNull OnNotificationCommandListener commandListener) {
        if (activity.isFinishing()) {
            return;
        }
        if (MyNotificationManager.clickedNotification != null) {
            waitingActivity = null;
            waitingCommandListener = null;
            deliverClickedNotification(commandListener);
        } else if (pendingNotificationTapCount > 0) {
            waitingActivity = new WeakReference<>(activity);
            waitingCommandListener = commandListener;
        }
    }

    private static void deliverClickedNotification(OnNotificationCommandListener commandListener) {
        MyNotificationEntity clickedNotification = MyNotificationManager.clickedNotification;
        // Cleared before the call, so that an obeyNotification reached from inside the listener
        // does not hand it over again.
        MyNotificationManager.clearClickedNotification();
        MyLogger.d("Obeying notification: " + clickedNotification);
        commandListener.handleCommandManually(clickedNotification);
    }

    private static void serveWaitingCommandListener() {
        OnNotificationCommandListener commandListener = waitingCommandListener;
        Activity activity = waitingActivity != null ? waitingActivity.get() : null;
        waitingActivity = null;
        waitingCommandListener = null;

        if (commandListener == null || activity == null || activity.isFinishing() || activity.isDestroyed() || MyNotificationManager.clickedNotification == null) {
            // The notification stays for the next obeyNotification call.
            return;
        }
        deliverClickedNotification(commandListener);
    }

    /**
     * A posted notification opens the launcher activity with the message id in its extras. The
     * stored row is marked as clicked and kept as it is; only when it is missing (deleted, or never
     * stored) is it rebuilt from the extras through MyNotificationManager.
     */
    private static void recordNotificationTap(Context applicationContext, Bundle extras) {
        final String messageId = extras.getString(Constants.KEY_MESSAGE_ID);
        pendingNotificationTapCount++;

        backgroundExecutor.execute(() -> {
            MyNotificationEntity storedNotification = null;
            boolean openedBefore = false;
            if (messageId != null) {
                try {
                    NotificationDao notificationDao = MyCloudMessageRoomDatabaseRepository.getInstance(applicationContext).getNotificationDao();
                    MyNotificationEntity[] myNotificationEntities = notificationDao.getNotificationByIdInstantly(messageId);
                    if (myNotificationEntities != null && myNotificationEntities.length > 0) {
                        storedNotification = myNotificationEntities[0];
                        openedBefore = storedNotification.clicked;
                        if (!openedBefore) {
                            storedNotification.clicked = true;
                            notificationDao.update(storedNotification);
                        }
                    }
                } catch (Exception exception) {
                    MyLogger.e("Looking up the tapped notification failed: ", exception);
                }
            }

            final MyNotificationEntity finalStoredNotification = storedNotification;
            final boolean finalOpenedBefore = openedBefore;
            mainHandler.post(() -> {
                MyNotificationEntity clickedNotification = finalStoredNotification;
                boolean firstOpening = !finalOpenedBefore;
                if (clickedNotification == null) {
                    clickedNotification = MyNotificationManager.handleNotificationDataFromBundle(applicationContext, extras);
                    firstOpening = true;
                }
                MyNotificationManager.clickedNotification = clickedNotification;
                MyLogger.d("Posted notification tapped: " + clickedNotification);

                pendingNotificationTapCount--;

                if (firstOpening && onNotificationActionListener != null) {
                    onNotificationActionListener.onNotificationClicked(clickedNotification);
                }
                if (pendingNotificationTapCount == 0) {
                    serveWaitingCommandListener();
                }
            });
        });
    }

    /**
     * Looks at the intent of every newly created launcher activity for a notification's message
     * id. A recreated activity (with saved state) or one relaunched from recents carries the old
     * intent again, so those are skipped.
     */
    private static class LauncherActivityWatcher implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                return;
            }
            String launcherActivityFullName = getSettingsRepository(activity).getLauncherActivityFullName();
            if (TextUtils.isEmpty(launcherActivityFullName) || !launcherActivityFullName.equals(activity.getClass().getName())) {
                return;
            }
            Intent intent = activity.getIntent();
            if (intent == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                return;
            }
            Bundle extras;
            try {
                extras = intent.getExtras();
            } catch (RuntimeException exception) {
                // Extras another app put in that cannot be read.
                MyLogger.e("Reading launcher extras failed: ", exception);
                return;
            }
            if (extras != null && extras.containsKey(Constants.KEY_MESSAGE_ID)) {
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
    }

    // Header unread count ------------------------------------------------------------------------

    /**
     * Counts the stored notifications that were never opened. callbackListener gets, on the main
     * thread, flag true and the count as an Integer in args[0]; when the database cannot be read,
     * flag false and no args.
     */
    public static void getUnreadNotificationCount(@NonNull Context context, @NonNull OnCallbackListener callbackListener) {
        final Context applicationContext = context.getApplicationContext();
        backgroundExecutor.execute(() -> {
            Integer unreadNotificationCount = null;
            try {
                MyNotificationEntity[] myNotificationEntities = MyCloudMessageRoomDatabaseRepository.getInstance(applicationContext).getNotificationDao().getAllNotificationsInstantly();
                int count = 0;
                if (myNotificationEntities != null) {
                    for (MyNotificationEntity myNotificationEntity : myNotificationEntities) {
                        if (!myNotificationEntity.clicked) {
                            count++;
                        }
                    }
                }
                unreadNotificationCount = count;
            } catch (Exception exception) {
                MyLogger.e("Counting unread notifications failed: ", exception);
            }

            final Integer result = unreadNotificationCount;
            mainHandler.post(() -> {
                if (result != null) {
                    callbackListener.onCallback(true, result);
                } else {
                    callbackListener.onCallback(false);
                }
            });
        });
    }

    // Header topics ------------------------------------------------------------------------------

    /**
     * Subscribes this device to a Firebase topic. Exactly one of the listeners is called, on the
     * main thread; a missing Firebase or Google Play services, an invalid topic name, or no answer
     * within 30 seconds ends in onFailure instead of a crash or a wait without end.
     */
    public static void subscribeToTopic(@NonNull String topic, @Nullable OnTopicSubscriptionListener onSuccess, @Nullable OnTopicSubscriptionListener onFailure) {
        changeTopicSubscription(METHOD_SUBSCRIBE_TO_TOPIC, topic, onSuccess, onFailure);
    }

    /**
     * Unsubscribes this device from a Firebase topic, with listeners as in subscribeToTopic.
     */
    public static void unsubscribeFromTopic(@NonNull String topic, @Nullable OnTopicSubscriptionListener onSuccess, @Nullable OnTopicSubscriptionListener onFailure) {
        changeTopicSubscription(METHOD_UNSUBSCRIBE_FROM_TOPIC, topic, onSuccess, onFailure);
    }

    private static void changeTopicSubscription(final String method, final String topic, final OnTopicSubscriptionListener onSuccess, final OnTopicSubscriptionListener onFailure) {
        // Exactly one listener is called: whichever of the result and the timeout comes first wins.
        final boolean[] finished = new boolean[1];
        final Runnable timeout = () -> {
            if (!finished[0]) {
                finished[0] = true;
                MyLogger.e("[" + method + "()] topic = " + topic + " timed out.");
                notifyTopicListener(onFailure, method, "Timed out");
            }
        };

        Task<Void> task;
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            if (!isGooglePlayServicesInstalled(FirebaseApp.getInstance().getApplicationContext())) {
                // Without Play services the task would never end.
                throw new IllegalStateException("Google Play services are not available.");
            }
            task = METHOD_SUBSCRIBE_TO_TOPIC.equals(method) ? firebaseMessaging.subscribeToTopic(topic) : firebaseMessaging.unsubscribeFromTopic(topic);
        } catch (Exception exception) {
            // E.g. FirebaseApp not started, no Play services, or an invalid topic name.
            MyLogger.e("[" + method + "()] topic = " + topic + ": ", exception);
            String message = exception.getClass().getSimpleName() + ": " + exception.getMessage();
            finished[0] = true;
            mainHandler.post(() -> notifyTopicListener(onFailure, method, message));
            return;
        }

        mainHandler.postDelayed(timeout, TOPIC_TASK_TIMEOUT_MILLIS);

        // Without an executor the listener runs on the main thread.
        task.addOnCompleteListener(completedTask -> {
            if (finished[0]) {
                // Came after the timeout; the caller already heard of a failure.
                MyLogger.e("[" + method + "()] topic = " + topic + " ended after the timeout, successful = " + completedTask.isSuccessful());
                return;
            }
            finished[0] = true;
            mainHandler.removeCallbacks(timeout);
            if (completedTask.isSuccessful()) {
                MyLogger.d("[" + method + "()] topic = " + topic + " done.");
                notifyTopicListener(onSuccess, method, "Done: " + topic);
            } else {
                Exception exception = completedTask.getException();
                MyLogger.e("[" + method + "()] topic = " + topic + " failed: ", exception);
                String message = completedTask.isCanceled() ? "Cancelled" : (exception != null ? exception.getClass().getSimpleName() + ": " + exception.getMessage() : "Failed");
                notifyTopicListener(onFailure, method, message);
            }
        });
    }

    /**
     * Whether the Google Play services app is installed and enabled. GoogleApiAvailability is not
     * used: it throws unless the manifest holds the com.google.android.gms.version meta-data, which
     * no manifest merger adds in this build.
     */
    private static boolean isGooglePlayServicesInstalled(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }

    private static void notifyTopicListener(@Nullable OnTopicSubscriptionListener listener, String method, String message) {
        if (listener != null) {
            listener.onResult(method, message);
        }
    }
}
