/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * serves and whose server can't be reached from here. The published config is a local file: the
 * Java system property "remoteconfig.published" names a properties file (UTF-8, key=value lines)
 * that a fetch reads and activates. With the property unset nothing new is published and a fetch
 * activates nothing. Defaults come from the XML resource given to setDefaultsAsync(), read with
 * the default FirebaseApp's context; the app sets them before FirebaseApp is initialised, so the
 * resource is kept and read once that context is available. The minimum fetch interval is not
 * enforced: every fetch reads the file again.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static final String PUBLISHED_CONFIG_PROPERTY = "remoteconfig.published";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private int pendingDefaultsResId;
    private TaskCompletionSource<Void> pendingDefaultsTask;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // This works before FirebaseApp is initialised; the real getInstance() throws
        // IllegalStateException then.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        if (settings == null) {
            return Tasks.forException(new IllegalArgumentException("settings must not be null"));
        }
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the map in the given XML resource (a defaultsMap of entries). */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        if (pendingDefaultsTask != null) {
            // superseded before a context was there to read it
            pendingDefaultsTask.trySetResult(null);
        }
        pendingDefaultsResId = resourceId;
        pendingDefaultsTask = new TaskCompletionSource<>();
        Task<Void> task = pendingDefaultsTask.getTask();
        loadPendingDefaults();
        return task;
    }

    /**
     * Reads the published config and activates it. The task's result is true when this call
     * changed the activated values, false when nothing is published or it was already active.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        // The returned task is already complete, on the calling thread; the real call fetches over
        // the network and completes later. The fetch timeout in the settings is never applied
        // here.
        loadPendingDefaults();
        String published = System.getProperty(PUBLISHED_CONFIG_PROPERTY);
        if (published == null || published.trim().isEmpty()) {
            return Tasks.forResult(false);
        }
        Map<String, String> fetched;
        try {
            fetched = readPublished(new File(published.trim()));
        } catch (IOException e) {
            Log.w(TAG, "Fetching the published config failed: " + e.getMessage());
            return Tasks.forException(e);
        }
        if (fetched.equals(activated)) {
            return Tasks.forResult(false);
        }
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(true);
    }

    /** The activated value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = lookUp(key);
        return value != null ? value : "";
    }

    /** The activated value, else the default, else 0. */
    public synchronized long getLong(String key) {
        String value = lookUp(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] of key " + key + " is not a long.", e);
        }
    }

    private String lookUp(String key) {
        loadPendingDefaults();
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    private void loadPendingDefaults() {
        if (pendingDefaultsTask == null) {
            return;
        }
        Context context = defaultAppContext();
        if (context == null) {
            return;
        }
        TaskCompletionSource<Void> task = pendingDefaultsTask;
        int resId = pendingDefaultsResId;
        pendingDefaultsTask = null;
        pendingDefaultsResId = 0;
        try {
            Map<String, String> read = readDefaults(context, resId);
            defaults.clear();
            defaults.putAll(read);
            task.trySetResult(null);
        } catch (Exception e) {
            Log.w(TAG, "Reading the defaults resource failed: " + e.getMessage());
            task.trySetException(e);
        }
    }

    private static Context defaultAppContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialised) {
            return null;
        }
    }

    private static Map<String, String> readDefaults(Context context, int resId) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && !key.isEmpty()) {
                        map.put(key, value != null ? value : "");
                    }
                    tag = null;
                }
            }
        } finally {
            parser.close();
        }
        return map;
    }

    private static Map<String, String> readPublished(File file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        Map<String, String> map = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            map.put(key, properties.getProperty(key));
        }
        return map;
    }
}
