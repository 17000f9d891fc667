/*
 * Abstract binding for the chapter list item layout. It exposes six views as public final fields
 * and holds two bindable variables, a ChapterItem and an open flag, whose setters a subclass
 * implements. Every static inflate and bind overload resolves to the layout_item_chapter resource.
 * The overloads that take no component fill in DataBindingUtil's default component.
 */
package com.tornetra.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.R;

public abstract class LayoutItemChapterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayoutVideos;
    @NonNull
    public final android.widget.ImageButton imageButtonArrow;
    @NonNull
    public final android.widget.LinearLayout linearLayoutChapter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewVideos;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewChapterName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewNoEntry;
    /**
     * The subclass passes the views in this exact order. Its casts from the bindings array must
     * line up with these parameters.
     */
    protected LayoutItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayoutVideos
        , android.widget.ImageButton imageButtonArrow
        , android.widget.LinearLayout linearLayoutChapter
        , androidx.recyclerview.widget.RecyclerView recyclerViewVideos
        , androidx.appcompat.widget.AppCompatTextView textViewChapterName
        , androidx.appcompat.widget.AppCompatTextView textViewNoEntry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutVideos = frameLayoutVideos;
        this.imageButtonArrow = imageButtonArrow;
        this.linearLayoutChapter = linearLayoutChapter;
        this.recyclerViewVideos = recyclerViewVideos;
        this.textViewChapterName = textViewChapterName;
        this.textViewNoEntry = textViewNoEntry;
    }
    /**
     * The setters are abstract because the implementation must also mark its dirty bits and
     * request a rebind. The getters just return the stored fields.
     */
    public abstract void setChapterItem(@Nullable com.tornetra.net.course_details_module.models.ChapterItem ChapterItem);
    @Nullable
    public com.tornetra.net.course_details_module.models.ChapterItem getChapterItem() {
        return mChapterItem;
    }
    public abstract void setOpen(boolean Open);
    public boolean getOpen() {
        return mOpen;
    }
    @Bindable
    protected com.tornetra.net.course_details_module.models.ChapterItem mChapterItem;
    @Bindable
    protected boolean mOpen;
    @NonNull
    public static LayoutItemChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_item_chapter and returns the binding attached to it,
        // cast to this type.
        return ViewDataBinding.<LayoutItemChapterBinding>inflateInternal(inflater, R.layout.layout_item_chapter, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemChapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the view
        // goes.
        return ViewDataBinding.<LayoutItemChapterBinding>inflateInternal(inflater, R.layout.layout_item_chapter, null, false, component);
    }
    public static LayoutItemChapterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemChapterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view that has already been inflated from layout_item_chapter.
        return (LayoutItemChapterBinding)bind(component, view, R.layout.layout_item_chapter);
    }
}
