/*
 * Declares the bindable state and the inflate and bind entry points for the large icon button
 * layout, and leaves change tracking to a subclass. Each value lives in a protected @Bindable
 * field that the abstract setters write and the getters read back directly. buttonOne is the one
 * view exposed as a field. Every inflate overload ends in inflateInternal with
 * layout_button_with_icon_large, and bind casts what ViewDataBinding.bind returns for that layout.
 */
package com.tornetra.net.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

public abstract class LayoutButtonWithIconLargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonOne;

  @Bindable
  protected int mBackgroundColorInt;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected int mTextColorInt;

  @Bindable
  protected String mTitle;

  protected LayoutButtonWithIconLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
  }

  /**
   * LayoutButtonWithIconLargeBindingImpl implements this by storing the value, setting its dirty
   * bit and requesting a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTextColorInt(int textColorInt);

  public int getTextColorInt() {
    return mTextColorInt;
  }

  public abstract void setBackgroundColorInt(int backgroundColorInt);

  public int getBackgroundColorInt() {
    return mBackgroundColorInt;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  @NonNull
  public static LayoutButtonWithIconLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonWithIconLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_button_with_icon_large, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonWithIconLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonWithIconLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_button_with_icon_large, null, false, component);
  }

  @NonNull
  public static LayoutButtonWithIconLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonWithIconLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, and the generic ViewDataBinding that bind returns is
    // cast to this type.
    return (LayoutButtonWithIconLargeBinding)bind(component, view, R.layout.layout_button_with_icon_large);
  }
}
