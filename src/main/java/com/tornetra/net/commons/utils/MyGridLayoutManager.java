/*
 * Grid layout manager whose vertical scrolling can be switched off at run time.
 */
package com.tornetra.net.commons.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager {
    private boolean scrollable = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(
            Context context, int spanCount, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns this so the call can be chained after construction. Passing false makes
     * canScrollVertically report false, which stops vertical scrolling, while horizontal scrolling
     * keeps the parent's rule.
     */
    public MyGridLayoutManager setScrollable(boolean flag) {
        scrollable = flag;
        return this;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollable;
    }

    /**
     * Returning true lets RecyclerView run predictive animations for item changes.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
