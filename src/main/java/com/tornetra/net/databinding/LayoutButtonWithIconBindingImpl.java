/*
 * Binds four values onto a row made of a root layout, an icon and a text view, and pushes them to
 * the views lazily. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. The bits are 0x1 clickListener, 0x2 title, 0x4 textColorInt and 0x8
 * iconDrawable, and invalidateAll sets 0x10 so that every view is refreshed on the next pass.
 */
package com.tornetra.net.databinding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tornetra.net.BR;

public class LayoutButtonWithIconBindingImpl extends LayoutButtonWithIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    // one bit per variable, 0x10 marks a full rebind
    private long mDirtyFlags = -1L;
    public LayoutButtonWithIconBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // mapBindings looks for exactly 3 bound views with no includes or id map. The private
        // constructor then casts bindings[0] as the root layout, [1] as the icon and [2] as the
        // text, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutButtonWithIconBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final android.view.View root
            , @NonNull final Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the binding layout put on each view, and setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial value even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because each check in executeBindings includes the 0x10
                // bit, so that bit alone selects every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and true again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can try another binding. textColorInt is
        // unboxed from Object, so a null value there throws NullPointerException and a non-Integer
        // throws ClassCastException.
        if (BR.clickListener == variableId) {
            // clickListener
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            // title
            setTitle((java.lang.String) variable);
        }
        else if (BR.textColorInt == variableId) {
            // textColorInt
            setTextColorInt((int) variable);
        }
        else if (BR.iconDrawable == variableId) {
            // iconDrawable
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable final android.view.View.OnClickListener ClickListener) {
        // The value is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new listener. The other setters follow the same order, each with its own bit.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable final java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTextColorInt(final int TextColorInt) {
        this.mTextColorInt = TextColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textColorInt);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable final android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconDrawable);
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
            // The flags are taken and zeroed in one locked step, so a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local Declarations
        final android.view.View.OnClickListener clickListener = mClickListener;
        final java.lang.String title = mTitle;
        final int textColorInt = mTextColorInt;
        final android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        int titleViewVISIBLEViewGONE = 0;
        // Calculated Values
        if((dirtyFlags & 0x12) != 0) {
            final boolean isTitleNotEmpty = !TextUtils.isEmpty(title);
            if(isTitleNotEmpty) {
                dirtyFlags |= 0x20;
            }
            else {
                dirtyFlags |= 0x40;
            }
            // the title is hidden when it is empty
            titleViewVISIBLEViewGONE = isTitleNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x11) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18) != 0) {
            // Runs on 0x8 or 0x10, and a null drawable is passed to the adapter unchanged.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.mboundView2.setVisibility(titleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.mboundView2.setTextColor(textColorInt);
        }
    }
}
