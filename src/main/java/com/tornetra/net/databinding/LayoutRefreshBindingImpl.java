/*
 * Binds a refresh/error layout, turning an item count, an optional listener and an error text into
 * a progress bar's visibility, an error icon's drawable and visibility, an error message and a
 * button's text, visibility and click handling. Each setter stores its value, sets a bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings then takes and clears those
 * bits, derives only the values whose inputs changed and writes them into the views. The listener
 * supplies visibilities and strings from the count, and it also receives the button's clicks
 * through a cached OnClickListenerImpl.
 */
package com.tornetra.net.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class LayoutRefreshBindingImpl extends LayoutRefreshBinding {

    /**
     * Both are null, so no other layout is included and no view is looked up by view id.
     */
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
    @Nullable
    private com.tornetra.net.databinding.LayoutRefreshBindingImpl.OnClickListenerImpl mRefreshListenerOnRefreshAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an array of five slots, one per bound view, which the private constructor
     * then casts to each view type.
     */
    public LayoutRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the error icon, which the parent class keeps as iconError; the 0 means no
        // observable fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Each view's tag is cleared once the view has been mapped into the bindings array.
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
        // This makes the first executeBindings pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x10 lies in every mask
                // executeBindings tests (0x12, 0x14, 0x16 and 0x1e) and so on its own makes every
                // block run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids change nothing and return false. The itemCount branch unboxes its value,
            // so passing null there throws NullPointerException.
            if (BR.buttonText == variableId) {
                setButtonText((java.lang.String) variable);
            }
            else if (BR.itemCount == variableId) {
                setItemCount((int) variable);
            }
            else if (BR.refreshListener == variableId) {
                setRefreshListener((com.tornetra.net.commons.listeners.OnRefreshDataListener) variable);
            }
            else if (BR.errorText == variableId) {
                setErrorText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
    }
    @Override
    public void setItemCount(int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            // Bit 0x2 reaches masks 0x12, 0x16 and 0x1e but not 0x14, so a new count refreshes the
            // icon, progress bar, visibilities and texts while the click adapter stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.tornetra.net.commons.listeners.OnRefreshDataListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x4 lies in 0x14, 0x16 and 0x1e but not 0x12, so a new listener recomputes the
            // visibilities, button text, fallback error text and click adapter, but not the icon
            // drawable or the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x1e, so a new error text rewrites just the error message
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter that runs during the pass
        // sets fresh bits and triggers another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCount = mItemCount;
        com.tornetra.net.commons.listeners.OnRefreshDataListener refreshListener = mRefreshListener;
        java.lang.String errorText = mErrorText;
        // Zero equals View.VISIBLE, so any visibility the listener does not supply ends up visible
        // when it is written.
        int refreshButtonVisibility = 0;
        int errorTextVisibility = 0;
        android.graphics.drawable.Drawable iconErrorDrawable = null;
        java.lang.String refreshListenerGetButtonStringContextItemCount = null;
        com.tornetra.net.databinding.LayoutRefreshBindingImpl.OnClickListenerImpl refreshListenerOnRefreshAndroidViewViewOnClickListener = null;
        boolean itemCountIsMaxValue = false;
        java.lang.String refreshListenerGetErrorStringContextItemCount = null;
        int mboundView1Visibility = 0;
        boolean itemCountIsNoNetwork = false;
        boolean textUtilsIsEmptyErrorText = false;

        if ((dirtyFlags & 0x16L) != 0) {
            // This runs for a new count or a full invalidation. For example, itemCount ==
            // Integer.MAX_VALUE makes itemCountIsMaxValue true, sets bit 0x40 and shows the
            // progress bar, while any other count hides it with GONE.
            if ((dirtyFlags & 0x12L) != 0) {
                // read itemCount == Integer.MAX_VALUE
                itemCountIsMaxValue = (itemCount) == (Integer.MAX_VALUE);
                // read itemCount == Constants.ERROR_NO_NETWORK
                itemCountIsNoNetwork = (itemCount) == (com.tornetra.net.commons.data.Constants.ERROR_NO_NETWORK);
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemCountIsMaxValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    // A count equal to Constants.ERROR_NO_NETWORK picks the cloud-off drawable,
                    // and every other count, MAX_VALUE included, picks the error-outline one.
                    if(itemCountIsNoNetwork) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read itemCount == Integer.MAX_VALUE ? VISIBLE : GONE
                    mboundView1Visibility = ((itemCountIsMaxValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemCount == Constants.ERROR_NO_NETWORK ? @drawable/ic_cloud_off_gray_120dp : @drawable/ic_error_outline_gray_120dp
                    iconErrorDrawable = itemCountIsNoNetwork ? getDrawableFromResource(iconError, R.drawable.ic_cloud_off_gray_120dp) : getDrawableFromResource(iconError, R.drawable.ic_error_outline_gray_120dp);
            }

            // With a null listener these keep their defaults: both visibilities stay 0 (VISIBLE)
            // and the button text stays null.
            if (refreshListener != null) {
                // read refreshListener.getRefreshButtonVisibility(itemCount)
                refreshButtonVisibility = refreshListener.getRefreshButtonVisibility(itemCount);
                // read refreshListener.getErrorVisibility(itemCount)
                errorTextVisibility = refreshListener.getErrorVisibility(itemCount);
                // read refreshListener.getButtonString(getRoot().getContext(), itemCount)
                refreshListenerGetButtonStringContextItemCount = refreshListener.getButtonString(getRoot().getContext(), itemCount);
            }
            // Only a new listener or a full invalidation touches the click adapter. A null
            // listener leaves the local null, so the button view loses its click listener.
            if ((dirtyFlags & 0x14L) != 0) {
                if (refreshListener != null) {
                    refreshListenerOnRefreshAndroidViewViewOnClickListener = mRefreshListenerOnRefreshAndroidViewViewOnClickListener;
                    if (refreshListenerOnRefreshAndroidViewViewOnClickListener == null) {
                        // The adapter is created once and kept in the field, so later passes reuse
                        // one instance and only swap the listener it forwards to.
                        refreshListenerOnRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mRefreshListenerOnRefreshAndroidViewViewOnClickListener = refreshListenerOnRefreshAndroidViewViewOnClickListener;
                    }
                    refreshListenerOnRefreshAndroidViewViewOnClickListener = refreshListenerOnRefreshAndroidViewViewOnClickListener.setValue(refreshListener);
                }
            }
        }
        // Every input bit plus invalidate-all reaches this block, since the shown error text can
        // depend on the count and the listener as well as on errorText.
        if ((dirtyFlags & 0x1eL) != 0) {
            if((dirtyFlags & 0x1eL) != 0) {
                // read TextUtils.isEmpty(errorText)
                textUtilsIsEmptyErrorText = TextUtils.isEmpty(errorText);
                if((dirtyFlags & 0x1eL) != 0) {
                    // For example, a null or "" errorText makes isEmpty true and sets 0x400, so
                    // the listener's error string for the current count is fetched and shown
                    // instead.
                    if(textUtilsIsEmptyErrorText) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x400L) != 0) {
                // A null listener leaves the fallback null, so an empty error text clears the
                // message view.
                if (refreshListener != null) {
                    // read refreshListener.getErrorString(getRoot().getContext(), itemCount)
                    refreshListenerGetErrorStringContextItemCount = refreshListener.getErrorString(getRoot().getContext(), itemCount);
                }
            }

            if((dirtyFlags & 0x1eL) != 0) {
                // an empty error text falls back to the listener's error string
                if(textUtilsIsEmptyErrorText) {
                    errorText = refreshListenerGetErrorStringContextItemCount;
                }
            }
            else {
                    errorText = null;
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // The icon and the message view share the listener's error visibility, while the
            // button view takes its own visibility and text.
            this.iconError.setVisibility(errorTextVisibility);
            this.mboundView3.setVisibility(errorTextVisibility);
            this.mboundView4.setVisibility(refreshButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, refreshListenerGetButtonStringContextItemCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The icon drawable and the progress visibility depend only on the count, hence the
            // narrower 0x12 mask.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconError, iconErrorDrawable);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, errorText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Passing null here removes any earlier click listener from the button view.
            this.mboundView4.setOnClickListener(refreshListenerOnRefreshAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to whichever OnRefreshDataListener was set last.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tornetra.net.commons.listeners.OnRefreshDataListener value;
        public OnClickListenerImpl setValue(com.tornetra.net.commons.listeners.OnRefreshDataListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller hand the result straight to
            // setOnClickListener and so clear the click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this adapter only after setValue received a non-null
            // listener, so value is set whenever a click arrives.
            this.value.onRefresh(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bits:
        0x2L: itemCount
        0x4L: refreshListener
        0x8L: errorText
        0x10L: invalidate all
        0x40L / 0x20L: itemCount == Integer.MAX_VALUE is true / false
        0x100L / 0x80L: itemCount == Constants.ERROR_NO_NETWORK is true / false
        0x400L / 0x200L: errorText is empty / not empty
    */
}
