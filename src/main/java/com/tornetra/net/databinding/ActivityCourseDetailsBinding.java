/*
 * Holds direct references to the course details views: the included app bar binding, the video
 * player frame and the pager, plus one bindable view model slot. The static inflate overloads
 * build the tree from R.layout.activity_course_details, and the bind overloads attach to a tree
 * that is already inflated. The forms without a component argument pass DataBindingUtil's default
 * component on to the deprecated forms. The concrete subclass below implements the view model
 * setter.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tornetra.net.R;
import com.tornetra.net.commons.views.YouTubePlayerFrameLayout;
import com.tornetra.net.course_details_module.view_models.CourseDetailsViewModel;

public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppBarVideoDarkBinding appbar;

  @NonNull
  public final YouTubePlayerFrameLayout frameLayoutVideoPlayer;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected CourseDetailsViewModel mCourseDetailsViewModel;

  protected ActivityCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppBarVideoDarkBinding appbar, YouTubePlayerFrameLayout frameLayoutVideoPlayer,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Links the included app bar binding to this one, so the app bar's rebind requests are routed
    // through this binding.
    setContainedBinding(this.appbar);
    this.frameLayoutVideoPlayer = frameLayoutVideoPlayer;
    this.viewPager2 = viewPager2;
  }

  /**
   * Implemented by the subclass; the getter below only returns the stored field, which is null
   * until it is set.
   */
  public abstract void setCourseDetailsViewModel(@Nullable CourseDetailsViewModel courseDetailsViewModel);

  @Nullable
  public CourseDetailsViewModel getCourseDetailsViewModel() {
    return mCourseDetailsViewModel;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root comes back detached, and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, null, false, component);
  }

  public static ActivityCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_course_details tree for this lookup to yield this
    // binding type.
    return (ActivityCourseDetailsBinding)bind(component, view, R.layout.activity_course_details);
  }
}
