/*
 * Binds the website screen layout: an app bar and four icon-button layouts are exposed as child
 * bindings, next to a progress bar, a percentage text and an ObservableWebView. Four bound values
 * are kept here, the hosting WebSiteActivity, a toolbar-hidden flag, the page url and a loading
 * flag, each with a getter while its setter is left to a subclass that also schedules the rebind.
 * The static inflate and bind methods all go through ViewDataBinding with the activity_website
 * layout, the shorter ones adding the default DataBindingUtil component.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;
import com.tornetra.net.commons.views.ObservableWebView;
import com.tornetra.net.website_module.WebSiteActivity;

public abstract class ActivityWebsiteBinding extends ViewDataBinding {

    public final LayoutAppBarBinding appbar;

    /**
     * Four bindings of the same button layout; which one is which depends only on the slot order
     * the subclass passes into this constructor.
     */
    public final LayoutButtonWithIconBinding layoutBackButton;

    public final LayoutButtonWithIconBinding layoutErrorButton;

    public final LayoutButtonWithIconBinding layoutHomeButton;

    public final LayoutButtonWithIconBinding layoutShareButton;

    public final ProgressBar progressWheelWebsiteLoading;

    public final AppCompatTextView textViewProgressPercentage;

    public final ObservableWebView webView;

    /**
     * Host activity; the back and error click handlers in the subclass do nothing while it is
     * null.
     */
    @Bindable
    protected WebSiteActivity mActivity;

    @Bindable
    protected boolean mToolbarHidden;

    /**
     * Page address; no view shows it, and the subclass reads it when the share button is clicked.
     */
    @Bindable
    protected String mUrl;

    /**
     * In the subclass, true shows the progress bar and percentage and hides the web view.
     */
    @Bindable
    protected boolean mLoading;

    /**
     * Each included binding is stored and then registered as a child; the plain views are only
     * stored.
     */
    protected ActivityWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutAppBarBinding appbar, LayoutButtonWithIconBinding layoutBackButton,
        LayoutButtonWithIconBinding layoutErrorButton, LayoutButtonWithIconBinding layoutHomeButton,
        LayoutButtonWithIconBinding layoutShareButton, ProgressBar progressWheelWebsiteLoading,
        AppCompatTextView textViewProgressPercentage, ObservableWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        setContainedBinding(this.appbar);
        this.layoutBackButton = layoutBackButton;
        setContainedBinding(this.layoutBackButton);
        this.layoutErrorButton = layoutErrorButton;
        setContainedBinding(this.layoutErrorButton);
        this.layoutHomeButton = layoutHomeButton;
        setContainedBinding(this.layoutHomeButton);
        this.layoutShareButton = layoutShareButton;
        setContainedBinding(this.layoutShareButton);
        this.progressWheelWebsiteLoading = progressWheelWebsiteLoading;
        this.textViewProgressPercentage = textViewProgressPercentage;
        this.webView = webView;
    }

    public abstract void setActivity(@Nullable WebSiteActivity activity);

    public WebSiteActivity getActivity() {
        return mActivity;
    }

    public abstract void setToolbarHidden(boolean toolbarHidden);

    public boolean getToolbarHidden() {
        return mToolbarHidden;
    }

    public abstract void setUrl(@Nullable String url);

    public String getUrl() {
        return mUrl;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebsiteBinding>inflateInternal(inflater, R.layout.activity_website, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root view comes back unattached.
        return ViewDataBinding.<ActivityWebsiteBinding>inflateInternal(inflater, R.layout.activity_website, null, false, component);
    }

    public static ActivityWebsiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebsiteBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what ViewDataBinding.bind returns for activity_website, so the view is expected to
        // come from that layout.
        return (ActivityWebsiteBinding)bind(component, view, R.layout.activity_website);
    }
}
