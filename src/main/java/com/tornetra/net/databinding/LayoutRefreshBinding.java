/*
 * Abstract base for the refresh layout's binding. It exposes the error icon view and four bindable
 * values (button text, item count, error text and a refresh listener) with getters, and leaves
 * their setters to a subclass. The static inflate overloads inflate R.layout.layout_refresh, with
 * or without a parent, and bind wraps a view already inflated from that layout. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutRefreshBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconError;

  @Bindable
  protected String mButtonText;

  /**
   * Primitive, so it reads 0 until setItemCount is called.
   */
  @Bindable
  protected int mItemCount;

  @Bindable
  protected String mErrorText;

  /**
   * getRefreshListener returns null until a listener is set.
   */
  @Bindable
  protected OnRefreshDataListener mRefreshListener;

  protected LayoutRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconError = iconError;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setItemCount(int itemCount);

  public int getItemCount() {
    return mItemCount;
  }

  public abstract void setErrorText(@Nullable String errorText);

  @Nullable
  public String getErrorText() {
    return mErrorText;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshDataListener refreshListener);

  @Nullable
  public OnRefreshDataListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, the parent
    // only provides layout parameters and the caller attaches the root.
    return ViewDataBinding.<LayoutRefreshBinding>inflateInternal(inflater, R.layout.layout_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<LayoutRefreshBinding>inflateInternal(inflater, R.layout.layout_refresh, null, false, component);
  }

  public static LayoutRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_refresh.
    return (LayoutRefreshBinding)bind(component, view, R.layout.layout_refresh);
  }
}
