/*
 * Room DAO for myNotification_table. Insert and update fail on conflict, which the repository's
 * save task catches to fall back from insert to update. The Instantly queries return arrays
 * directly for use on background threads, and the LiveData variants return the same results for
 * observers.
 */
package com.velvonia.notificationtechnology.repositories.roomdb;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;

@Dao
public interface NotificationDao {

    /**
     * FAIL makes a duplicate key raise SQLiteConstraintException instead of replacing the existing
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    void insert(MyNotificationEntity myNotificationEntity);

    @Update(onConflict = OnConflictStrategy.FAIL)
    int update(MyNotificationEntity myNotificationEntity);

    @Delete
    void delete(MyNotificationEntity myNotificationEntity);

    @Query("DELETE FROM myNotification_table")
    void deleteAll();

    /**
     * The time is in epoch millis and the bound is inclusive; the method returns the number of
     * rows deleted.
     */
    @Query("DELETE FROM myNotification_table WHERE postedTime <= :time")
    int deleteNotificationsOlderThanMillis(long time);

    @Query("SELECT * FROM myNotification_table WHERE cloudMessageId = :cloudMessageId")
    LiveData<MyNotificationEntity[]> getNotificationById(String cloudMessageId);

    @Query("SELECT * FROM myNotification_table WHERE cloudMessageId = :cloudMessageId")
    MyNotificationEntity[] getNotificationByIdInstantly(String cloudMessageId);

    /**
     * Newest rows come first; the Instantly variant below runs the same query synchronously.
     */
    @Query("SELECT * FROM myNotification_table ORDER BY postedTime DESC")
    LiveData<MyNotificationEntity[]> getAllNotifications();

    @Query("SELECT * FROM myNotification_table ORDER BY postedTime DESC")
    MyNotificationEntity[] getAllNotificationsInstantly();
}
