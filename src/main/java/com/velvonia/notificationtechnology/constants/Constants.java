package com.velvonia.notificationtechnology.constants;

import java.util.UUID;

public class Constants {

    /**
     * Extra key of the notification id in the intent a posted notification opens, and the data key
     * of the id in a cloud message.
     */
    public static final String KEY_MESSAGE_ID = "message_id";

    /*
     * Firebase settings that ship with the library. They are plain placeholders naming no real
     * project; they only let FirebaseApp start when the app brings no settings of its own (for
     * example, in unit tests). Real delivery needs the values of the app's own Firebase project.
     * The api key must match "A" followed by 38 word characters or dashes, and the application id
     * must contain ':', or Firebase Installations rejects them.
     */
    public static final String FIREBASE_APPLICATION_ID = "1:000000000000:android:0000000000000000";
    public static final String FIREBASE_API_KEY = "AIza-notinoti-placeholder-api-key-00000";
    public static final String FIREBASE_PROJECT_ID = "notinoti-placeholder";
    public static final String FIREBASE_GCM_SENDER_ID = "000000000000";

    /**
     * A fresh random id for a message that arrives without one, so that it never replaces a stored
     * notification.
     */
    public static String getDefaultMessageId() {
        return UUID.randomUUID().toString();
    }
}
