/*
 * Subclasses WebView without adding behavior. Its three constructors only pass their arguments to
 * the superclass, so the view can be built from code or inflated from XML, with or without a
 * default style attribute.
 */
package com.tornetra.net.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the in-app web screen.
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
