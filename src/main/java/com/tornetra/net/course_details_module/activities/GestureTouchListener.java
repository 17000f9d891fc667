/*
 * Passes each touch event on a view to a GestureDetector and returns the detector's result as
 * whether the touch was handled.
 */
package com.tornetra.net.course_details_module.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final CourseDetailsActivity activity;
    final GestureDetector gestureDetector;

    GestureTouchListener(CourseDetailsActivity activity, GestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
