/*
 * Binds the splash screen layout to its views and to two bound values, an int error and a refresh
 * listener, whose setters are left to a subclass. The static inflate and bind methods all end in
 * ViewDataBinding, passing the activity_splash layout and, in the shorter forms, the default
 * DataBindingUtil component. The included refresh layout is exposed as its own binding and
 * registered as a child of this one.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    public final AppCompatImageView appCompatImageViewLogo;

    public final ConstraintLayout constraintLayoutRoot;

    /**
     * Child binding of the included refresh layout, held next to the plain views so callers can
     * reach its own bound values.
     */
    public final LayoutRefreshBinding layoutError;

    public final View layoutPause;

    /**
     * Backing value for getError; setError in the subclass writes it and schedules a rebind.
     */
    @Bindable
    protected int mError;

    @Bindable
    protected OnRefreshDataListener mRefreshListener;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView appCompatImageViewLogo, ConstraintLayout constraintLayoutRoot,
        LayoutRefreshBinding layoutError, View layoutPause) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageViewLogo = appCompatImageViewLogo;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.layoutError = layoutError;
        // Runs after the assignment because it registers the stored field, linking the included
        // binding to this one as a child.
        setContainedBinding(this.layoutError);
        this.layoutPause = layoutPause;
    }

    public abstract void setRefreshListener(@Nullable OnRefreshDataListener refreshListener);

    public int getError() {
        return mError;
    }

    public abstract void setError(int error);

    public OnRefreshDataListener getRefreshListener() {
        return mRefreshListener;
    }

    /**
     * Shortest full form: adds DataBindingUtil's default component and keeps the given parent and
     * attach flag.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not added to any
     * view group.
     */
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what ViewDataBinding.bind returns for activity_splash, so the view is expected to
        // come from that layout.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
