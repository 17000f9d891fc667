/*
 * Tests how MyNotificationManager.handleRemoteMessage fills a stored row. A missing id becomes a
 * random UUID, and a missing title and description become "Title" and "Description". Other missing
 * texts become empty, a command that trims to NULL becomes empty, and data values win over the
 * notification block. Each message is followed by awaitRepositoryIdle before the next one is sent.
 */
package com.velvonia.notificationtechnology.utils;

import static com.velvonia.notificationtechnology.NotiNotiTestSupport.awaitRepositoryIdle;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.dao;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.offMain;
import static com.velvonia.notificationtechnology.NotiNotiTestSupport.stored;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.velvonia.notificationtechnology.NotiNotiTestSupport;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationManagerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starting from an empty table makes the count of two exact.
        NotiNotiTestSupport.resetStore(app);
    }

    @Test
    public void missingFieldsTakeDefaultsAndANullCommandBecomesEmpty() throws Exception {
        MyNotificationManager.handleRemoteMessage(app, new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("command", " NULL ").build());
        awaitRepositoryIdle();
        // The leading no-break space and the trailing space are trimmed, which leaves the command
        // "url".
        MyNotificationManager.handleRemoteMessage(app, new RemoteMessage.Builder("x@fcm.googleapis.com")
                .addData("command", "\u00A0url ").build());
        awaitRepositoryIdle();

        MyNotificationEntity[] rows = offMain(() -> dao(app).getAllNotificationsInstantly());
        // Each message without an id gets a fresh one, so neither replaces the other.
        assertEquals(2, rows.length);
        // Row order isn't fixed, so the two rows are told apart by their command.
        MyNotificationEntity nullCommand = "url".equals(rows[0].cloudMessageCommand) ? rows[1] : rows[0];
        assertEquals("url", (nullCommand == rows[0] ? rows[1] : rows[0]).cloudMessageCommand);
        // This throws, and so fails the test, unless the generated id is a UUID.
        UUID.fromString(nullCommand.id);
        assertEquals("Title", nullCommand.title);
        assertEquals("Description", nullCommand.description);
        assertEquals("", nullCommand.notificationImageUrl);
        assertEquals("", nullCommand.cloudMessageCommand);
        assertEquals("", nullCommand.commandParameter);
        assertEquals("", nullCommand.keys);

        // The notification block fills in what the data leaves out; the data wins where both say.
        Bundle withBlock = new Bundle();
        withBlock.putString("gcm.n.e", "1");
        withBlock.putString("gcm.n.title", "Block title");
        withBlock.putString("gcm.n.body", "Block body");
        withBlock.putString("message_id", "m7");
        withBlock.putString("message_body", "Data body");
        // The message is built from a raw bundle: message_id and message_body are data, and the
        // gcm.n keys form the notification block.
        MyNotificationManager.handleRemoteMessage(app, new RemoteMessage(withBlock));
        awaitRepositoryIdle();
        // The title comes from the block because the data has none, while the description comes
        // from the data even though the block also has a body.
        assertEquals("Block title", stored(app, "m7").title);
        assertEquals("Data body", stored(app, "m7").description);
    }
}
