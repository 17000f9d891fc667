/*
 * Keeps a file list and an included refresh layout in step with two bound values, an int and a
 * refresh listener. Setters store the value, set a dirty bit and schedule a rebind.
 * executeBindings then takes and clears every bit at once, pushes the int and the listener into
 * the included binding, and sets the list's visibility from whether the int is above zero. Last,
 * it runs the included binding's own pending pass. The included binding's invalidation and pending
 * state are folded into this binding's.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tornetra.net.BR;

/**
 * Dirty bits: 0x1 layoutError (the included binding), 0x2 error, 0x4 refreshListener, 0x8 full
 * rebind; higher bits only record which branch was taken.
 */
public class FragmentFileBindingImpl extends FragmentFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 file list (bound), 2 included refresh layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the parent, so the one include sits directly under the root; it is stored in
        // slot 2 and inflated from layout_refresh.
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh"},
            new int[] {2},
            new int[] {com.tornetra.net.R.layout.layout_refresh});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a three-slot array, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included error layout, with local id 0.
        super(bindingComponent, root, 1
            , (com.tornetra.net.databinding.LayoutRefreshBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // These tags were only needed by mapBindings to find the views, so they are cleared.
        // setRootTag then ties the root to this binding, and invalidateAll queues the first full
        // pass.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any partial bits are replaced by the
                // full-rebind bit, so executeBindings takes every branch.
                mDirtyFlags = 0x8L;
        }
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
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.error == variableId) {
            // A null value here fails on unboxing, because error is a primitive int.
            setError((int) variable);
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
    public void setError(int Error) {
        this.mError = Error;
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.tornetra.net.commons.listeners.OnRefreshDataListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.tornetra.net.databinding.LayoutRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutRefreshBinding LayoutError, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1; returning true asks for
        // a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the setters' lock, so a bit set while this pass
            // runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int error = mError;
        com.tornetra.net.commons.listeners.OnRefreshDataListener refreshListener = mRefreshListener;
        boolean errorInt0 = false;
        int errorInt0ViewVISIBLEViewGONE = 0;

        // 0xa is 0x2 | 0x8: error changed or a full rebind is pending.
        if ((dirtyFlags & 0xaL) != 0) {

                // read error > 0
                errorInt0 = (error) > (0);
            if((dirtyFlags & 0xaL) != 0) {
                // Example: error 3 gives VISIBLE and bit 0x20; error 0 or -2 gives GONE and bit
                // 0x10.
                if(errorInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read error > 0 ? View.VISIBLE : View.GONE
                errorInt0ViewVISIBLEViewGONE = ((errorInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The included layout receives the same int as its item count each time the list
            // visibility is recomputed.
            this.layoutError.setItemCount(error);
            this.recyclerView.setVisibility(errorInt0ViewVISIBLEViewGONE);
        }
        // 0xc is 0x4 | 0x8: the listener is pushed on its own change or on a full rebind, but not
        // when only error changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutError.setRefreshListener(refreshListener);
        }
        // This runs after the values above are set on the included binding, so its pass uses them
        // now rather than on a later frame.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): error
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): null
        flag 4 (0x10L): error > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): error > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
