/*
 * Exposes the home screen's views for code that uses them directly: the drawer root, its
 * navigation view, a spacer, the included home content and two included large icon buttons for
 * rate and share. It declares no bindable variables. inflate and bind resolve
 * R.layout.activity_home, and the overloads without a component argument forward DataBindingUtil's
 * default component.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tornetra.net.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutButtonWithIconLargeBinding buttonRate;

  @NonNull
  public final LayoutButtonWithIconLargeBinding buttonShare;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentHomeBinding layoutContentHome;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final View spacerToBottom;

  /**
   * Both button bindings share one layout type, so only argument order tells rate apart from
   * share.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonWithIconLargeBinding buttonRate, LayoutButtonWithIconLargeBinding buttonShare,
      DrawerLayout drawerLayout, ContentHomeBinding layoutContentHome, NavigationView navigationView,
      View spacerToBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRate = buttonRate;
    // Each of the three included bindings is registered as contained, so their rebind requests are
    // routed through this binding.
    setContainedBinding(this.buttonRate);
    this.buttonShare = buttonShare;
    setContainedBinding(this.buttonShare);
    this.drawerLayout = drawerLayout;
    this.layoutContentHome = layoutContentHome;
    setContainedBinding(this.layoutContentHome);
    this.navigationView = navigationView;
    this.spacerToBottom = spacerToBottom;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container or set it as
    // content itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_home tree for this lookup to yield this binding
    // type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
