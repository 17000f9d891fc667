/*
 * Keeps a rotating index into StaticData.adItems in a ViewModel. Each updateCurrentAdIndex call
 * advances it by one.
 */
package com.tornetra.net.commons.view_models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornetra.net.commons.data.StaticData;

public class UtilityViewModel extends AndroidViewModel {

    private int currentAdIndex = 0;

    public UtilityViewModel(@NonNull Application application) {
        super(application);
    }

    public int getCurrentAdIndex() {
        return currentAdIndex;
    }

    public void updateCurrentAdIndex() {
        currentAdIndex++;
        // With three items, 2 becomes 3 and wraps to 0. A null array skips wrapping.
        if (StaticData.adItems != null && currentAdIndex >= StaticData.adItems.length) {
            currentAdIndex = 0;
        }
    }
}
