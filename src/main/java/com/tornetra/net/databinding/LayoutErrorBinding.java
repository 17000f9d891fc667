/*
 * Declares the binding for layout_error, exposing its error icon and two bindable values, an item
 * count and a refresh listener. The values are read through getters and set through abstract
 * setters that a concrete binding supplies. Static inflate and bind methods create an instance for
 * layout_error, and the forms without a component argument use the default binding component.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconError;

  @Bindable
  protected int mItemCount;

  @Bindable
  protected OnRefreshDataListener mRefreshListener;

  protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconError) {
    // Stores the icon view that the subclass found. The local field count tells the base class how
    // many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconError = iconError;
  }

  public abstract void setItemCount(int itemCount);

  public int getItemCount() {
    return mItemCount;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshDataListener refreshListener);

  @Nullable
  public OnRefreshDataListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no attaching, so the caller adds the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds a view already inflated from layout_error; the result is cast to this type, so the
    // view must come from that layout.
    return (LayoutErrorBinding)bind(_bindingComponent, view, R.layout.layout_error);
  }
}
