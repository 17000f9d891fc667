/*
 * Declares the binding for the notification subscription dialog, which holds a done button, a
 * recycler view and an included refresh layout exposed as its own binding. Three bindable values
 * (an int named error, a refresh listener and a subscribing flag) are read through plain getters
 * and written through abstract setters that the concrete binding supplies. Static inflate and bind
 * methods build an instance for layout_dialog_notification_subscription. The forms without a
 * component argument fall back to the default binding component.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;

public abstract class LayoutDialogNotificationSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonDone;

  @NonNull
  public final LayoutRefreshBinding layoutError;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The fields are protected so the concrete subclass can write them in its setters, while outside
   * code reads them through the getters.
   */
  @Bindable
  protected int mError;

  @Bindable
  protected OnRefreshDataListener mRefreshListener;

  @Bindable
  protected boolean mSubscribingOrUnsubscribing;

  protected LayoutDialogNotificationSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonDone, LayoutRefreshBinding layoutError,
      RecyclerView recyclerView) {
    // The included layout's binding is registered as contained, so rebind requests from it are
    // routed through this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.recyclerView = recyclerView;
  }

  public abstract void setError(int error);

  public int getError() {
    return mError;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshDataListener refreshListener);

  @Nullable
  public OnRefreshDataListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setSubscribingOrUnsubscribing(boolean subscribingOrUnsubscribing);

  public boolean getSubscribingOrUnsubscribing() {
    return mSubscribingOrUnsubscribing;
  }

  @NonNull
  public static LayoutDialogNotificationSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogNotificationSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutDialogNotificationSubscriptionBinding>inflateInternal(inflater, R.layout.layout_dialog_notification_subscription, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutDialogNotificationSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogNotificationSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutDialogNotificationSubscriptionBinding>inflateInternal(inflater, R.layout.layout_dialog_notification_subscription, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LayoutDialogNotificationSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogNotificationSubscriptionBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated; the cast holds only when the view came from
    // layout_dialog_notification_subscription.
    return (LayoutDialogNotificationSubscriptionBinding)bind(_bindingComponent, view, R.layout.layout_dialog_notification_subscription);
  }
}
