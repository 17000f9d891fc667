/*
 * Forwards every touch event that reaches this FrameLayout to an optional listener before the
 * normal dispatch to its children. The listener only observes the events: its return value is
 * ignored, so it cannot consume an event or stop the children from receiving it.
 */
package com.tornetra.net.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class YouTubePlayerFrameLayout extends FrameLayout {

    private OnTouchListener myOnTouchListener = null;

    public YouTubePlayerFrameLayout(Context context) {
        super(context);
    }

    public YouTubePlayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YouTubePlayerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener runs before super.dispatchTouchEvent, so it sees each event even when a
        // child later handles it.
        if (myOnTouchListener != null)
            myOnTouchListener.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setMyOnTouchListener(OnTouchListener myOnTouchListener) {
        this.myOnTouchListener = myOnTouchListener;
    }


}
