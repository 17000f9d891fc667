package com.tornetra.net.commons.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.tornetra.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnRefreshDataListenerTest {

    private final OnRefreshDataListener listener = view -> { };
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachCodeHasItsMessageButtonAndVisibilities() {
        // code, message, button text, error visibility, button visibility
        check(0, R.string.error_no_content, R.string.refresh, View.VISIBLE, View.GONE);
        check(-1, R.string.error_some_problem_occurred, R.string.refresh, View.VISIBLE, View.VISIBLE);
        check(-2, R.string.error_no_network, R.string.refresh, View.VISIBLE, View.VISIBLE);
        check(-3, R.string.error_not_updated, R.string.update, View.VISIBLE, View.VISIBLE);
        // A count of items, or the loading mark, hides the error and the button.
        check(3, R.string.error_some_problem_occurred, R.string.refresh, View.GONE, View.GONE);
        check(Integer.MAX_VALUE, R.string.error_some_problem_occurred, R.string.refresh, View.GONE, View.GONE);
    }

    private void check(int code, int message, int button, int errorVisibility, int buttonVisibility) {
        assertEquals(context.getString(message), listener.getErrorString(context, code));
        assertEquals(context.getString(button), listener.getButtonString(context, code));
        assertEquals(errorVisibility, listener.getErrorVisibility(code));
        assertEquals(buttonVisibility, listener.getRefreshButtonVisibility(code));
    }
}
