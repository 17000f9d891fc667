package com.velvonia.notificationtechnology.repositories.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;

@Database(entities = {MyNotificationEntity.class}, version = 1, exportSchema = false)
public abstract class MyCloudMessageDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "my_cloud_message_database";

    private static volatile MyCloudMessageDatabase instance;

    public abstract NotificationDao notificationDao();

    /**
     * One database per process, built on the application context. Queries must run off the main
     * thread; LiveData queries take care of that themselves.
     */
    public static MyCloudMessageDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (MyCloudMessageDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyCloudMessageDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
