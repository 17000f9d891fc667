/*
 * Runs the home screen: a navigation drawer, a toolbar with an unread-notification badge, a grid
 * of courses and a rotating sponsor image. onCreate builds the binding and view models and wires
 * the drawer, grid and observers. It then starts the sponsor rotation and the first course load,
 * so LiveData results from HomeViewModel reach observers that already exist. Course results
 * replace the adapter's list, while the error LiveData's value is passed straight to the content
 * layout's item count. The badge needs both the inflated menu, which supplies textView_badge, and
 * an asynchronous unread count, so it is refreshed from onCreateOptionsMenu and from onResume,
 * since either can come first.
 */
package com.tornetra.net.home_module.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.velvonia.notificationtechnology.NotiNoti;
import com.google.android.material.navigation.NavigationView;
import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;
import com.tornetra.net.commons.listeners.OnTimerListener;
import com.tornetra.net.commons.models.AdItem;
import com.tornetra.net.commons.utils.ActivityStarters;
import com.tornetra.net.commons.utils.DialogUtil;
import com.tornetra.net.commons.utils.MyGridLayoutManager;
import com.tornetra.net.commons.utils.SharedPreferencesManager;
import com.tornetra.net.commons.view_models.UtilityViewModel;
import com.tornetra.net.commons.views.BaseAppCompatActivity;
import com.tornetra.net.databinding.ActivityHomeBinding;
import com.tornetra.net.home_module.adapters.AdapterCourseItems;
import com.tornetra.net.home_module.models.CourseItem;
import com.tornetra.net.home_module.view_models.HomeViewModel;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseAppCompatActivity implements OnRefreshDataListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Prefix for log lines written by this activity.
     */
    private static final String TAG_ACTIVITY = "[HomeActivity] ";

    private ActivityHomeBinding binding;

    private HomeViewModel homeViewModel;
    private UtilityViewModel utilityViewModel;

    /**
     * Badge view inside the notifications action view; it stays null until onCreateOptionsMenu
     * runs, and while it is null updateBadgeTextInToolbar only logs.
     */
    AppCompatTextView textView_badge = null;
    /**
     * Last count received from the notification library; 0 hides the badge.
     */
    int unreadNotificationCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        utilityViewModel = new ViewModelProvider(this).get(UtilityViewModel.class);

        // Order matters: these steps need the binding, and the observers must be registered before
        // onRefresh starts the first load so that its result is delivered.
        initToolbarAndDrawer();
        initComponents();
        initObserversAndListeners();

        setSponsorImage();
        // Passing null works here because onRefresh ignores its argument.
        onRefresh(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);

        MenuItem menuItem = menu.findItem(R.id.action_notifications);

        View actionView = menuItem.getActionView();
        textView_badge = actionView.findViewById(R.id.textView_badge);

        // A menu item with a custom action view does not route taps to onOptionsItemSelected by
        // itself, so the action view forwards them.
        actionView.setOnClickListener(v -> onOptionsItemSelected(menuItem));

        // Fetched again here because a count requested in onResume may have arrived before the
        // badge view existed.
        getUnreadNotificationCountAndUpdateBadge();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            ActivityStarters.startNotificationHistoryActivity(HomeActivity.this, false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each drawer entry opens an external page, another app or a dialog; ids not listed fall
        // through and do nothing.
        switch (menuItem.getItemId()) {
            case R.id.nav_main_channel:
                Tools.openExternalBrowser(this, "https://www.youtube.com/LearnHub/");
                break;

            case R.id.nav_live_channel:
                Tools.openExternalBrowser(this, "https://www.youtube.com/LearnHubLive/");
                break;

            case R.id.nav_blog:
                ActivityStarters.startExternalLink(this, "https://blog.learnhub.example/", false);
                break;

            case R.id.nav_facebook_page:
                Tools.openFacebookApp(this, "000000000000000", "page");
                break;

            case R.id.nav_official_group:
                Tools.openFacebookApp(this, "LearnHub", "group");
                break;

            case R.id.nav_team:
                ActivityStarters.startExternalLink(this, "https://learnhub.example/team/", false);
                break;

            case R.id.nav_why_itech_school:
                ActivityStarters.startExternalLink(this, "https://learnhub.example/why", false);
                break;

            case R.id.nav_join:
                ActivityStarters.startExternalLink(this, "https://learnhub.example/join/", false);
                break;

            case R.id.nav_invite:
                ActivityStarters.startExternalLink(this,
                        "https://learnhub.example/invite-us/", false);
                break;

            case R.id.nav_contact:
                ActivityStarters.startExternalLink(this,
                        "https://learnhub.example/contact/", false);
                break;

            case R.id.nav_about_us:
                DialogUtil.showAboutUs(this);
                break;

            case R.id.nav_help:
                DialogUtil.showHelpInformation(this);
                break;
        }

        // Returning false means the drawer does not mark the tapped entry as selected.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it ask the user to
        // confirm leaving.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else DialogUtil.showExitConfirmation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For each notification entity handed back here, only a "url" command (in any letter case)
        // with a non-empty parameter opens that address in a browser; other commands are only
        // logged.
        NotiNoti.obeyNotification(this, entity -> {
            String cloudMessageCommand = entity.cloudMessageCommand;
            String commandParameter = Tools.superTrimAndHandleNullHardcodedText(entity.commandParameter,
                    true);

            MyLogger.d("[NotiNoti] [handleCommandManually()] command = " + cloudMessageCommand + ", commandParameter = " + commandParameter);

            {
                if (cloudMessageCommand != null && cloudMessageCommand.equalsIgnoreCase("url") && !TextUtils.isEmpty(commandParameter)) {
                    Tools.openExternalBrowser(this, commandParameter);
                }
            }
        });

        String deviceToken = NotiNoti.getSettingsRepository(getApplicationContext()).getDeviceToken();
        // Logs only whether a token exists, never its value.
        MyLogger.d("device token = " + (TextUtils.isEmpty(deviceToken) ? "(none)" : "[set]"));

        getUnreadNotificationCountAndUpdateBadge();
    }

    /**
     * will be called when some data needs to be refreshed.
     */
    @Override
    public void onRefresh(View button) {
        // The button argument is unused, so every refresh reloads the course list.
        loadAllCourses();
    }

    private void initToolbarAndDrawer() {
        Toolbar toolbar = binding.layoutContentHome.appbar.toolbar;
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState aligns the drawer icon with the drawer's current open or closed state.
        toggle.syncState();

        binding.navigationView.setNavigationItemSelectedListener(this);

        binding.buttonRate.setClickListener(view -> {
            ActivityStarters.goToRate(this);
        });

        binding.buttonShare.setClickListener(view -> {
            ActivityStarters.startShareAppIntent(this);
        });

        // Starts with 16dp right padding, the same value
        // updateToolbarNotificationButtonPaddingRight uses when the badge is showing.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop(),
                Tools.dpToPx(this, 16), toolbar.getPaddingBottom());
    }

    /**
     * Sets the toolbar's right padding to 16dp when include is true and to 0 otherwise, keeping
     * the other three sides as they are.
     */
    private void updateToolbarNotificationButtonPaddingRight(boolean include) {
        Toolbar toolbar = binding.layoutContentHome.appbar.toolbar;

        if (include) {
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop(),
                    Tools.dpToPx(this, 16), toolbar.getPaddingBottom());
        } else {
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop(),
                    0, toolbar.getPaddingBottom());
        }
    }

    private void getUnreadNotificationCountAndUpdateBadge() {
        // The count arrives asynchronously in args[0]; null or empty args leave the old count and
        // the badge untouched.
        NotiNoti.getUnreadNotificationCount(getApplicationContext(), (flag, args) -> {
            if (args != null && args.length > 0) {
                try {
                    // A first argument that is not an Integer throws on this cast and is caught
                    // and logged below, so the stored count and badge stay unchanged.
                    unreadNotificationCount = (int) args[0];
                    updateBadgeTextInToolbar();
                } catch (Exception e) {
                    MyLogger.e(TAG_ACTIVITY + e.getClass().getSimpleName() + " " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Shows or hides the badge from unreadNotificationCount and sets the toolbar padding to match:
     * 0 hides it and sets the padding to 0, while 7 shows "7" with 16dp padding.
     */
    private void updateBadgeTextInToolbar() {
        if (textView_badge != null) {
            if (unreadNotificationCount == 0) {
                // Visibility is only changed when it differs, so repeated updates leave the view
                // alone.
                if (textView_badge.getVisibility() != View.GONE) {
                    textView_badge.setVisibility(View.GONE);
                }
                updateToolbarNotificationButtonPaddingRight(false);
            } else {
                // Counts above 99 show as "99+", e.g. 150 shows as "99+".
                String text = unreadNotificationCount > 99 ? "99+" : "" + unreadNotificationCount;
                textView_badge.setText(text);
                if (textView_badge.getVisibility() != View.VISIBLE) {
                    textView_badge.setVisibility(View.VISIBLE);
                }
                updateToolbarNotificationButtonPaddingRight(true);
            }
        } else {
            MyLogger.e(TAG_ACTIVITY + "textView_badge = null");
        }
    }

    private void initComponents() {
        // Lets the layout's LiveData-backed bindings observe data with this activity's lifecycle.
        binding.setLifecycleOwner(this);
        // Routes the content layout's refresh action to onRefresh.
        binding.layoutContentHome.setRefreshListener(this);
        // A three-column grid; the adapter is attached later by updateRecyclerView when the first
        // course list arrives.
        binding.layoutContentHome.recyclerViewCourses.setLayoutManager(new MyGridLayoutManager(this, 3));
    }

    private void initObserversAndListeners() {
        homeViewModel.getMutableLiveData_courses().observe(this, items -> {
            // Null lists are ignored, so the grid keeps what it already shows.
            if (items != null) updateRecyclerView(items);
        });
        homeViewModel.getMutableLiveData_coursesError().observe(this, errorCode -> {
            // The error LiveData's value goes straight into the layout's item count, and a null
            // value becomes -1.
            if (errorCode != null) {
                binding.layoutContentHome.setItemCount(errorCode);
                binding.executePendingBindings();
            } else {
                binding.layoutContentHome.setItemCount(-1);
                binding.executePendingBindings();
            }
        });

        binding.layoutContentHome.imageViewSponsor.setOnClickListener(view -> {
            // Opens the current ad's link only if the ad list exists and the current index is
            // below its length, the same check setSponsorImage uses.
            if (StaticData.adItems != null && utilityViewModel != null &&
                    utilityViewModel.getCurrentAdIndex() < StaticData.adItems.length) {
                ActivityStarters.startExternalLink(this,
                        StaticData.adItems[utilityViewModel.getCurrentAdIndex()].urlToOpenOnClick,
                        false);
            }
        });
    }

    private void updateRecyclerView(List<CourseItem> items) {
        // The first non-null list creates the adapter; later lists reuse it and swap in the new
        // data, keeping the click handler.
        if (binding.layoutContentHome.recyclerViewCourses.getAdapter() == null) {
            binding.layoutContentHome.recyclerViewCourses.setAdapter(
                    new AdapterCourseItems(this,
                            new ArrayList<>(items),
                            (adapterPosition, view, item) -> {
                                // Opens course details with the last watched video id saved for
                                // this course, looked up by the course id as a string, plus the
                                // id, title and getSmc value.
                                ActivityStarters.startCourseDetailsActivity(this, null,
                                        new SharedPreferencesManager(App.getInstance()).getLastWatchedVideoYouTubeIdOfACourse(item.getId() + ""),
                                        item.getId() + "", item.getTitle(),
                                        item.getSmc(), false);
                            }
                    )
            );
        } else {
            ((AdapterCourseItems) binding.layoutContentHome.recyclerViewCourses.getAdapter()).setItemsAndNotify(new ArrayList<>(items));
        }
    }

    /**
     * Shows the current ad image and, when there is more than one ad, schedules the next one. Each
     * timer completion advances the index and calls this method again, so the ads rotate. If the
     * advanced index is not below the array length, nothing is shown or scheduled and the rotation
     * ends.
     */
    private void setSponsorImage() {
        if (StaticData.adItems != null && utilityViewModel != null &&
                utilityViewModel.getCurrentAdIndex() < StaticData.adItems.length) {
            AdItem item = StaticData.adItems[utilityViewModel.getCurrentAdIndex()];

            Glide.with(this).load(item.imageUrl).into(binding.layoutContentHome.imageViewSponsor);

            // With a single ad no timer starts, so that image stays.
            if (StaticData.adItems.length > 1) {
                startActivityForegroundTimer(item.millisToShow, item.millisToShow, new OnTimerListener() {
                    @Override
                    public void onTick(long totalTimeMillis, long timePassedMillis) {
                        MyLogger.d("ticking advertisement timer. (time passed millis, total time millis) = (" +
                                timePassedMillis + ", " + totalTimeMillis + ")");
                    }

                    @Override
                    public void onComplete(long totalTimeMillis) {
                        MyLogger.d("ticking advertisement timer completed. total time millis = " +
                                totalTimeMillis);

                        // The index must advance before the recursive call, or the same ad would
                        // be loaded again.
                        if (utilityViewModel != null)
                            utilityViewModel.updateCurrentAdIndex();
                        setSponsorImage();
                    }
                });
            }
        }
    }

    private void loadAllCourses() {
        // Resets the item count to Integer.MAX_VALUE, the value the error LiveData starts with,
        // and flushes the bindings so the layout reflects it before the load starts.
        binding.layoutContentHome.setItemCount(Integer.MAX_VALUE);
        binding.executePendingBindings();
        // HomeViewModel skips this call while an earlier load is still running, though the item
        // count above is reset either way.
        homeViewModel.loadAllCourses();
    }
}
