/*
 * Binds an error and loading panel to two variables: an int item count and an
 * OnRefreshDataListener. Each setter stores its value, sets one bit in mDirtyFlags (0x1 for the
 * count, 0x2 for the listener) and requests a rebind. executeBindings then takes the pending bits
 * under the lock and updates only the views those bits affect. The count alone picks the progress
 * bar visibility and the error icon. The listener supplies the message text, the icon and message
 * visibility, the refresh button visibility and its click handler. The constructor reads the views
 * by position from the array that mapBindings fills.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;

public class LayoutErrorBindingImpl extends LayoutErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mRefreshListenerOnRefreshAndroidViewViewOnClickListener;

    public LayoutErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and fills 5 slots. Slot 2 goes to the base class
        // as iconError, and slots 0, 1, 3 and 4 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The bound views' tags are cleared once each view has been placed in its slot.
        this.iconError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings push every value into the views
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Every mask tested in executeBindings (0x7, 0x5 and
                // 0x6) includes it, so all views get updated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false, so the caller can tell that the
        // variable was not applied.
        if (BR.itemCount == variableId) {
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

    public void setItemCount(int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            // Bit 0x1 marks a count change. It feeds the 0x5 and 0x7 checks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }
    public void setRefreshListener(@Nullable com.tornetra.net.commons.listeners.OnRefreshDataListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x2 marks a listener change. It feeds the 0x6 and 0x7 checks in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a local field count of 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock. A setter that runs during this pass
            // sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCount = mItemCount;
        com.tornetra.net.commons.listeners.OnRefreshDataListener refreshListener = mRefreshListener;
        int refreshListenerGetErrorVisibilityMItemCount = 0;
        android.graphics.drawable.Drawable iconErrorDrawable = null;
        java.lang.String refreshListenerGetErrorStringContextMItemCount = null;
        boolean itemCountIsMaxValue = false;
        boolean itemCountIsNoNetwork = false;
        int refreshListenerGetRefreshButtonVisibilityMItemCount = 0;
        int mboundView1Visibility = 0;
        OnClickListenerImpl refreshListenerOnRefreshClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // Integer.MAX_VALUE shows the progress bar, ERROR_NO_NETWORK picks the
                // cloud-off icon
                if (itemCount == java.lang.Integer.MAX_VALUE) {
                        itemCountIsMaxValue = true;
                }
                if (itemCount == com.tornetra.net.commons.data.Constants.ERROR_NO_NETWORK) {
                        itemCountIsNoNetwork = true;
                }
                // For example, a count of Integer.MAX_VALUE makes the progress bar VISIBLE. Any
                // other count, 0 included, makes it GONE.
                if (itemCountIsMaxValue) {
                        // Bits 0x8 through 0x40 only record which branch was taken. No later mask
                        // in this method tests them.
                        dirtyFlags |= 0x10L;
                            mboundView1Visibility = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x8L;
                            mboundView1Visibility = android.view.View.GONE;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemCountIsNoNetwork) {
                            dirtyFlags |= 0x40L;
                                iconErrorDrawable = getDrawableFromResource(iconError, com.tornetra.net.R.drawable.ic_cloud_off_gray_120dp);
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                iconErrorDrawable = getDrawableFromResource(iconError, com.tornetra.net.R.drawable.ic_error_outline_gray_120dp);
                    }
                }
            }
            // All three listener results depend on both the count and the listener, so they are
            // read again when either one changes. With a null listener they stay at 0
            // (View.VISIBLE) and null text.
            if (refreshListener != null) {
                refreshListenerGetRefreshButtonVisibilityMItemCount = refreshListener.getRefreshButtonVisibility(itemCount);
                refreshListenerGetErrorVisibilityMItemCount = refreshListener.getErrorVisibility(itemCount);
                refreshListenerGetErrorStringContextMItemCount = refreshListener.getErrorString(getRoot().getContext(), itemCount);
            }
            // The single OnClickListenerImpl is created once and reused. Only the listener it
            // forwards to is replaced.
            if ((dirtyFlags & 0x6L) != 0 && refreshListener != null) {
                if (mRefreshListenerOnRefreshAndroidViewViewOnClickListener == null) {
                    mRefreshListenerOnRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                refreshListenerOnRefreshClickListener = mRefreshListenerOnRefreshAndroidViewViewOnClickListener.setValue(refreshListener);
            }
        }

        // Error visibility drives both the icon and the message, so the two views always show or
        // hide together.
        if ((dirtyFlags & 0x7L) != 0) {
                iconError.setVisibility(refreshListenerGetErrorVisibilityMItemCount);
                this.mboundView3.setVisibility(refreshListenerGetErrorVisibilityMItemCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, refreshListenerGetErrorStringContextMItemCount);
                this.mboundView4.setVisibility(refreshListenerGetRefreshButtonVisibilityMItemCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconError, iconErrorDrawable);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // When the listener is null the handler stays null, so the refresh view loses its click
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setOnClickListener(refreshListenerOnRefreshClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tornetra.net.commons.listeners.OnRefreshDataListener value;
        public OnClickListenerImpl setValue(com.tornetra.net.commons.listeners.OnRefreshDataListener value) {
            this.value = value;
            // A null listener returns null instead of this stub, so the view gets no click handler
            // rather than one that would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to the current listener's onRefresh, together with the view
            // that was clicked.
            this.value.onRefresh(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
