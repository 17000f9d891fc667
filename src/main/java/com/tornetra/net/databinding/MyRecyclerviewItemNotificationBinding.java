/*
 * Declares the view fields and the two bindable variables of the notification list item layout,
 * leaving setItem and setNewText to the concrete subclass. The static inflate and bind methods
 * create or attach a binding for R.layout.my_recyclerview_item_notification. The overloads without
 * a component fall back to DataBindingUtil's default component.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvonia.notificationtechnology.models.MyNotificationEntity;
import com.tornetra.net.R;

public abstract class MyRecyclerviewItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  @NonNull
  public final AppCompatTextView textViewNew;

  @NonNull
  public final AppCompatTextView textViewNotificationDescription;

  @NonNull
  public final AppCompatTextView textViewNotificationTitle;

  /**
   * This is read through getItem and written only by the subclass's setter, which also sets the
   * dirty bit and requests the rebind.
   */
  @Bindable
  protected MyNotificationEntity mItem;

  @Bindable
  protected String mNewText;

  /**
   * Takes the views the subclass has already located; _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected MyRecyclerviewItemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutItem,
      AppCompatImageView imageViewThumbnail, AppCompatTextView textViewNew,
      AppCompatTextView textViewNotificationDescription,
      AppCompatTextView textViewNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutItem = constraintLayoutItem;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewNew = textViewNew;
    this.textViewNotificationDescription = textViewNotificationDescription;
    this.textViewNotificationTitle = textViewNotificationTitle;
  }

  /**
   * Implementations store the value in mItem and schedule a rebind; getItem only returns the
   * field.
   */
  public abstract void setItem(@Nullable MyNotificationEntity item);

  @Nullable
  public MyNotificationEntity getItem() {
    return mItem;
  }

  public abstract void setNewText(@Nullable String newText);

  @Nullable
  public String getNewText() {
    return mNewText;
  }

  @NonNull
  public static MyRecyclerviewItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRecyclerviewItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRecyclerviewItemNotificationBinding>inflateInternal(inflater, R.layout.my_recyclerview_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static MyRecyclerviewItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRecyclerviewItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyRecyclerviewItemNotificationBinding>inflateInternal(inflater, R.layout.my_recyclerview_item_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MyRecyclerviewItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRecyclerviewItemNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding class to build for the view, and the result is cast
    // to this type.
    return (MyRecyclerviewItemNotificationBinding)bind(component, view, R.layout.my_recyclerview_item_notification);
  }
}
