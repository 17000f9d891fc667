/*
 * Concrete binding for the notification history screen, with no includes. Each of the three
 * setters stores its value, ORs its own dirty bit under the lock, notifies observers and requests
 * a rebind. executeBindings snapshots the bits and updates only what they cover: the empty-state
 * text's visibility and message, and on a full refresh the click listener on the inner
 * LinearLayoutCompat. That listener calls back into _internalCallbackOnClick, which opens the
 * subscription dialog for the stored activity.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class ActivityNotificationHistoryBindingImpl extends ActivityNotificationHistoryBinding implements com.tornetra.net.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six slots: 0 is the CoordinatorLayout root, 1 is the LinearLayoutCompat and 2 is the
        // empty-state text, all found by their tags. Slots 3 to 5 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recyclerView_notifications, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public ActivityNotificationHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange observes nothing and the variables are plain
        // fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewNoEntry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.tornetra.net.generated.callback.OnClickListener(this, 1);
        // The listener is created just above, so this first full refresh can attach it; its source
        // id 1 comes back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means a full refresh, and every branch of executeBindings tests
                // it, so all of them run.
                mDirtyFlags = 0x8L;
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
        if (BR.noDataAvailableString == variableId) {
            setNoDataAvailableString((java.lang.String) variable);
        }
        else if (BR.noDataAvailable == variableId) {
            // The cast unboxes, so this id needs a non-null Boolean value.
            setNoDataAvailable((boolean) variable);
        }
        else if (BR.appCompatActivity == variableId) {
            setAppCompatActivity((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoDataAvailableString(@Nullable java.lang.String NoDataAvailableString) {
        this.mNoDataAvailableString = NoDataAvailableString;
        synchronized(this) {
            // Bit 0x1 feeds only the text update guarded by 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noDataAvailableString);
        super.requestRebind();
    }
    public void setNoDataAvailable(boolean NoDataAvailable) {
        this.mNoDataAvailable = NoDataAvailable;
        synchronized(this) {
            // Bit 0x2 feeds only the visibility update guarded by 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noDataAvailable);
        super.requestRebind();
    }
    public void setAppCompatActivity(@Nullable androidx.appcompat.app.AppCompatActivity AppCompatActivity) {
        this.mAppCompatActivity = AppCompatActivity;
        synchronized(this) {
            // Bit 0x4 is tested by no branch of executeBindings; the click callback reads the
            // field directly when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appCompatActivity);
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
            // Snapshot and clear under the lock, so setter calls during the pass leave bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noDataAvailableString = mNoDataAvailableString;
        boolean noDataAvailable = mNoDataAvailable;
        androidx.appcompat.app.AppCompatActivity appCompatActivity = mAppCompatActivity;
        int noDataAvailableViewVISIBLEViewGONE = 0;

        // 0xa is 0x8 or 0x2, so visibility is computed on a full refresh or after
        // setNoDataAvailable; for example, true gives View.VISIBLE and false gives View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                if((dirtyFlags & 0xaL) != 0) {
                    if(noDataAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                noDataAvailableViewVISIBLEViewGONE = ((noDataAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh, since the same listener object is reused for the
            // binding's lifetime.
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textViewNoEntry.setVisibility(noDataAvailableViewVISIBLEViewGONE);
        }
        // 0x9 is 0x8 or 0x1. For example, after only setNoDataAvailable(true) the flags are 0x2,
        // so the visibility above changes while the text stays as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNoEntry, noDataAvailableString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the view are unused; the dialog receives whatever activity was last set,
        // which is null if setAppCompatActivity was never called.
        com.tornetra.net.commons.utils.DialogUtil.showNotificationSubscriptionDialog(mAppCompatActivity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataAvailableString
        flag 1 (0x2L): noDataAvailable
        flag 2 (0x4L): appCompatActivity
        flag 3 (0x8L): null
    flag mapping end*/
}
