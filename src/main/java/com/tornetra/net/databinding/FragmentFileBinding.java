package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;

/**
 * Binding for R.layout.fragment_file: the file list and an included refresh layout that shows the
 * empty and error states.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRefreshBinding layoutError;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Above zero when there are files to list, 0 when there are none. The file list shows only while
   * it is above zero; the value also goes to the included layout as its item count.
   */
  @Bindable
  protected int mError;

  @Bindable
  protected OnRefreshDataListener mRefreshListener;

  protected FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshBinding layoutError, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    // Registers the include as contained in this binding, so its rebind runs as part of this
    // binding's pass.
    setContainedBinding(this.layoutError);
    this.recyclerView = recyclerView;
  }

  /**
   * Marks error dirty and schedules a rebind. A value of 0 or below hides the list.
   */
  public abstract void setError(int error);

  public int getError() {
    return mError;
  }

  /**
   * Null is allowed and is passed on to the included layout unchanged.
   */
  public abstract void setRefreshListener(@Nullable OnRefreshDataListener refreshListener);

  @Nullable
  public OnRefreshDataListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View view) {
    // The view must already be the inflated root of fragment_file.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_file layout; the result is cast to this type.
    return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
  }
}
