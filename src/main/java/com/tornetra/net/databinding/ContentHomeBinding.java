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
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;

/**
 * Binding for R.layout.content_home: the app bar, the sponsor image, the course list and an
 * included error layout. appbar and layoutError are included layouts with their own bindings.
 */
public abstract class ContentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final AppCompatImageView imageViewSponsor;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final RecyclerView recyclerViewCourses;

  /**
   * Number of courses, or a loading or error code: Integer.MAX_VALUE while loading, 0 or less on
   * an error. The course list shows only while it is above zero.
   */
  @Bindable
  protected int mItemCount;

  @Bindable
  protected OnRefreshDataListener mRefreshListener;

  protected ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppBarBinding appbar, AppCompatImageView imageViewSponsor,
      LayoutErrorBinding layoutError, RecyclerView recyclerViewCourses) {
    // _localFieldCount is the number of observable values this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Registers the included layout as a child of this binding. imageViewSponsor and
    // recyclerViewCourses are plain views and need no such call.
    setContainedBinding(this.appbar);
    this.imageViewSponsor = imageViewSponsor;
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.recyclerViewCourses = recyclerViewCourses;
  }

  /**
   * The value is forwarded to the included error layout on the next rebind.
   */
  public abstract void setItemCount(int itemCount);

  public int getItemCount() {
    return mItemCount;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshDataListener refreshListener);

  @Nullable
  public OnRefreshDataListener getRefreshListener() {
    return mRefreshListener;
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, root, attachToRoot, component);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params.
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, R.layout.content_home, null, false, component);
  }

  /**
   * For a view whose layout is content_home, the mapper throws if the root has no tag or the tag
   * does not match "layout/content_home_0".
   */
  @NonNull
  public static ContentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a content_home layout; the result is cast to this type.
    return (ContentHomeBinding)bind(component, view, R.layout.content_home);
  }
}
