/*
 * Implements the large icon button binding: a frame root holding a clickable row with an icon,
 * plus buttonOne for the title text. Setters store a value, set one bit of mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * matching views. The bits are 0x1 clickListener, 0x2 title, 0x4 backgroundColorInt, 0x8
 * textColorInt and 0x10 iconDrawable, and 0x20 forces every view.
 */
package com.tornetra.net.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tornetra.net.BR;

public class LayoutButtonWithIconLargeBindingImpl extends LayoutButtonWithIconLargeBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    // one bit per variable, 0x20 marks a full rebind
    private long mDirtyFlags = -1L;
    public LayoutButtonWithIconLargeBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Finds 4 bound views: bindings[0] is the frame root, [1] the row, [2] the icon and [3]
        // buttonOne. buttonOne goes to the superclass constructor, so its public field is assigned
        // before the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutButtonWithIconLargeBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final android.view.View root
            , @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Reads buttonOne from the superclass field, so this line depends on super having assigned
        // it first.
        this.buttonOne.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 outright, because every check in executeBindings includes that bit.
                mDirtyFlags = 0x20L;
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
        // An unknown id returns false. backgroundColorInt and textColorInt are unboxed from
        // Object, so a null value throws NullPointerException and a non-Integer throws
        // ClassCastException.
        if (BR.clickListener == variableId) {
            // clickListener
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            // title
            setTitle((java.lang.String) variable);
        }
        else if (BR.backgroundColorInt == variableId) {
            // backgroundColorInt
            setBackgroundColorInt((int) variable);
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
    public void setBackgroundColorInt(final int BackgroundColorInt) {
        // Any int is accepted unchecked, and it becomes a drawable only during the next pass.
        this.mBackgroundColorInt = BackgroundColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backgroundColorInt);
        super.requestRebind();
    }
    @Override
    public void setTextColorInt(final int TextColorInt) {
        this.mTextColorInt = TextColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textColorInt);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable final android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
            // The flags are swapped out under the lock, so a setter that runs during this pass
            // lands in a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local Declarations
        final android.view.View.OnClickListener clickListener = mClickListener;
        final java.lang.String title = mTitle;
        final int backgroundColorInt = mBackgroundColorInt;
        final int textColorInt = mTextColorInt;
        final android.graphics.drawable.Drawable iconDrawable = mIconDrawable;

        if ((dirtyFlags & 0x22) != 0) {
            // Sets the title text as given with no visibility change, so an empty title leaves
            // buttonOne visible but blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonOne, title);
        }
        if ((dirtyFlags & 0x28) != 0) {
            this.buttonOne.setTextColor(textColorInt);
        }
        if ((dirtyFlags & 0x24) != 0) {
            // The background and click target are the row, not the frame root. For example,
            // setBackgroundColorInt(0xFF00FF00) leaves the flags at 0x4, which matches only 0x24,
            // so just this update runs and Converters wraps the color in a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColorInt));
        }
        if ((dirtyFlags & 0x21) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30) != 0) {
            // The icon updates on 0x10 or 0x20, and a null drawable is passed to the adapter
            // unchanged.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, iconDrawable);
        }
    }
}
