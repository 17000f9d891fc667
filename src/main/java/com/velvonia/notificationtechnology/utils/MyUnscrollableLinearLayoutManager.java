/*
 * Linear RecyclerView layout manager that reports scrolling as unsupported on both axes, so items
 * are laid out without scrolling while predictive item animations stay enabled.
 */
package com.velvonia.notificationtechnology.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyUnscrollableLinearLayoutManager extends LinearLayoutManager {

    public MyUnscrollableLinearLayoutManager(Context context) {
        super(context);
    }

    public MyUnscrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyUnscrollableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true lets RecyclerView run a pre-layout pass, so added and removed items animate
     * from their predicted positions.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
