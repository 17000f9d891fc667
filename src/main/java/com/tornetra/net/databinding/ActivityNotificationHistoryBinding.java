/*
 * Gives access to the notification history screen's app bar, toolbar, list and empty-state text.
 * It holds three bindable values: the empty-state message, a flag for whether no data is
 * available, and the activity used by a click action. Getters return the stored fields, and the
 * subclass implements the setters by marking a dirty bit and requesting a rebind. inflate and bind
 * resolve R.layout.activity_notification_history, forwarding DataBindingUtil's default component
 * when none is passed.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.tornetra.net.R;

public abstract class ActivityNotificationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final AppCompatTextView textViewNoEntry;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mNoDataAvailableString;

  /**
   * Primitive flag, so it reads false until set, never null.
   */
  @Bindable
  protected boolean mNoDataAvailable;

  /**
   * Read by the subclass's click action; stays null until a caller sets it.
   */
  @Bindable
  protected AppCompatActivity mAppCompatActivity;

  protected ActivityNotificationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RecyclerView recyclerViewNotifications,
      AppCompatTextView textViewNoEntry, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // None of these views come from includes, so no contained bindings are registered.
    this.appbar = appbar;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.textViewNoEntry = textViewNoEntry;
    this.toolbar = toolbar;
  }

  /**
   * Changes only the empty-state text; its visibility is driven separately by the noDataAvailable
   * flag.
   */
  public abstract void setNoDataAvailableString(@Nullable String noDataAvailableString);

  @Nullable
  public String getNoDataAvailableString() {
    return mNoDataAvailableString;
  }

  public abstract void setNoDataAvailable(boolean noDataAvailable);

  public boolean getNoDataAvailable() {
    return mNoDataAvailable;
  }

  public abstract void setAppCompatActivity(@Nullable AppCompatActivity appCompatActivity);

  @Nullable
  public AppCompatActivity getAppCompatActivity() {
    return mAppCompatActivity;
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root to build the new
    // root's layout params.
    return ViewDataBinding.<ActivityNotificationHistoryBinding>inflateInternal(inflater, R.layout.activity_notification_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationHistoryBinding>inflateInternal(inflater, R.layout.activity_notification_history, null, false, component);
  }

  public static ActivityNotificationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_notification_history.
    return (ActivityNotificationHistoryBinding)bind(component, view, R.layout.activity_notification_history);
  }
}
