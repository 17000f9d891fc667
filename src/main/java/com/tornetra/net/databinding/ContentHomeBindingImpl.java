package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tornetra.net.BR;
import com.tornetra.net.R;

/**
 * Dirty bits: 0x1 appbar, 0x2 layoutError (the included bindings), 0x4 itemCount, 0x8
 * refreshListener, 0x10 full rebind; higher bits only record which branch was taken.
 */
public class ContentHomeBindingImpl extends ContentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 course list (bound), 2 included app bar, 3 included error layout,
        // 4 sponsor image (found by id).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included directly under the root, app bar first.
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar", "layout_error"},
            new int[] {2, 3},
            new int[] {com.tornetra.net.R.layout.layout_app_bar,
                com.tornetra.net.R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_sponsor, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ContentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-slot array using the indices in
        // sIncludes and sViewsWithIds. The private constructor reads the slots by those same
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 appbar, 1 layoutError. These ids must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.tornetra.net.databinding.LayoutAppBarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.tornetra.net.databinding.LayoutErrorBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings has already read the bound views, so their tags are cleared.
        this.mboundView0.setTag(null);
        this.recyclerViewCourses.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pushes every value, including
        // the defaults of 0 and null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-rebind bit 0x10 covers every
                // other bit and pending ones add nothing.
                mDirtyFlags = 0x10L;
        }
        // The included bindings get a full rebind too, so their own views are refreshed in the
        // same pass.
        appbar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings runs both
        // includes.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false and changes nothing.
        if (BR.itemCount == variableId) {
            // A null value here fails on unboxing, because itemCount is a primitive int.
            setItemCount((int) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.tornetra.net.commons.listeners.OnRefreshDataListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCount(int ItemCount) {
        // The value is stored outside the lock. executeBindings reads it only after taking the
        // flags.
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemCount);
        // Flags are OR-ed, so several setter calls before the next pass are all bound in that one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.tornetra.net.commons.listeners.OnRefreshDataListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner as this binding.
        appbar.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are 0 for appbar and 1 for layoutError, matching the count of 2 passed to
        // the constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.tornetra.net.databinding.LayoutAppBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.tornetra.net.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(LayoutAppBarBinding Appbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. Other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorBinding LayoutError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A setter that runs during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCount = mItemCount;
        com.tornetra.net.commons.listeners.OnRefreshDataListener refreshListener = mRefreshListener;
        boolean itemCountInt0 = false;
        int itemCountInt0ViewVISIBLEViewGONE = 0;

        // 0x14 is 0x4 | 0x10: itemCount changed or a full rebind is pending.
        if ((dirtyFlags & 0x14L) != 0) {

                // read itemCount > 0
                itemCountInt0 = (itemCount) > (0);
            if((dirtyFlags & 0x14L) != 0) {
                if(itemCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read itemCount > 0 ? View.VISIBLE : View.GONE
                itemCountInt0ViewVISIBLEViewGONE = ((itemCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, itemCount 3 gives VISIBLE, while 0 or -1 gives GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // The same count drives the error layout, which shows the progress or the error
            // message while the list is hidden or still loading.
            this.layoutError.setItemCount(itemCount);
            this.recyclerViewCourses.setVisibility(itemCountInt0ViewVISIBLEViewGONE);
        }
        // 0x18 is 0x8 | 0x10: the listener is passed on when it changed or when a full rebind is
        // pending.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutError.setRefreshListener(refreshListener);
        }
        // The includes run after their variables are set above, so they bind the new count and
        // listener in this same pass.
        executeBindingsOn(appbar);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): itemCount
        flag 3 (0x8L): refreshListener
        flag 4 (0x10L): null
        flag 5 (0x20L): itemCount > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): itemCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
