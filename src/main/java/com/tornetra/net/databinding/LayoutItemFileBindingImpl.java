/*
 * Fills a file list item's title text view with the item's position and title joined into one
 * string. The constructor maps a three-slot view array and passes slot 2 (the download button,
 * found by id) and slot 1 (the title view) to the parent, then marks all bindings dirty. setTitle
 * and setOneBasedPosition each record a bit in mDirtyFlags and request a rebind. executeBindings
 * consumes the bits and rebuilds the whole text when any of them is set, so position and title are
 * always formatted together.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class LayoutItemFileBindingImpl extends LayoutItemFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the download button is found by id. The 3 in the mapBindings call below covers
        // slots 0 through 2.
        sViewsWithIds.put(R.id.imageButton_download, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation flag. It passes the 0x7 mask, so the first bind
                // always writes the text even before either setter runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.oneBasedPosition == variableId) {
            // The unboxing cast throws NullPointerException if null is passed for
            // oneBasedPosition, and ClassCastException for a non-Integer value.
            setOneBasedPosition((int) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOneBasedPosition(int OneBasedPosition) {
        this.mOneBasedPosition = OneBasedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.oneBasedPosition);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title owns bit 0x2 and position owns bit 0x1. Both setters OR their bit in, so
            // changing one never clears the other's pending bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // oneBasedPosition
        int oneBasedPosition = mOneBasedPosition;
        // title
        String title = mTitle;
        // two-digit position followed by ". " and the title
        java.lang.String oneBasedPositionStringFormatLocaleGetDefaultOneBasedPositionDotJavaLangStringEmptyStringTitle = "";

        // 0x7 means a position change, a title change or a full invalidation. For position 3 and
        // title "Intro" the text becomes "03. Intro", and 123 gives "123. Intro". A null title
        // gives "03. null", because string concatenation renders null that way. Digits follow the
        // device's default locale.
        if ((dirtyFlags & 0x7L) != 0) {
            oneBasedPositionStringFormatLocaleGetDefaultOneBasedPositionDotJavaLangStringEmptyStringTitle = (oneBasedPositionStringFormatLocaleGetDefaultOneBasedPositionDotJavaLangStringEmptyStringTitle) + ((java.lang.String.format(java.util.Locale.getDefault(), "%02d", oneBasedPosition)) +(". ")+(title));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, oneBasedPositionStringFormatLocaleGetDefaultOneBasedPositionDotJavaLangStringEmptyStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oneBasedPosition
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
