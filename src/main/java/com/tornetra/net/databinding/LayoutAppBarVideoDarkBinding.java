package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tornetra.net.R;

/**
 * Binding for R.layout.layout_app_bar_video_dark: a dark app bar with the toolbar and a tab layout
 * that is shown or removed by the showTabLayout variable.
 */
public abstract class LayoutAppBarVideoDarkBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the view the subclass maps from the layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A primitive that defaults to false, so the tab layout stays GONE until this is set to true.
   */
  @Bindable
  protected boolean mShowTabLayout;

  protected LayoutAppBarVideoDarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind, so the visibility changes
   * at the next binding pass rather than at once.
   */
  public abstract void setShowTabLayout(boolean showTabLayout);

  /**
   * Returns the last value set, even before a rebind has applied it to the view.
   */
  public boolean getShowTabLayout() {
    return mShowTabLayout;
  }

  @NonNull
  public static LayoutAppBarVideoDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarVideoDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<LayoutAppBarVideoDarkBinding>inflateInternal(inflater, R.layout.layout_app_bar_video_dark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppBarVideoDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default component, like the three-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarVideoDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params.
    return ViewDataBinding.<LayoutAppBarVideoDarkBinding>inflateInternal(inflater, R.layout.layout_app_bar_video_dark, null, false, component);
  }

  @NonNull
  public static LayoutAppBarVideoDarkBinding bind(@NonNull View view) {
    // Passes the process-wide default component; the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarVideoDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_app_bar_video_dark layout; the result is cast to this
    // type.
    return (LayoutAppBarVideoDarkBinding)bind(component, view, R.layout.layout_app_bar_video_dark);
  }
}
