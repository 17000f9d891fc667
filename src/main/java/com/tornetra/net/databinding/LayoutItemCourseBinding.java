/*
 * Abstract binding for the course list item layout. It exposes one image view and a bindable
 * course title, which a subclass applies to the layout. Every inflate and bind overload targets
 * layout_item_course. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.tornetra.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

public abstract class LayoutItemCourseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewCourseIcon;
    /**
     * The subclass passes in the image view after casting it from its bindings array.
     */
    protected LayoutItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageViewCourseIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCourseIcon = imageViewCourseIcon;
    }
    /**
     * The setter is abstract so the implementation can mark the title dirty and request a rebind.
     * The getter returns the stored field.
     */
    public abstract void setCourseTitle(@Nullable java.lang.String CourseTitle);
    @Nullable
    public java.lang.String getCourseTitle() {
        return mCourseTitle;
    }
    @Bindable
    protected java.lang.String mCourseTitle;
    @NonNull
    public static LayoutItemCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_item_course into an optional parent. When attachToRoot is true, the view
        // is attached to that parent.
        return ViewDataBinding.<LayoutItemCourseBinding>inflateInternal(inflater, R.layout.layout_item_course, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<LayoutItemCourseBinding>inflateInternal(inflater, R.layout.layout_item_course, null, false, component);
    }
    public static LayoutItemCourseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemCourseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding of a view that has already been inflated from layout_item_course.
        return (LayoutItemCourseBinding)bind(component, view, R.layout.layout_item_course);
    }
}
