/*
 * Abstract base for the file list item binding. It holds the download button and the title text
 * view, the bindable title and one-based position fields, and static factories. The inflate
 * overloads inflate R.layout.layout_item_file, with or without a parent, and the bind overloads
 * wrap a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the setters, which decide when the
 * views refresh.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

public abstract class LayoutItemFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imageButtonDownload;

  @NonNull
  public final TextView textViewTitle;

  /**
   * May be null. getTitle returns whatever the subclass's setTitle last stored.
   */
  @Bindable
  protected String mTitle;

  /**
   * Primitive, so getOneBasedPosition returns 0 until a setter runs, even though the name implies
   * counting from 1.
   */
  @Bindable
  protected int mOneBasedPosition;

  protected LayoutItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imageButtonDownload, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonDownload = imageButtonDownload;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOneBasedPosition(int OneBasedPosition);

  public int getOneBasedPosition() {
    return mOneBasedPosition;
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, the parent
    // only supplies layout parameters and the caller adds the returned root itself.
    return ViewDataBinding.<LayoutItemFileBinding>inflateInternal(inflater, R.layout.layout_item_file, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<LayoutItemFileBinding>inflateInternal(inflater, R.layout.layout_item_file, null, false, component);
  }

  public static LayoutItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_item_file.
    return (LayoutItemFileBinding)bind(component, view, R.layout.layout_item_file);
  }
}
