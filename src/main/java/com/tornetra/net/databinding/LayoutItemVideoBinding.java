/*
 * Abstract base for the video list item binding. It exposes the share button, the thumbnail, the
 * item container and the name text view, plus the bindable selected flag, VideoItem and course
 * slug with their getters. The static inflate overloads inflate R.layout.layout_item_video, with
 * or without a parent, and bind wraps an existing view from that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Subclasses implement the three setters and
 * decide which changes reach the views.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;
import com.tornetra.net.course_details_module.models.VideoItem;

public abstract class LayoutItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imageButtonShare;

  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  @NonNull
  public final LinearLayoutCompat linearLayoutVideoItem;

  @NonNull
  public final TextView textViewNameTv;

  /**
   * Primitive, so it reads false until setSelected runs.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * May be null, in which case the item shows no title text.
   */
  @Bindable
  protected VideoItem mVideoItem;

  /**
   * May be null; it is only read back through getCourseSlug.
   */
  @Bindable
  protected String mCourseSlug;

  protected LayoutItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imageButtonShare, AppCompatImageView imageViewThumbnail,
      LinearLayoutCompat linearLayoutVideoItem, TextView textViewNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonShare = imageButtonShare;
    this.imageViewThumbnail = imageViewThumbnail;
    this.linearLayoutVideoItem = linearLayoutVideoItem;
    this.textViewNameTv = textViewNameTv;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setVideoItem(@Nullable VideoItem videoItem);

  @Nullable
  public VideoItem getVideoItem() {
    return mVideoItem;
  }

  public abstract void setCourseSlug(@Nullable String courseSlug);

  @Nullable
  public String getCourseSlug() {
    return mCourseSlug;
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, the parent
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutItemVideoBinding>inflateInternal(inflater, R.layout.layout_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutItemVideoBinding>inflateInternal(inflater, R.layout.layout_item_video, null, false, component);
  }

  public static LayoutItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_item_video.
    return (LayoutItemVideoBinding)bind(component, view, R.layout.layout_item_video);
  }
}
