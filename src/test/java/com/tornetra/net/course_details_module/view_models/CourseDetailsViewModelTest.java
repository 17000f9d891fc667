package com.tornetra.net.course_details_module.view_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.views.MyYouTubePlayerSupportFragment;
import com.tornetra.net.course_details_module.models.ChapterItem;
import com.tornetra.net.course_details_module.models.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsViewModelTest {

    private CourseDetailsViewModel viewModel;
    private Box<VideoItem> box;

    @Before
    public void setUp() {
        viewModel = new CourseDetailsViewModel(App.getInstance());
        box = App.getInstance().getBoxStore().boxFor(VideoItem.class);
        box.removeAll();
    }

    @Test
    public void titleSuffixesGiveStartAndEndOnlyWhenTheyAreNumbers() {
        // The second chapter has no video list at all, and modifying the data must pass over it.
        List<ChapterItem> chapters = Arrays.asList(
                new Gson().fromJson("{\"id\": 1, \"video\": [{\"title\": \"Intro|30\"}, {\"title\": \"Part| 10 |120\"},"
                        + " {\"title\": \"Plain title\"}, {\"title\": \"Bad|x\"}, {\"title\": \"Bad|10|x\"},"
                        + " {\"title\": \"Bad|-5\"}, {}]}", ChapterItem.class),
                new Gson().fromJson("{\"id\": 2}", ChapterItem.class));
        viewModel.modifyChapterAndVideoData(chapters);

        List<VideoItem> videos = chapters.get(0).getVideo();
        // Intro|30 gives a 30 s start and no end; in 'Part| 10 |120' the spaces around the numbers
        // are accepted.
        assertVideo(videos.get(0), "Intro", 30_000, 0);
        assertVideo(videos.get(1), "Part", 10_000, 120_000);
        assertVideo(videos.get(2), "Plain title", 0, 0);
        // A suffix that is not a number, or is negative, leaves the whole title and both times 0,
        // even when an earlier part is a number, as in Bad|10|x.
        assertVideo(videos.get(3), "Bad|x", 0, 0);
        assertVideo(videos.get(4), "Bad|10|x", 0, 0);
        assertVideo(videos.get(5), "Bad|-5", 0, 0);
        // A video without a title keeps null and zero times.
        assertVideo(videos.get(6), null, 0, 0);
    }

    @Test
    public void aVideoStartsFromTheLaterOfItsSavedPositionAndItsTitleStart() {
        box.put(saved("vid-ahead", 45_000));
        box.put(saved("vid-behind", 5_000));

        // The start is the larger of the saved position and the title's start: 45 s beats 30 s, 30
        // s beats 5 s, and with nothing saved the title's start is used.
        assertEquals(45_000, viewModel.getVideoStartMillis(video("vid-ahead", 30_000, 0)));
        assertEquals(30_000, viewModel.getVideoStartMillis(video("vid-behind", 30_000, 0)));
        assertEquals(12_000, viewModel.getVideoStartMillis(video("vid-unsaved", 12_000, 0)));
        assertEquals(0, viewModel.getVideoStartMillis(video("vid-unsaved", 0, 0)));
    }

    @Test
    public void theEndIsPastTheTitleEndAndTheLastFiveSecondsAreStoredAsZero() {
        // null never counts as ended; with no title end (0), 599 s does not count; with a 120 s
        // end, only a position past it, 120 001 ms, counts.
        assertFalse(viewModel.checkIfVideoEndTimeReached(null, 1_000));
        assertFalse(viewModel.checkIfVideoEndTimeReached(video("vid-a", 0, 0), 599_000));
        assertFalse(viewModel.checkIfVideoEndTimeReached(video("vid-a", 0, 120_000), 120_000));
        assertTrue(viewModel.checkIfVideoEndTimeReached(video("vid-a", 0, 120_000), 120_001));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyYouTubePlayerSupportFragment fragment = new MyYouTubePlayerSupportFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets the fragment create its player before setVideoId loads vid-a from 0.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.setVideoId("vid-a", 0);
        YouTubePlayer player = fragment.getPlayer();
        player.pause(); // a 10-minute video in the stand-in

        box.put(saved("vid-a", 1_000)); // from an earlier visit: its record is the one updated
        VideoItem playing = video("vid-a", 0, 0);
        // With no title end, a position within 5 s of the 600 s length is stored as 0: 594 999 ms
        // is kept, 595 000 ms becomes 0, and neither counts as the end.
        assertEquals(594_999, savedAt(playing, fragment, 594_999, false));
        assertEquals(0, savedAt(playing, fragment, 595_000, false));
        playing.setEndPositionMillis(120_000);
        // With a 120 s end, 120 000 ms is kept and is not the end, while 120 001 ms is the end and
        // is stored as 0.
        assertEquals(120_000, savedAt(playing, fragment, 120_000, false));
        assertEquals(0, savedAt(playing, fragment, 120_001, true));
        // All four saves updated the one record stored before.
        assertEquals(1, box.getAll().size());

        // a video the player is not showing is not stored
        assertFalse(viewModel.saveLastPositionAndCheckIfEndIsReached(video("vid-b", 0, 0), fragment));
        assertEquals(1, box.getAll().size());
    }

    private int savedAt(VideoItem playing, MyYouTubePlayerSupportFragment fragment, int positionMillis, boolean endReached) {
        // Seeks, checks the end result, then reads the position from the first record, the only
        // one in the box.
        fragment.getPlayer().seekToMillis(positionMillis);
        assertEquals(endReached, viewModel.saveLastPositionAndCheckIfEndIsReached(playing, fragment));
        return box.getAll().get(0).getLastPositionMillis();
    }

    private static void assertVideo(VideoItem video, String title, int start, int end) {
        assertEquals(title, video.getTitle());
        assertEquals(start, video.getStartPositionMillis());
        assertEquals(end, video.getEndPositionMillis());
    }

    private static VideoItem saved(String ytd, int lastPositionMillis) {
        VideoItem item = video(ytd, 0, 0);
        item.setLastPositionMillis(lastPositionMillis);
        return item;
    }

    private static VideoItem video(String ytd, int start, int end) {
        VideoItem item = new VideoItem();
        item.setYtd(ytd);
        item.setStartPositionMillis(start);
        item.setEndPositionMillis(end);
        return item;
    }
}
