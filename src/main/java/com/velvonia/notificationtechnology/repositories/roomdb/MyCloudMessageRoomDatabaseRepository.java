/*
 * Stores, reads and deletes notification rows through a shared Room DAO. Each DAO call runs on an
 * AsyncTask, and the result goes to the caller's listener from onPostExecute. getInstance must run
 * first: it stores the application context that the private constructor reads to open the database
 * once. The constructor keeps the DAO in a static field that all the task classes use. The by-id,
 * get-all and delete-old requests each keep their running task in a static field that is set when
 * started and cleared in onPostExecute, so a request made while one is pending is logged and
 * dropped, while save and specific-delete requests always start a new task.
 */
package com.velvonia.notificationtechnology.repositories.roomdb;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;

import com.velvonia.notificationtechnology.NotiNoti;
import com.velvonia.notificationtechnology.listeners.CloudMessageCreateUpdateDeleteListener;
import com.velvonia.notificationtechnology.listeners.NotificationGetAllListener;
import com.velvonia.notificationtechnology.listeners.RoomDbGetByIdListener;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.models.RoomDbEntity;
import com.velvonia.notificationtechnology.utils.MyLogger;

import java.util.concurrent.TimeUnit;

/**
 * Singleton repository that runs Room DAO calls on AsyncTasks and reports back to listeners on the
 * main thread. Each task type except insert/update and delete-specific allows one instance at a
 * time through a static field; insertTask holds the latest insert/update.
 */
public class MyCloudMessageRoomDatabaseRepository {

    /**
     * Replaced on every getInstance call; the constructor reads it, so it has to be assigned
     * before the instance is created.
     */
    private static Context applicationContext;

    private static MyCloudMessageRoomDatabaseRepository instance;
    private static NotificationDao notificationDao;
    private static CloudMessageInsertIntoRoomDbAsyncTask insertTask;
    private static NotificationGetFromRoomDbByIdAsyncTask getNotificationByIdTask;
    private static NotificationGetAllFromRoomDbAsyncTask getAllNotificationsTask;
    private static DeleteOldNotificationsAsyncTask deleteOldNotificationsTask;

    public static synchronized MyCloudMessageRoomDatabaseRepository getInstance(Context context) {
        // Keeping the application context rather than the passed one avoids holding an Activity or
        // Service in a static field.
        applicationContext = context.getApplicationContext();
        if (instance == null) {
            instance = new MyCloudMessageRoomDatabaseRepository();
        }
        return instance;
    }

    private MyCloudMessageRoomDatabaseRepository() {
        // The DAO is static, so the database is opened only the first time an instance is built.
        if (notificationDao == null) {
            MyCloudMessageDatabase db = MyCloudMessageDatabase.getDatabase(applicationContext);
            notificationDao = db.notificationDao();
        }
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    /**
     * The field stays non-null until the lookup's onPostExecute, so a call made while a lookup is
     * in flight is dropped and its listener is never called.
     */
    public void getNotificationItemById(String id, RoomDbGetByIdListener roomDbGetByIdListener) {
        if (getNotificationByIdTask != null) {
            MyLogger.e("getNotificationByIdTask is executing or executed.");
        } else {
            getNotificationByIdTask = new NotificationGetFromRoomDbByIdAsyncTask(roomDbGetByIdListener);
            getNotificationByIdTask.execute(id);
        }
    }

    public void saveOrUpdateNotificationItem(MyNotificationEntity myNotificationEntity, CloudMessageCreateUpdateDeleteListener cloudMessageCreateUpdateDeleteListener) {
        // Saves are not dropped while one is pending; AsyncTask runs them one after another.
        insertTask = new CloudMessageInsertIntoRoomDbAsyncTask(cloudMessageCreateUpdateDeleteListener);
        // Assigning insertTask replaces the reference to any pending task; the older task still
        // runs and checks insertTask == this before clearing.
        insertTask.execute(myNotificationEntity);
    }

    /**
     * Same guard as the by-id lookup: while a get-all is pending, a new request is logged and its
     * listener never receives a result.
     */
    public void getAllNotificationItems(NotificationGetAllListener notificationGetAllListener) {
        if (getAllNotificationsTask != null) {
            MyLogger.e("insertTask is executing or executed.");
        } else {
            getAllNotificationsTask = new NotificationGetAllFromRoomDbAsyncTask(notificationGetAllListener);
            getAllNotificationsTask.execute();
        }
    }

    /**
     * At most one purge runs at a time; the store-time setting is read when the task is built, on
     * the calling thread.
     */
    public void deleteOldNotifications() {
        if (deleteOldNotificationsTask != null) {
            MyLogger.e("deleteOldNotificationsTask is executing or executed.");
        } else {
            deleteOldNotificationsTask = new DeleteOldNotificationsAsyncTask(applicationContext);
            deleteOldNotificationsTask.execute();
        }
    }

    /**
     * No guard field here, so several deletes can be queued, and each one calls its own listener.
     */
    public void deleteSpecificNotification(MyNotificationEntity myNotificationEntity, CloudMessageCreateUpdateDeleteListener cloudMessageCreateUpdateDeleteListener) {
        new DeleteSpecificRoomDbEntityAsyncTask(cloudMessageCreateUpdateDeleteListener).execute(myNotificationEntity);
    }

    // Header internal async tasks ----------------------------------------------------------------

    private static class NotificationGetFromRoomDbByIdAsyncTask extends AsyncTask<String, Void, MyNotificationEntity> {

        private RoomDbGetByIdListener roomDbGetByIdListener;

        NotificationGetFromRoomDbByIdAsyncTask(RoomDbGetByIdListener roomDbGetByIdListener) {
            this.roomDbGetByIdListener = roomDbGetByIdListener;
        }

        @Override
        protected MyNotificationEntity doInBackground(final String... strings) {
            if (strings.length > 0) {
                try {
                    // Runs on the background thread; only the first matching row is returned, and
                    // a null or empty array falls through to return null.
                    MyNotificationEntity[] myNotificationEntities = notificationDao.getNotificationByIdInstantly(strings[0]);
                    if (myNotificationEntities != null && myNotificationEntities.length > 0) {
                        return myNotificationEntities[0];
                    }
                } catch (SQLiteConstraintException e) {
                    MyLogger.e("EXCEPTION CAUGHT: ", e);
                }
            } else {
                MyLogger.e("strings.length = " + strings.length);
            }
            // Null covers no argument, no match and a caught constraint exception alike, so the
            // listener cannot tell these cases apart.
            return null;
        }

        @Override
        protected void onPostExecute(MyNotificationEntity myNotificationEntity) {
            super.onPostExecute(myNotificationEntity);

            MyLogger.d("Room db get notification by id done. myNotificationEntity = " + myNotificationEntity);
            cancel(false);
            // Cleared before the listener runs, so the listener can start a new lookup from
            // onGetFinished.
            getNotificationByIdTask = null;

            if (roomDbGetByIdListener != null) {
                roomDbGetByIdListener.onGetFinished(myNotificationEntity);
            }
        }
    }

    private static class CloudMessageInsertIntoRoomDbAsyncTask extends AsyncTask<RoomDbEntity, Void, Void> {

        private CloudMessageCreateUpdateDeleteListener cloudMessageCreateUpdateDeleteListener;

        CloudMessageInsertIntoRoomDbAsyncTask(CloudMessageCreateUpdateDeleteListener cloudMessageCreateUpdateDeleteListener) {
            this.cloudMessageCreateUpdateDeleteListener = cloudMessageCreateUpdateDeleteListener;
        }

        @Override
        protected Void doInBackground(final RoomDbEntity... roomDbEntities) {
            if (roomDbEntities.length > 0) {
                try {
                    // Only MyNotificationEntity rows are written; any other RoomDbEntity is
                    // ignored and the listener is still called.
                    if (roomDbEntities[0] instanceof MyNotificationEntity) {
                        notificationDao.insert((MyNotificationEntity) roomDbEntities[0]);
                    }
                } catch (SQLiteConstraintException e) {
                    // The DAO insert uses FAIL on conflict, so an existing row makes insert throw,
                    // and the same entity is then written with update, giving insert-or-update.
                    MyLogger.e("EXCEPTION CAUGHT: ", e);

                    if (roomDbEntities[0] instanceof MyNotificationEntity) {
                        notificationDao.update((MyNotificationEntity) roomDbEntities[0]);
                    }
                }
            } else {
                MyLogger.e("roomDbEntities.length = " + roomDbEntities.length);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            MyLogger.d("Room db insert/update done.");
            cancel(false);
            // A newer save may already have replaced insertTask; clearing only when it still
            // points at this task keeps the newer reference intact.
            if (insertTask == this) {
                insertTask = null;
            }

            if (cloudMessageCreateUpdateDeleteListener != null) {
                cloudMessageCreateUpdateDeleteListener.onFinished();
            }
        }
    }

    private static class NotificationGetAllFromRoomDbAsyncTask extends AsyncTask<Void, Void, MyNotificationEntity[]> {

        private NotificationGetAllListener notificationGetAllListener;

        NotificationGetAllFromRoomDbAsyncTask(NotificationGetAllListener notificationGetAllListener) {
            this.notificationGetAllListener = notificationGetAllListener;
        }

        @Override
        protected MyNotificationEntity[] doInBackground(final Void... voids) {
            try {
                // Rows come back newest first by postedTime; if the query throws a constraint
                // exception, the listener receives null.
                return notificationDao.getAllNotificationsInstantly();
            } catch (SQLiteConstraintException e) {
                MyLogger.e("EXCEPTION CAUGHT: ", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(MyNotificationEntity[] myNotificationEntities) {
            super.onPostExecute(myNotificationEntities);

            MyLogger.d("Room db get all notifications done.");
            cancel(false);
            getAllNotificationsTask = null;

            if (notificationGetAllListener != null) {
                notificationGetAllListener.onGetFinished(myNotificationEntities);
            }
        }
    }

    private static class DeleteOldNotificationsAsyncTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Retention window in hours from settings, fixed when the task is constructed rather than
         * when it runs.
         */
        int storeTimeHour;

        DeleteOldNotificationsAsyncTask(Context context) {
            storeTimeHour = NotiNoti.getSettingsRepository(context.getApplicationContext()).getCloudMessageOfflineStoreTimeHour();
        }

        @Override
        protected Integer doInBackground(final Void... voids) {
            // The cutoff is now minus the window: with storeTimeHour 24 and now 1,000,000,000 ms,
            // the cutoff is 1,000,000,000 - 86,400,000 = 913,600,000, and rows with postedTime at
            // or before it are removed; the DAO returns the count.
            return notificationDao.deleteNotificationsOlderThanMillis(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(storeTimeHour));
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            MyLogger.d(result + " notification(s) (older than " + storeTimeHour + " hours) removed from database.");
            cancel(false);
            // Clearing the field lets the next deleteOldNotifications call start a new purge.
            deleteOldNotificationsTask = null;
        }
    }

    private static class DeleteSpecificRoomDbEntityAsyncTask extends AsyncTask<RoomDbEntity, Void, Void> {

        private CloudMessageCreateUpdateDeleteListener cloudMessageCreateUpdateDeleteListener;

        DeleteSpecificRoomDbEntityAsyncTask(CloudMessageCreateUpdateDeleteListener cloudMessageCreateUpdateDeleteListener) {
            this.cloudMessageCreateUpdateDeleteListener = cloudMessageCreateUpdateDeleteListener;
        }

        @Override
        protected Void doInBackground(final RoomDbEntity... roomDbEntities) {
            if (roomDbEntities.length > 0) {
                // Entities of other types are skipped without logging, and the listener still gets
                // onFinished.
                if (roomDbEntities[0] instanceof MyNotificationEntity) {
                    notificationDao.delete((MyNotificationEntity) roomDbEntities[0]);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            MyLogger.d("Room db delete specific notification done.");
            cancel(false);

            if (cloudMessageCreateUpdateDeleteListener != null) {
                cloudMessageCreateUpdateDeleteListener.onFinished();
            }
        }
    }
}
