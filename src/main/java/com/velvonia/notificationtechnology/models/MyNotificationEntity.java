package com.velvonia.notificationtechnology.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received notification. The message id is the primary key, so a message that arrives again
 * with the same id replaces the stored row.
 */
@Entity(tableName = "myNotification_table")
public class MyNotificationEntity implements RoomDbEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "cloudMessageId")
    public String id;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "description")
    public String description;

    /**
     * Empty when the message has no image.
     */
    @ColumnInfo(name = "notificationImageUrl")
    public String notificationImageUrl;

    /**
     * What the app should do when the notification is opened, e.g. "url", with its parameter in
     * commandParameter. Empty when there is nothing to do.
     */
    @ColumnInfo(name = "command")
    public String cloudMessageCommand;

    @ColumnInfo(name = "commandParameter")
    public String commandParameter;

    /**
     * The "keys" data of the message, kept as the raw string that arrived.
     */
    @ColumnInfo(name = "keys")
    public String keys;

    /**
     * Epoch milliseconds; old rows are deleted by this time.
     */
    @ColumnInfo(name = "postedTime")
    public long postedTime;

    /**
     * Whether the notification was opened; unopened ones count as unread.
     */
    @ColumnInfo(name = "clicked")
    public boolean clicked;

    /**
     * Room uses this constructor too: its parameter names match the field names.
     */
    public MyNotificationEntity(@NonNull String id, String title, String description, String notificationImageUrl, String cloudMessageCommand, String commandParameter, String keys, long postedTime, boolean clicked) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.notificationImageUrl = notificationImageUrl;
        this.cloudMessageCommand = cloudMessageCommand;
        this.commandParameter = commandParameter;
        this.keys = keys;
        this.postedTime = postedTime;
        this.clicked = clicked;
    }

    @NonNull
    @Override
    public String toString() {
        return "MyNotificationEntity{id='" + id + "', title='" + title + "', command='" + cloudMessageCommand + "', postedTime=" + postedTime + ", clicked=" + clicked + "}";
    }
}
