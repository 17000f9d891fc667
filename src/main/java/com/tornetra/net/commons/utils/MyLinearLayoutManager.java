package com.tornetra.net.commons.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout whose vertical scrolling can be switched off, e.g. for a list nested in another
 * list.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Starts true, so the manager behaves like a plain LinearLayoutManager until
     * setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public MyLinearLayoutManager setScrollable(boolean flag) {
        scrollable = flag;
        return this;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollable;
    }
}
