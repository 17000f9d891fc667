package com.tornetra.net.notification_module.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationListActivityViewModel extends ViewModel {
    public MutableLiveData<Integer> availableNotificationCount = new MutableLiveData<>();
    public MutableLiveData<Integer> seenNotificationCount = new MutableLiveData<>();

    public NotificationListActivityViewModel() {
        availableNotificationCount.setValue(0);
        seenNotificationCount.setValue(0);
    }
}
