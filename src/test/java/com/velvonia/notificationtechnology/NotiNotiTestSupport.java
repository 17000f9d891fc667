package com.velvonia.notificationtechnology;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.repositories.roomdb.MyCloudMessageDatabase;
import com.velvonia.notificationtechnology.repositories.roomdb.MyCloudMessageRoomDatabaseRepository;
import com.velvonia.notificationtechnology.repositories.roomdb.NotificationDao;
import com.velvonia.notificationtechnology.utils.MyNotificationManager;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test glue. Each test method gets a new application and database file while static fields stay,
 * so the repository's static DAO and tasks and the database are reset before each test.
 */
public final class NotiNotiTestSupport {

    /**
     * These are the repository's static task fields, read by reflection, so the names must match
     * the fields exactly.
     */
    private static final String[] TASKS = {"insertTask", "getNotificationByIdTask", "getAllNotificationsTask", "deleteOldNotificationsTask"};

    /** Lets pending tasks (App's start, or ones a previous test's looper dropped) finish, then resets. */
    public static void resetStore(Context context) throws Exception {
        // Each pending task gets up to 5 seconds. A timeout fails the test's setup.
        for (String name : TASKS) {
            if (get(name) != null) {
                ((AsyncTask<?, ?, ?>) get(name)).get(5, TimeUnit.SECONDS);
            }
        }
        // Completion callbacks posted to the main looper run before the fields are cleared.
        ShadowLooper.idleMainLooper();
        for (String name : TASKS) {
            field(MyCloudMessageRoomDatabaseRepository.class, name).set(null, null);
        }
        // The previous test's database is closed so that getInstance below opens this test's file.
        Field database = field(MyCloudMessageDatabase.class, "instance");
        if (database.get(null) != null) {
            ((MyCloudMessageDatabase) database.get(null)).close();
        }
        database.set(null, null);
        field(MyCloudMessageRoomDatabaseRepository.class, "instance").set(null, null);
        field(MyCloudMessageRoomDatabaseRepository.class, "notificationDao").set(null, null);
        // The repository is rebuilt with this test's application context.
        MyCloudMessageRoomDatabaseRepository.getInstance(context);
        // The clicked notification is static and would otherwise leak from the previous test.
        MyNotificationManager.clearClickedNotification();
    }

    /** The repository drops a request while one of its kind is pending, so steps wait for this. */
    public static void awaitRepositoryIdle() throws InterruptedException {
        // A task field that is non-null means a request of that kind is still pending.
        idleUntil(() -> {
            for (String name : TASKS) {
                if (get(name) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    public static NotificationDao dao(Context context) {
        return MyCloudMessageRoomDatabaseRepository.getInstance(context).getNotificationDao();
    }

    public static void insert(Context context, MyNotificationEntity... rows) throws Exception {
        offMain(() -> {
            for (MyNotificationEntity row : rows) {
                dao(context).insert(row);
            }
            return null;
        });
    }

    public static MyNotificationEntity stored(Context context, String id) {
        try {
            MyNotificationEntity[] rows = offMain(() -> dao(context).getNotificationByIdInstantly(id));
            // An empty result means no row has that id and is returned as null.
            return rows.length == 0 ? null : rows[0];
        } catch (Exception e) {
            // The exception is wrapped so that callers, including lambdas in idleUntil, need not
            // declare it.
            throw new AssertionError(e);
        }
    }

    /** Room refuses plain queries on the main thread. */
    public static <T> T offMain(Callable<T> query) throws Exception {
        // A single-thread executor is created per call and shut down after it, so no threads
        // outlive the query.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get(5, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /** Idles the main looper a frame at a time until the condition holds, for at most five seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 16 ms looper step and a 25 ms sleep give about 5 seconds. The
        // sleep lets background tasks progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // A last step runs work posted by the final change, so the check sees its effect.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static Object get(String task) {
        try {
            return field(MyCloudMessageRoomDatabaseRepository.class, task).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        // The fields are private.
        field.setAccessible(true);
        return field;
    }
}
