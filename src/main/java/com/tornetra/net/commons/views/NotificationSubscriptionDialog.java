/*
 * Shows a dialog that lists courses as notification topics and lets the user subscribe to or
 * unsubscribe from each one. When the view is created, the course list is loaded through the
 * HomeViewModel. Each course list it publishes is turned into TopicItems, and their checked flags
 * are restored from the ObjectBox store before they are shown. A tap on an item calls NotiNoti to
 * subscribe or unsubscribe according to the item's checked flag. On success the local store is
 * updated, and on failure the flag is reverted.
 */
package com.tornetra.net.commons.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.notificationtechnology.NotiNoti;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.adapters.AdapterNotificationSubscriptionItems;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;
import com.tornetra.net.commons.utils.MyLinearLayoutManager;
import com.tornetra.net.databinding.LayoutDialogNotificationSubscriptionBinding;
import com.tornetra.net.home_module.models.CourseItem;
import com.tornetra.net.home_module.view_models.HomeViewModel;
import com.tornetra.net.notification_module.models.TopicItem;
import com.tornetra.net.notification_module.models.TopicItem_;
import com.velvonia.notificationtechnology.utils.MyLogger;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class NotificationSubscriptionDialog extends DialogFragment implements OnRefreshDataListener {

    private Context context;
    private LayoutDialogNotificationSubscriptionBinding binding;
    private HomeViewModel homeViewModel = null;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Drops the title bar before the content view exists, which is the point at which the
        // window feature can still be requested.
        if (getDialog() != null)
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = LayoutDialogNotificationSubscriptionBinding.inflate(LayoutInflater.from(context));
        binding.setLifecycleOwner(this);

        // This replaces any model passed earlier through setActivityHomeViewModel, so a model set
        // before the view is created is not used.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The order matters: the components and observers must be set up before onRefresh starts
        // the first load, so the binding and the LiveData observers already exist when results
        // arrive.
        initComponents();
        initObservers();
        initListeners();
        onRefresh(null);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is set again on every resume so that the dialog spans the full width
        // with its height fitted to the content.
        if (getDialog() != null && getDialog().getWindow()!=null){
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onRefresh(View view) {
        loadAllCourses();
    }

    private void initComponents() {

        binding.setRefreshListener(this);
        binding.setSubscribingOrUnsubscribing(false);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));

    }

    private void initObservers() {
        if (homeViewModel != null) {
            // Every course list the model publishes is rebuilt from scratch into fresh TopicItems
            // with a box id of 0 and an unchecked flag. The checked state then comes only from the
            // local store.
            homeViewModel.getMutableLiveData_courses().observe(getViewLifecycleOwner(), courses -> {
                if (courses != null) {
                    ArrayList<TopicItem> topicItems = new ArrayList<>();
                    for (CourseItem item : courses) {
                        topicItems.add(
                                new TopicItem(0L,
                                        item.getId().intValue(),
                                        item.getTitle(),
                                        item.getSmc(),
                                        false));
                    }

                    retrieveAllSubscribedTopics(topicItems);
                    updateRecyclerView(topicItems);

                }
            });

            // A null error resets the binding to -1, so an earlier error is cleared once the model
            // publishes null.
            homeViewModel.getMutableLiveData_coursesError().observe(getViewLifecycleOwner(), error -> {
                if (error != null) {
                    binding.setError(error);
                    binding.executePendingBindings();
                } else {
                    binding.setError(-1);
                    binding.executePendingBindings();
                }
            });
        }

    }

    private void initListeners() {
        binding.buttonDone.setOnClickListener(v -> dismiss());
    }

    private void updateRecyclerView(List<TopicItem> items) {

        // The adapter is created once with the click callback, and later lists only replace its
        // items. Each list is passed as a new ArrayList so that the adapter does not share the
        // caller's list.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(new AdapterNotificationSubscriptionItems(context,
                    new ArrayList<>(items),
                    (position, view, item) -> subscribeOrUnSubscribe(item)));
        } else {
            ((AdapterNotificationSubscriptionItems) binding.recyclerView.getAdapter()).setItemsAndNotify(new ArrayList<>(items));
        }

    }

    /**
     * A model set here after onCreateView is used by later loads, but the observers stay on the
     * LiveData of the model that was current when they were registered.
     */
    public void setActivityHomeViewModel(HomeViewModel model) {
        homeViewModel = model;
    }

    private void loadAllCourses() {
        // The error binding is set to Integer.MAX_VALUE before each request, so the layout is in
        // that state until the model reports a result.
        binding.setError(Integer.MAX_VALUE);
        binding.executePendingBindings();
        homeViewModel.loadAllCourses();
    }

    private void subscribeOrUnSubscribe(TopicItem item) {
        // The item's checked flag, as it stands when the tap reaches this method, decides which
        // call is made. The busy flag is cleared in all four callbacks.
        binding.setSubscribingOrUnsubscribing(true);
        if (item.checked) {
            NotiNoti.subscribeToTopic(item.topicIdentifier,
                    (method, message) -> {
                        binding.setSubscribingOrUnsubscribing(false);
                        logAndToast("Subscribed to " + item.title);
                        updateOfflineDatabase(item, true);
                    },
                    (method, message) -> {
                        binding.setSubscribingOrUnsubscribing(false);
                        logAndToast("Subscribing to " + item.title + " failed.");
                        // On failure the flag is reverted and the whole list is redrawn, so the
                        // checkbox again matches the real subscription state.
                        item.checked = false;
                        if (binding.recyclerView.getAdapter() != null)
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                    });
        } else {
            NotiNoti.unsubscribeFromTopic(item.topicIdentifier,
                    (method, message) -> {
                        binding.setSubscribingOrUnsubscribing(false);
                        logAndToast("Unsubscribed from " + item.title);
                        updateOfflineDatabase(item, false);
                    },
                    (method, message) -> {
                        binding.setSubscribingOrUnsubscribing(false);
                        logAndToast("Unsubscribing from " + item.title + " failed.");
                        item.checked = true;
                        if (binding.recyclerView.getAdapter() != null)
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                    });
        }
    }

    private void logAndToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        MyLogger.d(message);
    }

    // Restores each topic's checked state from the locally stored topics.
    private void retrieveAllSubscribedTopics(ArrayList<TopicItem> topicItems) {
        List<TopicItem> subscribedTopicItems = App.getInstance().getBoxStore().boxFor(TopicItem.class).getAll();
        for (TopicItem item : topicItems) {
            for (TopicItem item2 : subscribedTopicItems) {
                if (item.topicIdentifier.equals(item2.topicIdentifier)) {
                    item.checked = item2.checked;
                    break;
                }
            }
        }
    }

    private void updateOfflineDatabase(TopicItem item, boolean checked) {
        Box<TopicItem> topicItemBox = App.getInstance().getBoxStore().boxFor(TopicItem.class);
        if (checked) {
            // Items built from courses carry box id 0, and ObjectBox inserts a new row when put is
            // called with id 0. Copying the stored row's id makes put overwrite that row instead
            // of adding a duplicate.
            TopicItem item2 = topicItemBox.query()
                    .equal(TopicItem_.topicIdentifier, item.topicIdentifier)
                    .build().findFirst();

            if (item2 != null)
                item.boxId = item2.boxId;

            topicItemBox.put(item);
        } else
            topicItemBox.query().equal(TopicItem_.topicIdentifier, item.topicIdentifier)
                    .build().remove();

    }

}
