/*
 * Turns three values into view state. The subscribing flag shows or hides an inner container, the
 * error int is passed to the included refresh layout and decides whether the recycler view shows,
 * and the listener is forwarded to that layout. Setters raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, writes only the affected views, then runs
 * the included layout's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into the included binding too, so the two stay in step.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class LayoutDialogNotificationSubscriptionBindingImpl extends LayoutDialogNotificationSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six view slots. The layout_refresh include sits inside the view at slot 1 and
        // its binding lands in slot 4, while the done button has an id but no expression and takes
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_refresh"},
            new int[] {4},
            new int[] {com.tornetra.net.R.layout.layout_refresh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_done, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    public LayoutDialogNotificationSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the six slots that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDialogNotificationSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which onFieldChange maps to the included
        // binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.tornetra.net.databinding.LayoutRefreshBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so the next pass rewrites all
                // three outputs. The included binding is invalidated separately because it keeps
                // its own dirty state.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included binding also counts, because the executeBindings here is
        // what runs it.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subscribingOrUnsubscribing == variableId) {
            // Unboxes, so null for the flag or for the error int throws NullPointerException.
            setSubscribingOrUnsubscribing((boolean) variable);
        }
        else if (BR.refreshListener == variableId) {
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
    public void setSubscribingOrUnsubscribing(boolean SubscribingOrUnsubscribing) {
        this.mSubscribingOrUnsubscribing = SubscribingOrUnsubscribing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribingOrUnsubscribing);
        super.requestRebind();
    }
    public void setRefreshListener(@Nullable com.tornetra.net.commons.listeners.OnRefreshDataListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    public void setError(int Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included binding, so both use one lifecycle.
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
    /**
     * Only a whole-binding change (BR._all) raises bit 0x1 and returns true; any other field id of
     * the included binding returns false.
     */
    private boolean onChangeLayoutError(LayoutRefreshBinding LayoutError, int fieldId) {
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
        // Flags are copied and zeroed in one locked step, so bits raised by setters during the
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean subscribingOrUnsubscribing = mSubscribingOrUnsubscribing;
        com.tornetra.net.commons.listeners.OnRefreshDataListener refreshListener = mRefreshListener;
        int error = mError;

        boolean errorInt0 = false;
        int errorInt0ViewVISIBLEViewGONE = 0;
        int subscribingOrUnsubscribingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x12L) != 0) {


            if((dirtyFlags & 0x12L) != 0) {
                if(subscribingOrUnsubscribing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read subscribingOrUnsubscribing ? View.VISIBLE : View.GONE
                subscribingOrUnsubscribingViewVISIBLEViewGONE = ((subscribingOrUnsubscribing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is invalidateAll plus error. The test is strictly greater than zero: an error of 3
        // shows the recycler view, while 0 or a negative value hides it.
        if ((dirtyFlags & 0x18L) != 0) {



                // read error > 0
                errorInt0 = (error) > (0);
            if((dirtyFlags & 0x18L) != 0) {
                if(errorInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read error > 0 ? View.VISIBLE : View.GONE
                errorInt0ViewVISIBLEViewGONE = ((errorInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The same int also becomes the included layout's item count, so both views are driven
            // from one value.
            this.layoutError.setItemCount(error);
            this.recyclerView.setVisibility(errorInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // 0x14 pairs refreshListener with invalidateAll, and the listener is handed to the
            // included layout as it is, null included.
            this.layoutError.setRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The subscribing flag controls only the container at slot 3: true shows it, and false
            // sets it to GONE.
            this.mboundView3.setVisibility(subscribingOrUnsubscribingViewVISIBLEViewGONE);
        }
        // Runs last so the included binding applies the item count and listener set on it earlier
        // in this same pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): subscribingOrUnsubscribing
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): error
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): error > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): error > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): subscribingOrUnsubscribing ? View.VISIBLE : View.GONE
        flag 8 (0x100L): subscribingOrUnsubscribing ? View.VISIBLE : View.GONE
    flag mapping end*/
}
