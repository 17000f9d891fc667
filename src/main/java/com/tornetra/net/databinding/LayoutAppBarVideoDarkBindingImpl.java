package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;

/**
 * Dirty bits: 0x1 showTabLayout, 0x2 full rebind; higher bits only record which branch was taken.
 */
public class LayoutAppBarVideoDarkBindingImpl extends LayoutAppBarVideoDarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the AppBarLayout root, 1 the tab layout (found by tag, it is bound), 2 the
        // toolbar (found by id).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index 2 must match the slot cast to Toolbar in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    public LayoutAppBarVideoDarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count (root, tab layout, toolbar); every index read below must be under
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAppBarVideoDarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing observable is bound, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        // The binding tags were only needed to find these views during mapping; the root gets its
        // own tag from setRootTag.
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // The first pass sets the tab layout's visibility even if setShowTabLayout is never
        // called, so it starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: the full-rebind bit already covers the showTabLayout
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the start, since the field begins with every bit set and the constructor
            // then sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showTabLayout == variableId) {
            // The cast unboxes, so a null or non-Boolean value throws here instead of returning
            // false.
            setShowTabLayout((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTabLayout(boolean ShowTabLayout) {
        this.mShowTabLayout = ShowTabLayout;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showTabLayout);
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
            // The flags are taken and cleared under the lock, so a value set during this pass
            // marks the flags again and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean showTabLayout = mShowTabLayout;
        int showTabLayoutViewVISIBLEViewGONE = 0;

        // 0x3 is 0x1 | 0x2: the visibility is recomputed when showTabLayout changes or on a full
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(showTabLayout) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read showTabLayout ? View.VISIBLE : View.GONE
                showTabLayoutViewVISIBLEViewGONE = ((showTabLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs on a full rebind, so after any pass the view matches mShowTabLayout.
            this.tabLayout.setVisibility(showTabLayoutViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showTabLayout
        flag 1 (0x2L): null
        flag 2 (0x4L): showTabLayout ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showTabLayout ? View.VISIBLE : View.GONE
    flag mapping end*/
}
