/*
 * Holds the toolbar of the inflated layout_app_bar and creates the binding either by inflating
 * that layout or by wrapping an existing view. Each factory ends in inflateInternal or bind with
 * R.layout.layout_app_bar.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

/**
 * Binding for R.layout.layout_app_bar: an app bar holding the toolbar that activities install as
 * their action bar. It has no variables.
 */
public abstract class LayoutAppBarBinding extends ViewDataBinding {
  /**
   * This field is set once in the constructor and never changes afterwards.
   */
  @NonNull
  public final Toolbar toolbar;

  protected LayoutAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    // The superclass gets the observed-field count, which the implementation passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppBarBinding>inflateInternal(inflater, R.layout.layout_app_bar, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflater does not apply the XML root's layout params and the view is not
   * attached.
   */
  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppBarBinding>inflateInternal(inflater, R.layout.layout_app_bar, null, false, component);
  }

  /**
   * This wraps a view that has already been inflated instead of creating a new one, using the
   * default component.
   */
  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_app_bar layout; the result is cast to this type.
    return (LayoutAppBarBinding)bind(component, view, R.layout.layout_app_bar);
  }
}
