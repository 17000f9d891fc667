/*
 * Drives the splash binding through a bit mask of pending changes: each setter records its bit and
 * asks for a rebind, and executeBindings later takes and clears the mask under a lock, then pushes
 * only the values whose bits are set into the included refresh binding. The bits are 0x1 for a
 * whole-object change reported by the included binding, 0x2 for the listener, 0x4 for the error
 * value and 0x8 for a full rebind. Views are located once in the constructor from a four-slot
 * array built by mapBindings, using the include and id tables set up in the static block.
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

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 includes layout_refresh into slot 2, and the id table places
        // the pause view in slot 1 and the logo in slot 3, matching the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh"},
            new int[] {2},
            new int[] {com.tornetra.net.R.layout.layout_refresh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tornetra.net.R.id.layout_pause, 1);
        sViewsWithIds.put(com.tornetra.net.R.id.appCompatImageView_logo, 3);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included refresh binding is watched as local field
        // 0, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tornetra.net.databinding.LayoutRefreshBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.constraintLayoutRoot.setTag(null);
        setRootTag(root);
        // Called last so the first pass pushes both values, still at their defaults of 0 and null,
        // into the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks in executeBindings (0xa, 0xc), so a full rebind pushes both
                // values.
                mDirtyFlags = 0x8L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any bit of the own mask is set or the included binding has work of its own.
     */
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
        // Returns false for an id this layout does not declare; error is cast with (int), so a
        // null or non-Integer value throws instead of being ignored.
        boolean variableSet = true;
        if (BR.refreshListener == variableId) {
            setRefreshListener((com.tornetra.net.commons.listeners.OnRefreshDataListener) variable);
        }
        else if (BR.error == variableId) {
            setError((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x2, so the next executeBindings reads the new listener;
     * notifyPropertyChanged tells observers of this binding.
     */
    @Override
    public void setRefreshListener(@Nullable com.tornetra.net.commons.listeners.OnRefreshDataListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    /**
     * Example: setError(3) sets bit 0x4; in executeBindings 0x4 & 0xc is nonzero, so
     * setItemCount(3) runs, while 0x4 & 0xa is zero, so the listener is not pushed again.
     */
    @Override
    public void setError(int Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included refresh binding, is watched; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.tornetra.net.databinding.LayoutRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.tornetra.net.databinding.LayoutRefreshBinding LayoutError, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; changes to single properties of the
        // included binding return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a setter running during the pass sets a fresh
     * bit that is kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornetra.net.commons.listeners.OnRefreshDataListener refreshListener = mRefreshListener;
        int error = mError;
        if ((dirtyFlags & 0xcL) != 0) {
            // The error value is handed to the included binding as its item count.
            this.layoutError.setItemCount(error);
        }
        // 0xa = listener bit 0x2 or full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutError.setRefreshListener(refreshListener);
        }
        // The included binding runs its own pending bindings on every pass, after its inputs have
        // been set.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
