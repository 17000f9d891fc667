/*
 * Runs a course screen that plays videos in a YouTube player fragment above a tabbed pager of
 * video list, note and files pages. onCreate copies the intent extras into the view model and
 * leaves via onBackPressed when no course id was given; otherwise it builds the fragment list,
 * toolbar, player, pager with tabs, a one-second timer and a double-tap listener, in that order.
 * Clicks on videos come back through onItemClick, which updates the shared StaticData current and
 * previous video, starts playback, stores the last watched video and refreshes the note and files
 * tabs. Player callbacks rebuild the player after a service disconnection, fall back to an
 * external link when initialisation fails, and advance to the next video when one ends, which the
 * timer can also trigger.
 */
package com.tornetra.net.course_details_module.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.adapters.ViewPagerFragmentStateAdapter;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.listeners.MyGoogleYouTubePlayerListener;
import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.commons.listeners.OnSimpleCallbackListener;
import com.tornetra.net.commons.listeners.OnTimerListener;
import com.tornetra.net.commons.utils.ActivityStarters;
import com.tornetra.net.commons.utils.SharedPreferencesManager;
import com.tornetra.net.commons.views.BaseAppCompatActivity;
import com.tornetra.net.commons.views.MyFragment;
import com.tornetra.net.commons.views.MyYouTubePlayerSupportFragment;
import com.tornetra.net.course_details_module.fragments.FilesFragment;
import com.tornetra.net.course_details_module.fragments.NoteFragment;
import com.tornetra.net.course_details_module.fragments.VideoFragment;
import com.tornetra.net.course_details_module.models.VideoItem;
import com.tornetra.net.course_details_module.view_models.CourseDetailsViewModel;
import com.tornetra.net.databinding.ActivityCourseDetailsBinding;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.utils.Tools;

import java.util.ArrayList;

/**
 * Acts as the callback target for three roles: generic fragment callbacks, YouTube player events
 * and video list item clicks.
 */
public class CourseDetailsActivity extends BaseAppCompatActivity
        implements OnSimpleCallbackListener, MyGoogleYouTubePlayerListener,
        OnRecyclerViewItemClickListener<VideoItem> {

    private final static String TAG_ACTIVITY = "[CourseDetailsActivity] ";
    private CourseDetailsViewModel courseDetailsViewModel;
    private ActivityCourseDetailsBinding binding;
    /**
     * The list index of each page is also its tab position, since updateFragmentAccordingToVideo
     * uses the index to find the tab; initVariables fills it as video, note, files.
     */
    private ArrayList<MyFragment> fragments = new ArrayList<>();
    /**
     * Kept apart from the list so the menu actions and the video-ended handler can call its
     * navigation methods directly.
     */
    private VideoFragment videoFragment = null;
    /**
     * Replaced after a service disconnection and set to null after an initialisation failure,
     * which is why every use checks for null.
     */
    private MyYouTubePlayerSupportFragment myYouTubePlayerSupportFragment;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_details);
        // The view model must exist before getExtras, which writes the intent values into it.
        courseDetailsViewModel = new ViewModelProvider(this).get(CourseDetailsViewModel.class);

        // Without a course id none of the init methods run, so the timer, pager and player are
        // never created.
        if (!getExtras()) {
            Toast.makeText(this, R.string.error_some_problem_occurred, Toast.LENGTH_LONG).show();
            MyLogger.e("getExtras() returned false");
            onBackPressed();
        } else {
            // initVariables has to run before initComponents, because the pager adapter, offscreen
            // limit and tab titles all read the fragments list.
            initVariables();
            initToolbarAndDrawer();
            initComponents();
            initListeners();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both navigation actions return true even when videoFragment is null, so the event is
        // consumed either way.
        switch (item.getItemId()) {
            case R.id.action_previousVideo: {
                if (videoFragment != null && videoFragment instanceof VideoFragment) {
                    videoFragment.selectPreviousVideo();
                }
                return true;
            }
            case R.id.action_nextVideo: {
                if (videoFragment != null && videoFragment instanceof VideoFragment) {
                    videoFragment.selectFirstOrNextVideo();
                }
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        // leave full screen if fullscreen
        if (myYouTubePlayerSupportFragment != null && myYouTubePlayerSupportFragment.isFullscreen()) {
            myYouTubePlayerSupportFragment.windowedPlayer();
        } else { // else do default behaviour like going back to previous activity
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so it is torn down while the activity
        // still exists.
        if (myYouTubePlayerSupportFragment != null) {
            myYouTubePlayerSupportFragment.destroyPlayer();
        }

        super.onDestroy();
    }

    //----------------MY GOOGLE YOUTUBE LISTENER METHODS START:-------------------------------------------------------------//

    @Override
    public void onGoogleYouTubePlayerInitializationSuccessListener(@Nullable YouTubePlayer player) {
        MyLogger.d("onGoogleYouTubePlayerInitializationSuccessListener: player = " + player);
    }

    @Override
    public void onGoogleYouTubePlayerStateChangeError(@NonNull YouTubePlayer.ErrorReason errorReason) {
        MyLogger.e("onGoogleYouTubePlayerStateChangeError: " + errorReason.name()
                + ", myYouTubePlayerSupportFragment = " + myYouTubePlayerSupportFragment
                + ", videoId = " + (myYouTubePlayerSupportFragment != null ? myYouTubePlayerSupportFragment.getVideoId() : ""));

        // on a service disconnection, replace the player fragment with a new instance
        if (errorReason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
            try {
                if (myYouTubePlayerSupportFragment != null) {
                    // commitAllowingStateLoss lets the transaction run even after the activity
                    // state has been saved, instead of throwing.
                    getFragmentManager().beginTransaction().remove(myYouTubePlayerSupportFragment).commitAllowingStateLoss();
                }
                myYouTubePlayerSupportFragment = new MyYouTubePlayerSupportFragment();
                myYouTubePlayerSupportFragment.setMyGoogleYouTubePlayerListener(this);

                // restart the current video from the beginning
                if (StaticData.currentlyPlayingVideo != null) {
                    // Starts at 0 ms rather than at any saved position; if nothing is playing yet,
                    // the new fragment gets no video id.
                    myYouTubePlayerSupportFragment.setVideoId(StaticData.currentlyPlayingVideo.getYtd(), 0/* millis */);
                }

                getFragmentManager().beginTransaction().add(R.id.frameLayout_videoPlayer, myYouTubePlayerSupportFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                // Any failure is only logged, which can leave the field pointing at a fragment
                // that was never added.
                MyLogger.e(e);
            }
        }
    }

    @Override
    public void onGoogleYouTubePlayerInitializationFailureError(@Nullable YouTubeInitializationResult errorReason) {
        MyLogger.e("onGoogleYouTubePlayerInitializationFailureError: " + (errorReason != null ? errorReason.name() : ""));

        if (myYouTubePlayerSupportFragment != null) {
            getFragmentManager().beginTransaction().remove(myYouTubePlayerSupportFragment).commitAllowingStateLoss();
            myYouTubePlayerSupportFragment.destroyPlayer();
            // Setting the field to null makes playVideo, the double-tap handler and back handling
            // skip the player from now on.
            myYouTubePlayerSupportFragment = null;
        }

        // open the course in a browser instead
        ActivityStarters.startExternalLink(this, "https://academy.example/course/app/" + courseDetailsViewModel.currentCourseSlug, true);
    }


    /**
     * Reached from the player and also from the timer tick when the view model reports the end of
     * the video.
     */
    @Override
    public void onGoogleYouTubePlayerVideoEnded() {
        MyLogger.d("onGoogleYouTubePlayerVideoEnded: videoFragment = " + videoFragment);
        // as the video has ended, we need to play the next video automatically
        if (videoFragment != null && videoFragment instanceof VideoFragment) {
            videoFragment.selectFirstOrNextVideo();
        }
    }

    //----------------MY GOOGLE YOUTUBE LISTENER METHODS END:---------------------------------------------------------------//


    //----------------VIDEO ITEM CLICK LISTENER METHODS START:--------------------------------------------------------------//

    @Override
    public void onItemClick(int position, @Nullable View view, VideoItem clickedItem) {
        // A null item is reported and ignored, so the current selection and playback stay as they
        // are.
        if (clickedItem == null) {
            Toast.makeText(this, R.string.error_some_problem_occurred, Toast.LENGTH_LONG).show();
            MyLogger.e(TAG_ACTIVITY + "clickedItem = null");
            return;
        }

        boolean videoHasChanged = false;

        // The share button path leaves videoHasChanged false, so sharing never touches playback,
        // selection or tabs.
        if (view != null && view.getId() == R.id.imageButton_share) {
            String title = clickedItem.getTitle();
            String courseSlug = courseDetailsViewModel.currentCourseSlug;
            String videoPositionInCourse = "" + clickedItem.getOrderIdx();

            ActivityStarters.startShareVideoIntent(this, title, courseSlug, videoPositionInCourse);
        } else {
            // For example, with current id "a" a click on id "a" gives false and nothing happens,
            // while id "b", a null current video or a null current id gives true.
            videoHasChanged = StaticData.currentlyPlayingVideo == null
                    || StaticData.currentlyPlayingVideo.getId() == null
                    || !StaticData.currentlyPlayingVideo.getId()
                    .equals(clickedItem.getId());
        }

        if (videoHasChanged) {
            // set selected = false to the currently playing which will be the previous one
            if (StaticData.currentlyPlayingVideo != null) {
                // Clears the highlight on the old item before the new one is marked.
                StaticData.currentlyPlayingVideo.selected = false;
            }

            // SWAP
            StaticData.previouslyPlayingVideo = StaticData.currentlyPlayingVideo;
            StaticData.currentlyPlayingVideo = clickedItem;
            // clickedItem was just set as current, so it is marked selected.
            StaticData.currentlyPlayingVideo.selected = true;

            // tell the VideoFragment to update its view
            videoFragment.updateView();

            // play the new video
            playVideo(clickedItem.getYtd(), courseDetailsViewModel.getVideoStartMillis(clickedItem));

            // save the last viewed video
            final String courseIdStr = ("" + clickedItem.getCourseId());
            // Stored per course: the course id turned into a string is the key, and the item's
            // YouTube id is the value.
            final String videoIdStr = clickedItem.getYtd();
            new SharedPreferencesManager(App.getInstance())
                    .saveLastWatchedVideoOfACourse(courseIdStr, videoIdStr);

            // inform other fragments, if there are any, about the note of
            // the currently playing video and be able to edit it

            if (fragments == null) {
                Toast.makeText(this, R.string.error_some_problem_occurred, Toast.LENGTH_LONG)
                        .show();

                MyLogger.e(TAG_ACTIVITY + "fragments = null");
            }

            // Index i doubles as the tab position: with pages video, note, files, the note goes to
            // tab 1 and the file to tab 2, and the video page at 0 is skipped.
            int size = fragments.size();
            for (int i = 0; i < size; ++i) {
                if (fragments.get(i) instanceof NoteFragment) {

                    updateFragmentAccordingToVideo(fragments.get(i), clickedItem.getNote(), i);

                } else if (fragments.get(i) instanceof FilesFragment) {

                    updateFragmentAccordingToVideo(fragments.get(i), clickedItem.getFile(), i);

                }
            }

            // change font of tabs to Bengali
            Tools.changeTabsBengaliFont(binding.appbar.tabLayout);
        }
    }

    //----------------VIDEO ITEM CLICK LISTENER METHODS END:----------------------------------------------------------------//


    private boolean getExtras() {
        // Returns true only when the course id extra is non-empty; missing extras read as "", so
        // title, slug and YouTube id may still be empty.
        if (getIntent() == null) return false;

        Bundle extras = getIntent().getExtras();
        if (extras == null) return false;

        courseDetailsViewModel.currentVideoYouTubeId = Tools.getNullSafeStringFromBundle(extras, Constants.EXTRAS_VIDEO_YOUTUBE_ID, "");
        courseDetailsViewModel.courseId = Tools.getNullSafeStringFromBundle(extras, Constants.EXTRAS_COURSE_ID, "");
        courseDetailsViewModel.courseTitle = Tools.getNullSafeStringFromBundle(extras, Constants.EXTRAS_COURSE_TITLE, "");
        courseDetailsViewModel.currentCourseSlug = Tools.getNullSafeStringFromBundle(extras, Constants.EXTRAS_COURSE_SLUG, "");

        return !TextUtils.isEmpty(courseDetailsViewModel.courseId);
    }

    private void initToolbarAndDrawer() {
        // The toolbar has to be set first, otherwise getSupportActionBar has nothing to return.
        setSupportActionBar(binding.appbar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(courseDetailsViewModel.courseTitle);
        }
    }

    private void initVariables() {
        // Clears the shared selection so no video counts as playing until the first click in this
        // activity.
        StaticData.currentlyPlayingVideo = null;
        StaticData.previouslyPlayingVideo = null;

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Pages are only added to an empty list, so a second call does not duplicate tabs.
        if (fragments.isEmpty()) {
            if (videoFragment == null) {
                // This wiring routes the video page's item clicks back to onItemClick and gives it
                // the same view model as the activity.
                videoFragment = new VideoFragment()
                        .setFragmentToActivityCallback(this)
                        .setActivityViewModel(courseDetailsViewModel)
                        .setVideoItemClickListener(this);
            }

            fragments.add(videoFragment);

            fragments.add(new NoteFragment());

            fragments.add(new FilesFragment());
        }
    }

    private void initComponents() {
        binding.setLifecycleOwner(this);
        binding.setCourseDetailsViewModel(courseDetailsViewModel);

        // get YouTubePlayerFragment and initialise it
        if (myYouTubePlayerSupportFragment != null) {
            // Any existing player is removed before a new one is added, so only one sits in the
            // frame layout.
            getFragmentManager().beginTransaction().remove(myYouTubePlayerSupportFragment).commitAllowingStateLoss();
        }
        myYouTubePlayerSupportFragment = new MyYouTubePlayerSupportFragment();
        myYouTubePlayerSupportFragment.setMyGoogleYouTubePlayerListener(this);
        getFragmentManager().beginTransaction().add(R.id.frameLayout_videoPlayer, myYouTubePlayerSupportFragment).commitAllowingStateLoss();

        // The limit equals the page count (3), so the note and files pages stay created while
        // another tab is shown.
        binding.viewPager2.setOffscreenPageLimit(fragments.size());
        binding.viewPager2.setAdapter(new ViewPagerFragmentStateAdapter(this, this, fragments));

        // Each tab's text is taken from getFragmentName of the page at the same index.
        new TabLayoutMediator(binding.appbar.tabLayout, binding.viewPager2, (tab, position) -> tab.setText(fragments.get(position).getFragmentName())).attach();

        // every second, save the playback position and move on once the end of the video is reached
        startActivityForegroundTimer(-1L, 1000L, new OnTimerListener() {
            @Override
            public void onTick(long totalTimeMillis, long timePassedMillis) {
                // Runs every 1000 ms; the view model gets the current video and the player, saves
                // the position and reports whether the end was reached.
                boolean reachedEndOfVideo = courseDetailsViewModel.saveLastPositionAndCheckIfEndIsReached(StaticData.currentlyPlayingVideo, myYouTubePlayerSupportFragment);

                if (reachedEndOfVideo) {
                    if (myYouTubePlayerSupportFragment != null) {
                        // Pausing first keeps the old video from running on while the next one is
                        // selected.
                        myYouTubePlayerSupportFragment.pauseVideo();
                    }

                    onGoogleYouTubePlayerVideoEnded();
                }
            }

            @Override
            public void onComplete(long totalTimeRunInMillis) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // add a gesture detector for double tap to seek forward 10 seconds and backward 10 seconds
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // The raw tap x decides the seek direction; y is only logged.
                doWorkOnDoubleTap(event.getX(), event.getY());

                return true;
            }
        });

        // set our custom OnTouchListener on the FrameLayout which wraps the YouTube player fragment
        binding.frameLayoutVideoPlayer.setMyOnTouchListener((view, event) -> {
            // The touch goes on to the gesture detector, and its return value becomes the
            // listener's result.
            view.performClick(); // for accessibility purposes

            return gestureDetector.onTouchEvent(event);
        });
    }

    private void doWorkOnDoubleTap(float x, float y) {
        // a ready player is needed for seeking
        if (myYouTubePlayerSupportFragment == null || myYouTubePlayerSupportFragment.getPlayer() == null) {
            return;
        }

        // Example: a width of 1000 px gives 1000/3 = 333 and 333*2 = 666 with integer division, so
        // x ≤ 333 seeks back, x ≥ 666 seeks forward, and taps in between do nothing.
        DisplayMetrics fullWindowDisplayMetrics = Tools.getFullWindowDisplayMetrics(this);
        int rightOfLeftArea = fullWindowDisplayMetrics.widthPixels / 3; // the right edge of the left third
        int leftOfRightArea = fullWindowDisplayMetrics.widthPixels / 3 * 2;

        MyLogger.e("DOUBLE TAP DETECTED!!!... [fullWidth fullHeight | touchX touchY | rightOfLeftArea leftOfRightArea] = [" + fullWindowDisplayMetrics.widthPixels + " " + fullWindowDisplayMetrics.heightPixels + " | " + x + " " + y + " | " + rightOfLeftArea + " " + leftOfRightArea + "]");

        if (x <= rightOfLeftArea) {
            // seek backward by 10 seconds
            MyLogger.e("GOING backwaaaaard... AAAAAAAAAAAAAAAAAA!!!");
            myYouTubePlayerSupportFragment.getPlayer().seekRelativeMillis(-Constants.YOUTUBE_FORWARD_BACKWARD_SEEK_MILLIS);
        } else if (x >= leftOfRightArea) {
            // seek forward by 10 seconds
            MyLogger.e("GOING forwaaaaard... AAAAAAAAAAAAAAAAAA!!!");
            myYouTubePlayerSupportFragment.getPlayer().seekRelativeMillis(Constants.YOUTUBE_FORWARD_BACKWARD_SEEK_MILLIS);
        }
    }

    private void playVideo(String videoId, int startTimeInMillis) {
        // play video in the custom YouTubePlayerFragment
        if (myYouTubePlayerSupportFragment != null && myYouTubePlayerSupportFragment instanceof MyYouTubePlayerSupportFragment) {
            myYouTubePlayerSupportFragment.setVideoId(videoId, startTimeInMillis);
        }
    }

    /**
     * fragmentOrderIdx must be the page's tab index, or the icon lands on the wrong tab.
     */
    private void updateFragmentAccordingToVideo(MyFragment myFragment, String text,
                                                int fragmentOrderIdx) {
        if (text == null)
            text = "";

        // The mark is stripped only from the text shown on the page; the icon check below still
        // tests the unstripped text.
        myFragment.setData(text.replace(Constants.IMPORTANT_NOTE_OR_FILE_MARK, ""));
        myFragment.updateView();

        final TabLayout tabLayout = binding.appbar.tabLayout;
        final TabLayout.Tab tab = tabLayout.getTabAt(fragmentOrderIdx);

        if (tab != null) {
            // Example: "" gives no icon, text containing the mark gives the red icon, and any
            // other text gives the green tick.
            if (TextUtils.isEmpty(text)) {
                tab.setIcon(null);
            } else {
                // put a green tick mark above the text if it does not contain "@***"
                // and a red exclamation mark if it does contain it

                if (text.contains(Constants.IMPORTANT_NOTE_OR_FILE_MARK)) {
                    tab.setIcon(R.drawable.ic_error_red_24dp);
                } else {
                    tab.setIcon(R.drawable.ic_check_white_circle_green_24dp);
                }
            }
        }
    }

    @Override
    public void callback(Bundle bundle, Object... objects) {

    }
}
