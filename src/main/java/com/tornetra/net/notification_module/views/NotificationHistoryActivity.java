package com.tornetra.net.notification_module.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velvonia.notificationtechnology.NotiNoti;
import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.velvonia.notificationtechnology.repositories.roomdb.MyCloudMessageRoomDatabaseRepository;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.R;
import com.tornetra.net.commons.utils.MyLinearLayoutManager;
import com.tornetra.net.commons.views.BaseAppCompatActivity;
import com.tornetra.net.databinding.ActivityNotificationHistoryBinding;
import com.tornetra.net.home_module.view_models.HomeViewModel;
import com.tornetra.net.notification_module.adapters.MyAdapter_RV_Notifications;
import com.tornetra.net.notification_module.viewmodels.NotificationListActivityViewModel;
import com.tornetra.net.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;

public class NotificationHistoryActivity extends BaseAppCompatActivity {
    private ActivityNotificationHistoryBinding binding;

    private NotificationListActivityViewModel viewModel;
    private HomeViewModel homeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int notiListActivityStyleRes = NotiNoti.getSettingsRepository(this.getApplicationContext()).getNotiListActivityStyleRes();

        if (notiListActivityStyleRes != 0) {
            setTheme(notiListActivityStyleRes);
        }

        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(NotificationListActivityViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_history);

        //=> without it layout resource wont update app a value is updated in viewmodel
        binding.setLifecycleOwner(this);

        binding.setAppCompatActivity(this);

        initUi();
        initFunctionality();
        initObservers();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi() {
        initToolbar();
        int noNotiFoundStringRes = NotiNoti.getSettingsRepository(this.getApplicationContext()).getNoNotiFoundStringRes();
        if (noNotiFoundStringRes != 0) {
            binding.setNoDataAvailableString(getString(noNotiFoundStringRes));
        } else {
            binding.setNoDataAvailableString(getString(R.string.error_no_saved_notification));
        }

        binding.setNoDataAvailable(false);
    }

    private void initFunctionality() {
        binding.recyclerViewNotifications.setLayoutManager(new MyLinearLayoutManager(this));
    }

    private void initObservers() {
        viewModel.seenNotificationCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Integer seenNotificationCount = viewModel.seenNotificationCount.getValue();
                Integer availableNotificationCount = viewModel.availableNotificationCount.getValue();

                if (seenNotificationCount != null && availableNotificationCount != null) {
                    setToolbarSubtitle(seenNotificationCount, availableNotificationCount - seenNotificationCount);
                }
            }
        });

        //======================== setting updated backup data stored in roomDb ========================

        MyCloudMessageRoomDatabaseRepository.getInstance(getApplicationContext()).getNotificationDao().getAllNotifications().observe(this, new Observer<MyNotificationEntity[]>() {
            @Override
            public void onChanged(MyNotificationEntity[] myNotificationEntities) {
                if (myNotificationEntities != null && myNotificationEntities.length != 0) {
                    Tools.reverseArray(myNotificationEntities);

                    binding.setNoDataAvailable(false);

                    viewModel.availableNotificationCount.setValue(myNotificationEntities.length);

                    int seenNotificationCount = 0;

                    for (MyNotificationEntity entity : myNotificationEntities) {
                        if (entity.clicked) {
                            seenNotificationCount++;
                        }
                    }

                    viewModel.seenNotificationCount.setValue(seenNotificationCount);

                    if (binding.recyclerViewNotifications.getAdapter() instanceof MyAdapter_RV_Notifications) {
                        MyAdapter_RV_Notifications adapter = ((MyAdapter_RV_Notifications) binding.recyclerViewNotifications.getAdapter());
                        adapter.setNotificationItems(new ArrayList<>(Arrays.asList(myNotificationEntities)));
                        adapter.notifyDataSetChanged();
                    } else {
                        MyAdapter_RV_Notifications adapter = new MyAdapter_RV_Notifications(NotificationHistoryActivity.this, new ArrayList<>(Arrays.asList(myNotificationEntities)));
                        binding.recyclerViewNotifications.setAdapter(adapter);
                    }
                } else {
                    binding.setNoDataAvailable(true);

                    viewModel.availableNotificationCount.setValue(0);
                    viewModel.seenNotificationCount.setValue(0);
                }
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            int activityToolbarTitleStringRes = NotiNoti.getSettingsRepository(this.getApplicationContext()).getActivityToolbarTitleStringRes();

            if (activityToolbarTitleStringRes != 0) {
                getSupportActionBar().setTitle(getString(activityToolbarTitleStringRes));
            } else {
                getSupportActionBar().setTitle(getString(R.string.barta_library_name));
            }
        }
    }

    private void setToolbarSubtitle(int numOfSeen, int numOfUnseen) {
        if (getSupportActionBar() != null) {
            try {
                int notiListActivityToolbarSubtitleStringRes = NotiNoti.getSettingsRepository(this.getApplicationContext()).getNotiListActivityToolbarSubtitleStringRes();

                if (notiListActivityToolbarSubtitleStringRes != 0) {
                    String subTitle = getString(notiListActivityToolbarSubtitleStringRes);
                    subTitle = subTitle.replaceAll("\\[\\$read]", numOfSeen + "");
                    subTitle = subTitle.replaceAll("\\[\\$unread]", numOfUnseen + "");

                    getSupportActionBar().setSubtitle(subTitle);
                }
            } catch (Exception e) {
                MyLogger.e(e);
            }
        }
    }
}
