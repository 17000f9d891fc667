/*
 * Declares the state and entry points for a dialog layout with a title, a scrolling body, an image
 * and three buttons, and leaves view updates to a subclass. Eleven protected @Bindable fields hold
 * the title, the body, and for each button its text, text color and background color. Abstract
 * setters write these fields and the getters return them directly. The five views with ids are
 * exposed as final fields, and every inflate and bind overload resolves to layout_dialog.
 */
package com.tornetra.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

public abstract class LayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonOne;

  @NonNull
  public final AppCompatTextView buttonThree;

  @NonNull
  public final AppCompatTextView buttonTwo;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @Bindable
  protected String mBody;

  /**
   * The six color fields are plain ints, so they read 0 until their setters run, while the string
   * fields start null.
   */
  @Bindable
  protected int mButtonOneBackgroundColorInt;

  @Bindable
  protected String mButtonOneText;

  @Bindable
  protected int mButtonOneTextColorInt;

  @Bindable
  protected int mButtonThreeBackgroundColorInt;

  @Bindable
  protected String mButtonThreeText;

  @Bindable
  protected int mButtonThreeTextColorInt;

  @Bindable
  protected int mButtonTwoBackgroundColorInt;

  @Bindable
  protected String mButtonTwoText;

  @Bindable
  protected int mButtonTwoTextColorInt;

  @Bindable
  protected String mTitle;

  /**
   * The parameters run buttonOne, buttonThree, buttonTwo rather than in numeric order. A caller
   * passing views by position must follow this order, or the fields will name the wrong buttons.
   */
  protected LayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonOne, AppCompatTextView buttonThree, AppCompatTextView buttonTwo,
      AppCompatImageView imageView, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.imageView = imageView;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Each setter is abstract, so a subclass decides how a new value reaches the views. The getters
   * only return the stored field and never touch the views.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBody(@Nullable String body);

  @Nullable
  public String getBody() {
    return mBody;
  }

  public abstract void setButtonOneText(@Nullable String buttonOneText);

  @Nullable
  public String getButtonOneText() {
    return mButtonOneText;
  }

  public abstract void setButtonTwoText(@Nullable String buttonTwoText);

  @Nullable
  public String getButtonTwoText() {
    return mButtonTwoText;
  }

  public abstract void setButtonThreeText(@Nullable String buttonThreeText);

  @Nullable
  public String getButtonThreeText() {
    return mButtonThreeText;
  }

  public abstract void setButtonOneTextColorInt(int buttonOneTextColorInt);

  public int getButtonOneTextColorInt() {
    return mButtonOneTextColorInt;
  }

  public abstract void setButtonTwoTextColorInt(int buttonTwoTextColorInt);

  public int getButtonTwoTextColorInt() {
    return mButtonTwoTextColorInt;
  }

  public abstract void setButtonThreeTextColorInt(int buttonThreeTextColorInt);

  public int getButtonThreeTextColorInt() {
    return mButtonThreeTextColorInt;
  }

  public abstract void setButtonOneBackgroundColorInt(int buttonOneBackgroundColorInt);

  public int getButtonOneBackgroundColorInt() {
    return mButtonOneBackgroundColorInt;
  }

  public abstract void setButtonTwoBackgroundColorInt(int buttonTwoBackgroundColorInt);

  public int getButtonTwoBackgroundColorInt() {
    return mButtonTwoBackgroundColorInt;
  }

  public abstract void setButtonThreeBackgroundColorInt(int buttonThreeBackgroundColorInt);

  public int getButtonThreeBackgroundColorInt() {
    return mButtonThreeBackgroundColorInt;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, while the deprecated overload below lets a caller pass
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, a null root and attachToRoot false, so the caller must attach the
    // returned root view.
    return inflateInternal(inflater, R.layout.layout_dialog, null, false, component);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from layout_dialog, and the generic binding that bind returns
    // is cast to this type.
    return (LayoutDialogBinding)bind(component, view, R.layout.layout_dialog);
  }
}
