/*
 * Defines the data-binding contract for the icon button layout. Four bindable fields hold the
 * click listener, icon, text color and title. Subclasses implement the abstract setters, and the
 * getters return whatever those setters last stored. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts give the layout id to ViewDataBinding, which returns the typed binding.
 */
package com.tornetra.net.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

/**
 * Binding for the small icon button: an icon over a title, with a text color and a click listener,
 * all bound from variables. None of its views has an id, so it exposes no view fields.
 */
public abstract class LayoutButtonWithIconBinding extends ViewDataBinding {
  /**
   * Protected so a subclass setter can write it. It stays null until setClickListener stores a
   * listener, and getClickListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * A primitive, so it reads 0 until setTextColorInt is called. 0 is also a fully transparent ARGB
   * color, so an unset value and a transparent color cannot be told apart.
   */
  @Bindable
  protected int mTextColorInt;

  @Bindable
  protected String mTitle;

  /**
   * Takes no view arguments, because the layout has no views with ids to expose. Everything is
   * forwarded to ViewDataBinding.
   */
  protected LayoutButtonWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  @NonNull
  public static LayoutButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the deprecated overload, so both inflate the same layout with the same parent
    // handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonWithIconBinding>inflateInternal(inflater, R.layout.layout_button_with_icon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The root view is returned detached, and its
    // layout params from the XML are not resolved against any parent.
    return ViewDataBinding.<LayoutButtonWithIconBinding>inflateInternal(inflater, R.layout.layout_button_with_icon, null, false, component);
  }

  @NonNull
  public static LayoutButtonWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonWithIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_button_with_icon layout; the result is cast to this
    // type.
    return (LayoutButtonWithIconBinding)bind(component, view, R.layout.layout_button_with_icon);
  }
}
