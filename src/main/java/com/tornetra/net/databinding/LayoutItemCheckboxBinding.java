/*
 * Abstract binding for the checkbox item layout. It exposes the checkbox view and two bindable
 * variables, a label text and a checked flag, which a subclass applies to that checkbox. Every
 * inflate and bind overload targets layout_item_checkbox. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.tornetra.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

public abstract class LayoutItemCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    /**
     * The subclass casts its slot 1 view to AppCompatCheckBox and passes it in here.
     */
    protected LayoutItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    /**
     * The setters are abstract so the implementation can mark its dirty bits and request a rebind.
     * The getters return the stored values.
     */
    public abstract void setText(@Nullable java.lang.String Text);
    @Nullable
    public java.lang.String getText() {
        return mText;
    }
    public abstract void setChecked(boolean Checked);
    public boolean getChecked() {
        return mChecked;
    }
    @Bindable
    protected java.lang.String mText;
    @Bindable
    protected boolean mChecked;
    @NonNull
    public static LayoutItemCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_item_checkbox into an optional parent and returns its binding.
        return ViewDataBinding.<LayoutItemCheckboxBinding>inflateInternal(inflater, R.layout.layout_item_checkbox, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it.
        return ViewDataBinding.<LayoutItemCheckboxBinding>inflateInternal(inflater, R.layout.layout_item_checkbox, null, false, component);
    }
    public static LayoutItemCheckboxBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemCheckboxBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding of a view that has already been inflated from layout_item_checkbox.
        return (LayoutItemCheckboxBinding)bind(component, view, R.layout.layout_item_checkbox);
    }
}
