package com.tornetra.net.commons.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.tornetra.net.commons.network.ApiClientCache;
import com.tornetra.net.home_module.models.CourseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import courseapi.CourseApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CourseRepositoryTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private CourseApiStandIn api;

    private MutableLiveData<List<CourseItem>> courses;
    private MutableLiveData<Integer> code;

    @Before
    public void startApi() throws Exception {
        api = CourseApiStandIn.start();
        System.setProperty("courseapi.data", data.getRoot().getPath());
    }

    @After
    public void stopApi() {
        if (api != null) {
            api.stop();
        }
        System.clearProperty("courseapi.data");
    }

    @Test
    public void eachOutcomeSetsItsCodeAndData() throws Exception {
        load("[{\"courses\": [{\"id\": 7, \"title\": \"Kotlin\", \"icon\": \"k@@http://127.0.0.1:9/k.png\", \"smc\": \"kotlin\"},"
                + " {\"id\": 8, \"title\": \"Go\", \"icon\": \"g@@http://127.0.0.1:9/g.png\", \"smc\": \"go\"}]}]");
        assertEquals(Integer.valueOf(2), code.getValue());
        assertEquals("Go", courses.getValue().get(1).getTitle());

        // An empty response and an element without courses are both no content.
        load("[]");
        assertEquals(Integer.valueOf(0), code.getValue());
        assertTrue(courses.getValue().isEmpty());
        load("[{\"courses\": []}]");
        assertEquals(Integer.valueOf(0), code.getValue());
        assertTrue(courses.getValue().isEmpty());

        // No courses.json: the stand-in answers 404.
        load(null);
        assertEquals(Integer.valueOf(-1), code.getValue());
        assertNull(courses.getValue());

        api.stop();
        api = null;
        load("[]");
        assertEquals(Integer.valueOf(-1), code.getValue());
        assertNull(courses.getValue());
    }

    /** Serves the body (none: no file) from a new client and waits for the completion callback. */
    private void load(String body) throws Exception {
        Files.deleteIfExists(data.getRoot().toPath().resolve("courses.json"));
        if (body != null) {
            Files.write(data.getRoot().toPath().resolve("courses.json"), body.getBytes(StandardCharsets.UTF_8));
        }
        ApiClientCache.dropClientAndCache();
        courses = new MutableLiveData<>();
        code = new MutableLiveData<>();
        boolean[] done = new boolean[1];
        new CourseRepository().getAllCourses(courses, code, (flag, args) -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("the request completes", done[0]);
    }
}
