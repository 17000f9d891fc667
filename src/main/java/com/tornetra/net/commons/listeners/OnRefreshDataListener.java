/*
 * A refresh callback plus default helpers that map an error code or content count to an error
 * message, a button label or a view visibility.
 */
package com.tornetra.net.commons.listeners;

import android.content.Context;
import android.view.View;

import com.tornetra.net.R;
import com.tornetra.net.commons.data.Constants;

public interface OnRefreshDataListener{

    void onRefresh(View view);

    /**
     * Three known codes get their own message; any other value, including a positive count, falls
     * back to the generic problem message.
     */
    default String getErrorString(Context context, int errorReason) {
        if (errorReason == Constants.ERROR_NO_CONTENT) {
            return context.getString(R.string.error_no_content);
        } else if (errorReason == Constants.ERROR_NO_NETWORK) {
            return context.getString(R.string.error_no_network);
        } else if (errorReason == Constants.ERROR_NOT_UPDATED) {
            return context.getString(R.string.error_not_updated);
        } else {
            return context.getString(R.string.error_some_problem_occurred);
        }
    }

    /**
     * Only ERROR_NOT_UPDATED gets the update label; every other code gets the refresh label.
     */
    default String getButtonString(Context context, int errorReason) {
        if (errorReason == Constants.ERROR_NOT_UPDATED) {
            return context.getString(R.string.update);
        } else {
            return context.getString(R.string.refresh);
        }
    }

    /**
     * For example, a count of 3 hides the error view, while 0 or a negative value shows it.
     */
    default int getErrorVisibility(int contentCount) {
        if (contentCount > 0) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Negative codes show the button; zero or any positive value, such as a content count, hides
     * it.
     */
    default int getRefreshButtonVisibility(int errorReason) {
        if (errorReason < 0) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
