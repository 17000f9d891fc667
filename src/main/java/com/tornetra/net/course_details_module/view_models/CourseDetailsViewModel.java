/*
 * Holds the state of a course details screen. It loads chapters through
 * CourseDetailsInfoRepository, guarding against overlapping requests, and turns "|seconds"
 * suffixes in video titles into start and end positions. It also saves each video's playback
 * position in ObjectBox, keyed by its YouTube id (ytd), reads it back to choose where to resume,
 * and tracks double-tap timing. All ObjectBox access goes through the app-wide BoxStore.
 */
package com.tornetra.net.course_details_module.view_models;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tornetra.net.app.App;
import com.tornetra.net.commons.views.MyYouTubePlayerSupportFragment;
import com.tornetra.net.course_details_module.models.ChapterItem;
import com.tornetra.net.course_details_module.models.VideoItem;
import com.tornetra.net.course_details_module.models.VideoItem_;
import com.tornetra.net.course_details_module.repository.CourseDetailsInfoRepository;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.utils.Tools;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

public class CourseDetailsViewModel extends AndroidViewModel {
    public String courseId = null;
    public String courseTitle = null;
    public String currentVideoId = null;
    public String currentVideoYouTubeId = null;
    public String currentCourseSlug = null;

    /**
     * Double-tap state, written by updateDoubleTapInfo and read by checkIfDoubleTapValid.
     */
    private boolean doubleTapDown = false;
    private long doubleTapLastDownTimeMillis = 0;

    private CourseDetailsInfoRepository courseDetailsInfoRepository;

    private MutableLiveData<List<ChapterItem>> mutableLiveData_chapters;
    private MutableLiveData<Integer> mutableLiveData_chaptersError;
    /**
     * True while a chapter request is pending; it is cleared only by the repository's completion
     * callback.
     */
    private boolean chaptersLoading = false;

    public CourseDetailsViewModel(Application application) {
        super(application);
        courseDetailsInfoRepository = new CourseDetailsInfoRepository();
        mutableLiveData_chapters = new MutableLiveData<>();

        mutableLiveData_chaptersError = new MutableLiveData<>(Integer.MAX_VALUE);
    }

    public MutableLiveData<List<ChapterItem>> getMutableLiveData_chapters() {
        return mutableLiveData_chapters;
    }

    public MutableLiveData<Integer> getMutableLiveData_chaptersError() {
        return mutableLiveData_chaptersError;
    }

    /**
     * Returns false and sends nothing if a request is still pending. The lambda runs on both the
     * success and failure paths, so the flag is always released.
     */
    public boolean loadAllChapters(String courseId) {
        if (!chaptersLoading) {
            chaptersLoading = true;
            courseDetailsInfoRepository.getAllChapters(courseId, mutableLiveData_chapters, mutableLiveData_chaptersError,
                    (extra, extraObject) -> chaptersLoading = false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Meant for a periodic timer tick, judging by its log messages. It returns false and saves
     * nothing if any check fails. Otherwise it stores the current position and duration under the
     * video's ytd and returns whether the end marker was passed.
     */
    public boolean saveLastPositionAndCheckIfEndIsReached(VideoItem videoItem, MyYouTubePlayerSupportFragment myYouTubePlayerSupportFragment) {
        if (videoItem == null) {
            MyLogger.e("videoItem = null in the onTick of foreground timer.");
            return false;
        }
        if (TextUtils.isEmpty(videoItem.getYtd())) {
            MyLogger.e("videoItem.getYtd() = '" + videoItem.getYtd() + "' in the onTick of foreground timer.");
            return false;
        }
        if (myYouTubePlayerSupportFragment == null) {
            MyLogger.e("myYouTubePlayerSupportFragment = null in the onTick of foreground timer.");
            return false;
        }
        if (myYouTubePlayerSupportFragment.getPlayer() == null) {
            MyLogger.e("myYouTubePlayerSupportFragment.getPlayer() = null in the onTick of foreground timer.");
            return false;
        }
        if (TextUtils.isEmpty(myYouTubePlayerSupportFragment.getVideoId())) {
            MyLogger.e("myYouTubePlayerSupportFragment.getVideoId() = '" + myYouTubePlayerSupportFragment.getVideoId()
                    + "' in the onTick of foreground timer.");
            return false;
        }
        // Guards against saving the position of one video against a different video that the
        // player is showing.
        if (!videoItem.getYtd().equals(myYouTubePlayerSupportFragment.getVideoId())) {
            MyLogger.e("videoItem.getYtd().equals(myYouTubePlayerSupportFragment.getVideoId()) returns false in the onTick of"
                    + " foreground timer.");
            return false;
        }

        //Note: reuse the boxId of an already saved record with the same ytd, so it gets updated.
        Box<VideoItem> videoItemBox = App.getInstance().getBoxStore().boxFor(VideoItem.class);
        Query<VideoItem> query = videoItemBox.query().equal(VideoItem_.ytd, videoItem.getYtd()).build();
        VideoItem dbVideoItem = query.findFirst();
        // The query is closed once its result is read, to release its native resources.
        query.close();
        if (dbVideoItem != null) {
            // With no saved record, boxId is left as it is, so put inserts when it is 0.
            videoItem.setBoxId(dbVideoItem.getBoxId());
        }

        int positionMillis = myYouTubePlayerSupportFragment.getPlayer().getCurrentTimeMillis();
        int durationMillis = myYouTubePlayerSupportFragment.getPlayer().getDurationMillis();

        boolean endIsReached = checkIfVideoEndTimeReached(videoItem, positionMillis);

        //Note: the position is reset to 0 once the end (or the last 5 seconds) is reached.
        videoItem.setLastPositionMillis(((!endIsReached && positionMillis >= 0
                && positionMillis < durationMillis - 5 * 1000) ? positionMillis : 0));
        videoItem.setDurationMillis(durationMillis);

        // Writes the whole object, including title and start/end positions, not only the two
        // values just set.
        videoItemBox.put(videoItem);

        return endIsReached;
    }

    //Note: A video title may end with "|start" or "|start|end" (in seconds). These values are
    // taken as start and end positions and removed from the title.
    public void modifyChapterAndVideoData(List<ChapterItem> chapterItemList) {
        // Changes the items in place, and chapterItemList must not be null. Example: "Intro|30"
        // becomes start 30000, end 0 and title "Intro".
        for (ChapterItem chapterItem : chapterItemList) {
            List<VideoItem> videoItemList = chapterItem.getVideo();
            if (videoItemList == null) {
                continue;
            }

            for (VideoItem videoItem : videoItemList) {
                if (videoItem.getTitle() == null) {
                    continue;
                }

                int start = -1;
                int end = -1;
                String startStr = "";
                String endStr = "";

                // The pipe is escaped because split takes a regex; unescaped, "|" would split
                // between every character.
                String[] titleParts = videoItem.getTitle().split("\\|");

                if (titleParts.length > 1) {
                    // The last part always fills startStr. With three or more parts, the one
                    // before it fills endStr, so in "Intro|10|50" startStr is "50" and endStr is
                    // "10".
                    startStr = Tools.superTrim(titleParts[titleParts.length - 1]).replaceAll(" ", "");
                }
                if (titleParts.length > 2) {
                    endStr = Tools.superTrim(titleParts[titleParts.length - 2]).replaceAll(" ", "");
                }

                // A part that does not parse leaves its value at -1. For "Intro|Part 2|30",
                // "Part2" fails, so only 30 is used and the title becomes "Intro|Part 2".
                try {
                    if (!TextUtils.isEmpty(startStr)) {
                        start = Integer.parseInt(startStr);
                    }
                } catch (Exception e) {
                    MyLogger.e("[getVideoStartMillis] " + e.getMessage());
                }
                try {
                    if (!TextUtils.isEmpty(endStr)) {
                        end = Integer.parseInt(endStr);
                    }
                } catch (Exception e) {
                    MyLogger.e("[getVideoStartMillis] " + e.getClass().getSimpleName()
                            + " " + e.getMessage());
                }

                // If the last part is not a non-negative number, the title and positions are left
                // untouched.
                if (start >= 0) {
                    if (end < 0) {
                        videoItem.setStartPositionMillis(start * 1000);
                        videoItem.setEndPositionMillis(0);
                        //Note: trim/modify title
                        String modifiedTitle = videoItem.getTitle().substring(0, videoItem.getTitle().lastIndexOf('|'));
                        videoItem.setTitle(modifiedTitle);
                    } else {
                        // start holds the last number and end the one before it, so these are
                        // deliberately crossed. For "Intro|10|50" this gives a start of 10000, an
                        // end of 50000 and the title "Intro".
                        videoItem.setStartPositionMillis(end * 1000);
                        videoItem.setEndPositionMillis(start * 1000);
                        //Note: trim/modify title
                        String modifiedTitle = videoItem.getTitle().substring(0, videoItem.getTitle().lastIndexOf('|'));
                        modifiedTitle = modifiedTitle.substring(0, modifiedTitle.lastIndexOf('|'));
                        videoItem.setTitle(modifiedTitle);
                    }
                }
            }
        }
    }

    /**
     * Resumes from the saved lastPositionMillis, but never earlier than the title's start
     * position. Example: with a start of 30000, a saved value of 12000 gives 30000, and 45000
     * gives 45000; with no saved record, the start position is used, floored at 0.
     */
    public int getVideoStartMillis(VideoItem videoItem) {
        Box<VideoItem> _videoItemBox = App.getInstance().getBoxStore().boxFor(VideoItem.class);
        VideoItem dbVideoItem = _videoItemBox.query().equal(VideoItem_.ytd, videoItem.getYtd()).build().findFirst();

        //Note: If a saved last position is later than startPositionMillis, resume from there.
        int bestStartMillis = 0;
        if (dbVideoItem != null && dbVideoItem.getLastPositionMillis() > 0) {
            bestStartMillis = dbVideoItem.getLastPositionMillis();
        }
        bestStartMillis = Math.max(videoItem.getStartPositionMillis(), bestStartMillis);
        bestStartMillis = Math.max(bestStartMillis, 0);

        return bestStartMillis;
    }

    /**
     * An endPositionMillis of 0 means there is no end marker, so the end is never reached.
     * Otherwise the position must be strictly past the marker.
     */
    public boolean checkIfVideoEndTimeReached(VideoItem videoItem, int positionMillis) {
        return videoItem != null && videoItem.getEndPositionMillis() > 0
                && positionMillis > videoItem.getEndPositionMillis();
    }

    /**
     * A down event stamps the current time, and anything else clears the stamp to 0.
     */
    public void updateDoubleTapInfo(boolean doubleTapDownX) {
        doubleTapDown = doubleTapDownX;
        if (doubleTapDown) {
            doubleTapLastDownTimeMillis = System.currentTimeMillis();
        } else {
            doubleTapLastDownTimeMillis = 0;
        }
    }

    public boolean checkIfDoubleTapValid() {
        //Note: valid only within 300 ms of the last down event.
        return (System.currentTimeMillis() - doubleTapLastDownTimeMillis) < 300;
    }

    /**
     * The same as updateDoubleTapInfo(false): it clears both the flag and the timestamp.
     */
    public void resetDoubleTapInfo() {
        updateDoubleTapInfo(false);
    }
}
