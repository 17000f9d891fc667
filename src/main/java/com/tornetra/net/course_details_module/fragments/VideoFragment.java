/*
 * Shows a course's chapters and their videos in a RecyclerView, fed by a CourseDetailsViewModel
 * shared with the host activity. The host wires the fragment through chained setters, and the view
 * model must be set before the view is created, because onViewCreated registers the LiveData
 * observers and then triggers the first chapter load. Each chapter list emitted by the view model
 * flows through observer_chapter into updateRecyclerView. That method picks a video to play, opens
 * its chapter, forwards it to the click listener, scrolls to it and then fills the adapter. The
 * next, previous and scroll logic locate the current video through
 * StaticData.currentlyPlayingVideo.
 */
package com.tornetra.net.course_details_module.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;
import com.tornetra.net.commons.listeners.OnSimpleCallbackListener;
import com.tornetra.net.commons.utils.MyLinearLayoutManager;
import com.tornetra.net.commons.views.MyFragment;
import com.tornetra.net.course_details_module.adapters.AdapterChapterItems;
import com.tornetra.net.course_details_module.models.ChapterItem;
import com.tornetra.net.course_details_module.models.VideoItem;
import com.tornetra.net.course_details_module.view_models.CourseDetailsViewModel;
import com.tornetra.net.databinding.FragmentVideoBinding;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends MyFragment implements OnRefreshDataListener {
    private static final String TAG_FRAGMENT = "[VideoFragment] ";

    private FragmentVideoBinding binding = null;

    /**
     * Kept from onAttach; used for the layout manager, the adapter and the dp-to-pixel conversions
     * when scrolling.
     */
    private Context context;
    /**
     * Receives both user taps from the adapter and programmatic selections; programmatic calls
     * pass a null view and the video's index within its own chapter.
     */
    private OnRecyclerViewItemClickListener<VideoItem> videoItemClickListener;
    /**
     * Guards against registering the two LiveData observers twice for the same view.
     */
    private boolean observersSet = false;
    /**
     * Null until setActivityViewModel is called; while null, initObservers and onRefresh do
     * nothing, so no chapters are ever shown.
     */
    private CourseDetailsViewModel activityLevelCourseDetailsViewModel = null;
    private OnSimpleCallbackListener fragmentToActivityCallback = null;

    // region LIFECYCLE methods ---------------------------------------------------------------------------------------------------------------------------------------->

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentVideoBinding.inflate(inflater, container, false);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // The binding's item count starts at Integer.MAX_VALUE, is reset to it whenever a load is
        // accepted, and is replaced by the error observer's value when loading reports an error.
        this.binding.setItemCount(Integer.MAX_VALUE);
        // The layout calls back into onRefresh through this listener.
        this.binding.setRefreshListener(this);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initComponents();
        initObservers();

        // The first load runs only after the observers exist, so its result is delivered to
        // observer_chapter.
        onRefresh(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers end with this view's lifecycle, so the next view registers them again.
        observersSet = false;
    }

    // endregion LIFECYCLE methods ------------------------------------------------------------------------------------------------------------------------------------------------->

    // region PUBLIC methods ------------------------------------------------------------------------------------------------------------------------------------------------------->

    @Override
    public String getFragmentName() {
        // Reads the label through the application instance, so it does not depend on this fragment
        // being attached.
        return App.getInstance().getString(R.string.video);
    }

    @Override
    public int getIconDrawableRes() {
        // 0 is the value Android uses for no resource, so this fragment supplies no icon.
        return 0;
    }

    @Override
    public void setData(String string) {
        // do nothing; NOT needed
    }

    @Override
    public boolean updateView() {

        // Returns false when the list has not been filled yet, so callers can tell whether a
        // refresh reached the adapter.
        if (this.binding.recyclerViewChapters.getAdapter() instanceof AdapterChapterItems) {
            ((AdapterChapterItems) binding.recyclerViewChapters.getAdapter()).updateView();
            return true;
        }

        return false;
    }

    @Override
    public void onRefresh(View view) {
        // The view argument is ignored; onViewCreated calls this with null. Without a view model
        // or course id there is nothing to load.
        if (this.activityLevelCourseDetailsViewModel == null) {return;}
        if (this.activityLevelCourseDetailsViewModel.courseId == null) {return;}

        loadAllChapters(this.activityLevelCourseDetailsViewModel.courseId);
    }

    // endregion PUBLIC methods ---------------------------------------------------------------------------------------------------------------------------------------------------->

    // region GETTERS/SETTERS methods ---------------------------------------------------------------------------------------------------------------------------------------------->

    public OnRecyclerViewItemClickListener<VideoItem> getVideoItemClickListener() {
        return videoItemClickListener;
    }

    /**
     * Returns this so the host can chain the setters when it creates the fragment.
     */
    public VideoFragment setActivityViewModel(CourseDetailsViewModel activityLevelCourseDetailsViewModel) {
        this.activityLevelCourseDetailsViewModel = activityLevelCourseDetailsViewModel;
        return this;
    }

    public VideoFragment setFragmentToActivityCallback(OnSimpleCallbackListener fragmentToActivityCallback) {
        this.fragmentToActivityCallback = fragmentToActivityCallback;
        return this;
    }

    public VideoFragment setVideoItemClickListener(OnRecyclerViewItemClickListener<VideoItem> videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
        return this;
    }

    // endregion GETTERS/SETTERS methods ------------------------------------------------------------------------------------------------------------------------------------------------->

    // region PRIVATE methods ------------------------------------------------------------------------------------------------------------------------------------------------------>

    private void initComponents() {
        binding.recyclerViewChapters.setLayoutManager(new MyLinearLayoutManager(this.context));
    }

    /**
     * Clearing the flag when there is no view model lets a later call register the observers once
     * a model has been set.
     */
    private void initObservers() {
        if (this.activityLevelCourseDetailsViewModel == null) {
            observersSet = false;
            return;
        }

        if (!observersSet) {

            // region register chapter and video items
            this.activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().removeObserver(observer_chapter);
            this.activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().observe(getViewLifecycleOwner(), observer_chapter);
            // endregion

            // region chapter loading error message
            this.activityLevelCourseDetailsViewModel.getMutableLiveData_chaptersError().removeObserver(observer_chapterError);
            this.activityLevelCourseDetailsViewModel.getMutableLiveData_chaptersError().observe(getViewLifecycleOwner(), observer_chapterError);
            // endregion

            observersSet = true;
        }
    }

    private void loadAllChapters(String courseId) {
        if (this.activityLevelCourseDetailsViewModel == null) {return;}
        // The binding is reset only when the view model reports that it started a load; otherwise
        // the current state stays on screen.
        if (this.activityLevelCourseDetailsViewModel.loadAllChapters(courseId)) {
            binding.setItemCount(Integer.MAX_VALUE);
            // Applies the changed binding right away instead of waiting for the next frame.
            binding.executePendingBindings();
        }
    }

    /**
     * Picks the video first, then fills the adapter. The list copy holds the same ChapterItem
     * objects, so the open flags set during selection show up in the adapter.
     */
    private void updateRecyclerView(List<ChapterItem> chapterItemList) {
        if (binding == null) {return;}

        // A pending video id from the view model takes priority. It is cleared after use, so later
        // chapter updates fall back to advancing from the playing video.
        if (!TextUtils.isEmpty(this.activityLevelCourseDetailsViewModel.currentVideoYouTubeId)) {
            selectSpecificVideo(this.activityLevelCourseDetailsViewModel.currentVideoYouTubeId);
            this.activityLevelCourseDetailsViewModel.currentVideoYouTubeId = "";
        } else {
            selectFirstOrNextVideo();
        }

        if (binding.recyclerViewChapters.getAdapter() == null) {
            // Taps are forwarded only if a listener is set at tap time, so a listener attached
            // after the adapter was created still receives them.
            binding.recyclerViewChapters.setAdapter(new AdapterChapterItems(context, new ArrayList<>(chapterItemList), null, (position, itemView, chapterItem) -> {
                if (this.videoItemClickListener != null) {
                    this.videoItemClickListener.onItemClick(position, itemView, chapterItem);
                }
            }));
        } else {
            ((AdapterChapterItems) binding.recyclerViewChapters.getAdapter()).setItemsAndNotify(new ArrayList<>(chapterItemList));
        }
    }

    /**
     * Opens the first chapter, in list order, that contains a video with this id, and selects that
     * video. If no chapter contains it, the next video after the playing one is selected instead.
     */
    public void selectSpecificVideo(String videoYouTubeId) {
        if (TextUtils.isEmpty(videoYouTubeId)) {
            MyLogger.e("videoYouTubeId = '" + videoYouTubeId + "'");
            return;
        }

        if (this.activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() != null) {
            List<ChapterItem> chapterItemList = this.activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue();

            if (chapterItemList != null) {

                boolean videoFound = false;

                for (ChapterItem chapterItem : chapterItemList) {

                    // The index passed to the listener is the video's position inside its chapter,
                    // not a position in the RecyclerView.
                    for (int i = 0, l = chapterItem.getVideo().size(); i < l; i++) {
                        VideoItem videoItem = chapterItem.getVideo().get(i);

                        if (videoYouTubeId.equals(videoItem.getYtd())) {

                            chapterItem.open = true;

                            if (this.videoItemClickListener != null) {
                                this.videoItemClickListener.onItemClick(i, null, videoItem);
                            }

                            // scrollToCurrentVideo reads StaticData.currentlyPlayingVideo, so it
                            // lands on this video only if the listener has already updated that
                            // value.
                            scrollToCurrentVideo();

                            videoFound = true;
                            // Only the first match is used; the outer check below stops the
                            // chapter loop as well.
                            break;
                        }
                    }

                    if (videoFound) {
                        break;
                    }
                }

                if (!videoFound) {
                    selectFirstOrNextVideo();
                }

            }

        }
    }

    /**
     * Does nothing when no video is playing. Walks the chapters from last to first to find the
     * playing video, then selects the one before it in the same chapter, or the last video of the
     * nearest earlier chapter that has videos. Example: chapters 1:[a1,a2] and 2:[b1] with b1
     * playing gives a2 in chapter 1.
     */
    public void selectPreviousVideo() {
        MyLogger.d(TAG_FRAGMENT + "[selectPreviousVideo()] SELECTING previous video, if any...");
        if (StaticData.currentlyPlayingVideo == null) {
            MyLogger.e(TAG_FRAGMENT + "[selectPreviousVideo()] StaticData.currentlyPlayingVideo = null");
            return;
        }

        int chapterId = StaticData.currentlyPlayingVideo.getChapterId();
        String videoYouTubeId = StaticData.currentlyPlayingVideo.getYtd();

        if (activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() != null) {

            List<ChapterItem> chapterItemList = activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue();

            if (chapterItemList == null) {
                MyLogger.e(TAG_FRAGMENT + "[selectPreviousVideo()] activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue() = null");
                return;
            }

            // set when the current video is the first of its chapter, so the last video of an earlier chapter gets selected
            boolean continueWithPreviousChapter = false;

            for (int i = chapterItemList.size()-1, l = 0; i >= l; i--) {
                ChapterItem chapterItem = chapterItemList.get(i);

                // Chapters without an id are skipped. A negative chapterId matches any chapter; it
                // is set that way once the search moves to an earlier chapter.
                if (chapterItem.getId() != null && (chapterId < 0 || chapterId == chapterItem.getId())) {
                    List<VideoItem> videoItemList = chapterItem.getVideo();

                    if (!videoItemList.isEmpty()) {

                        // An empty id means either that the previous chapter's last video is
                        // wanted, or that the playing video carries no id; in both cases the else
                        // branch takes this chapter's last video.
                        if (!TextUtils.isEmpty(videoYouTubeId)) {
                            int size = videoItemList.size();

                            for (int j = size-1, k = 0; j >= k; j--) {
                                VideoItem videoItem = videoItemList.get(j);
                                String itemVideoYouTubeId = videoItem.getYtd();

                                if (videoYouTubeId.equals(itemVideoYouTubeId)) {

                                    // j > 0 means a video exists before the match in this chapter.
                                    // At j == 0 the search has to move on to an earlier chapter.
                                    if (j > 0) {
                                        chapterItem.open = true;

                                        if (this.videoItemClickListener != null) {
                                            this.videoItemClickListener.onItemClick(j-1, null, videoItemList.get(j-1));
                                        }

                                        scrollToCurrentVideo();

                                    } else {
                                        continueWithPreviousChapter = true;
                                        // Resetting both keys lets the next earlier chapter with
                                        // videos pass the filter and take the empty-id branch,
                                        // which selects its last video.
                                        chapterId = -1;
                                        videoYouTubeId = "";
                                    }

                                }
                            }

                        } else {
                            chapterItem.open = true;

                            if (this.videoItemClickListener != null) {
                                this.videoItemClickListener.onItemClick(videoItemList.size()-1, null, videoItemList.get(videoItemList.size()-1));
                            }

                            scrollToCurrentVideo();

                            continueWithPreviousChapter = false;
                        }

                        // The loop stops after the first chapter with videos that the filter
                        // accepts, unless the search has to carry over to an earlier chapter.
                        // Chapters without videos never stop it.
                        if (!continueWithPreviousChapter) {
                            break;
                        }
                    }

                }
            }

        } else {
            MyLogger.e(TAG_FRAGMENT + "[selectPreviousVideo()] activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() = null");
        }
    }

    /**
     * Mirror of selectPreviousVideo going forward. With nothing playing, chapterId stays -1 and
     * the id stays empty, so the first chapter that has videos has its first video selected.
     * Example: chapters 1:[a1,a2] and 2:[b1] with a2 playing gives b1. If the last video of the
     * last chapter is playing, nothing is selected.
     */
    public void selectFirstOrNextVideo() {
        MyLogger.d(TAG_FRAGMENT + "[selectFirstOrNextVideo()] SELECTING first or next video, if any...");

        int chapterId = -1;
        String videoYouTubeId = "";

        if (StaticData.currentlyPlayingVideo != null) {
            chapterId = StaticData.currentlyPlayingVideo.getChapterId();
            videoYouTubeId = StaticData.currentlyPlayingVideo.getYtd();
        }

        if (activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() != null) {

            List<ChapterItem> chapterItemList = activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue();

            if (chapterItemList == null) {
                MyLogger.e(TAG_FRAGMENT + "[selectFirstOrNextVideo()] activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue() = null");
                return;
            }

            // set when the current video is the last of its chapter, so the first video of a following chapter gets selected
            boolean continueWithNextChapter = false;

            for (ChapterItem chapterItem : chapterItemList) {

                // A negative chapterId accepts any chapter with an id, which covers both the
                // nothing-playing case and the carry-over to the next chapter.
                if (chapterItem.getId() != null && (chapterId < 0 || chapterId == chapterItem.getId())) {
                    List<VideoItem> videoItemList = chapterItem.getVideo();

                    if (!videoItemList.isEmpty()) {

                        if (!TextUtils.isEmpty(videoYouTubeId)) {
                            int size = videoItemList.size();

                            for (int i = 0; i < size; i++) {
                                VideoItem videoItem = videoItemList.get(i);
                                String itemVideoYouTubeId = videoItem.getYtd();

                                if (videoYouTubeId.equals(itemVideoYouTubeId)) {

                                    // i < size-1 means another video follows in this chapter.
                                    // Otherwise the keys are cleared, and the next chapter with
                                    // videos takes the empty-id branch and starts at index 0.
                                    if (i < size-1) {
                                        chapterItem.open = true;

                                        if (this.videoItemClickListener != null) {
                                            this.videoItemClickListener.onItemClick(i+1, null, videoItemList.get(i+1));
                                        }

                                        scrollToCurrentVideo();

                                    } else {
                                        continueWithNextChapter = true;
                                        chapterId = -1;
                                        videoYouTubeId = "";
                                    }

                                }
                            }

                        } else {
                            chapterItem.open = true;

                            if (this.videoItemClickListener != null) {
                                this.videoItemClickListener.onItemClick(0, null, videoItemList.get(0));
                            }

                            scrollToCurrentVideo();

                            continueWithNextChapter = false;
                        }

                        // Breaks after the first accepted chapter with videos unless the selection
                        // must carry over to a later chapter.
                        if (!continueWithNextChapter) {
                            break;
                        }
                    }

                }

            }

        } else {
            MyLogger.e(TAG_FRAGMENT + "[selectFirstOrNextVideo()] activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() = null");
        }
    }

    /**
     * Scrolls the list to the chapter that contains the playing video, offset so that the video
     * row ends up near the top. It needs a LinearLayoutManager and a loaded chapter list; in any
     * other case it logs and does nothing.
     */
    private void scrollToCurrentVideo() {
        if (StaticData.currentlyPlayingVideo == null) {
            MyLogger.e(TAG_FRAGMENT + "[scrollToCurrentVideo()] StaticData.currentlyPlayingVideo = null");
            return;
        }

        int chapterId = StaticData.currentlyPlayingVideo.getChapterId();
        String videoYouTubeId = StaticData.currentlyPlayingVideo.getYtd();

        if (TextUtils.isEmpty(videoYouTubeId)) {
            MyLogger.e(TAG_FRAGMENT + "[scrollToCurrentVideo()] videoYouTubeId = \"" + videoYouTubeId + "\"");
            return;
        }

        if (activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() != null) {

            List<ChapterItem> chapterItemList = activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue();

            if (chapterItemList == null) {
                MyLogger.e(TAG_FRAGMENT + "[scrollToCurrentVideo()] activityLevelCourseDetailsViewModel.getMutableLiveData_chapters().getValue() = null");
                return;
            }

            RecyclerView.LayoutManager layoutManager = binding.recyclerViewChapters.getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                int chapterPosition = -1;
                int videoPosition = -1;
                ChapterItem chapterItem;
                List<VideoItem> videoItemList;

                // The chapter's index in the LiveData list is used as its adapter position.
                for (int i = 0, l = chapterItemList.size(); i < l; i++) {
                    chapterItem = chapterItemList.get(i);
                    Integer itemChapterId = chapterItem.getId();

                    // Compares the unboxed id; null ids were excluded just before this.
                    if (itemChapterId != null && chapterId == itemChapterId) {
                        chapterPosition = i;
                        videoItemList = chapterItem.getVideo();

                        for (int j = 0, k = videoItemList.size(); j < k; j++) {
                            VideoItem videoItem = videoItemList.get(j);
                            String itemVideoYouTubeId = videoItem.getYtd();

                            if (itemVideoYouTubeId != null && itemVideoYouTubeId.equals(videoYouTubeId)) {
                                videoPosition = j;
                                break;
                            }
                        }

                        // The search stops at the first chapter whose id matches, even when the
                        // video is not in it; videoPosition then stays -1 and only the error is
                        // logged.
                        break;
                    }

                }

                if (chapterPosition >= 0 && videoPosition >= 0) {
                    // offset by 80dp per video row above the current one, plus the 56dp chapter header
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(chapterPosition,-videoPosition * Tools.dpToPx(context, 80) - Tools.dpToPx(context, 56));
                } else {
                    MyLogger.e(TAG_FRAGMENT + "[scrollToCurrentVideo()] either chapterPosition < 0 or videoPosition < 0." + "chapterPosition = " + chapterPosition + "videoPosition = " + videoPosition);
                }

            } else {
                MyLogger.e(TAG_FRAGMENT + "[scrollToCurrentVideo()] binding.recyclerViewChapters.getLayoutManager() is not an instance of LinearLayoutManager");
            }

        } else {
            MyLogger.e(TAG_FRAGMENT + "[scrollToCurrentVideo()] activityLevelCourseDetailsViewModel.getMutableLiveData_chapters() = null");
        }
    }

    // endregion PRIVATE methods ---------------------------------------------------------------------------------------------------------------------------------------------------->

    // region CALLBACK methods ----------------------------------------------------------------------------------------------------------------------------------------------------->

    private Observer<List<ChapterItem>> observer_chapter = chapterItems -> {

        if (chapterItems != null) {

            if (this.activityLevelCourseDetailsViewModel != null) {
                // Runs before selection and the adapter update, so both of them see whatever
                // changes it makes to these same items.
                this.activityLevelCourseDetailsViewModel.modifyChapterAndVideoData(chapterItems);
            }

            updateRecyclerView(chapterItems);

        }

    };

    /**
     * Passes the error value to the layout through the binding's item count; a null value is sent
     * as -1.
     */
    private Observer<Integer> observer_chapterError = integer -> {

        if (integer != null) {

            // The binding is checked because the value can arrive when no view exists.
            if (binding != null) {
                binding.setItemCount(integer);
                binding.executePendingBindings();
            }

        } else {

            if (binding != null) {
                binding.setItemCount(-1);
                binding.executePendingBindings();
            }

        }

    };

    // endregion CALLBACK methods -------------------------------------------------------------------------------------------------------------------------------------------------->

}
