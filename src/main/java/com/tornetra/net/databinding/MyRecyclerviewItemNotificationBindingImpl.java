/*
 * Fills a notification item card, putting the item's title and description into two text views and
 * newText into a third. Each setter marks bit 0x1 or 0x2 and requests a rebind. executeBindings
 * takes the bits and reads the item's public title and description fields only when the item bit
 * or invalidate-all is set. It then writes only the views whose bits are present.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class MyRecyclerviewItemNotificationBindingImpl extends MyRecyclerviewItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are located by view id and placed in slots 4 and 5 of the bindings
        // array.
        sViewsWithIds.put(R.id.constraintLayout_item, 4);
        sViewsWithIds.put(R.id.imageView_thumbnail, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public MyRecyclerviewItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the card root, 1 to 3 are the bound text views, and 4 and
        // 5 are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyRecyclerviewItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the "new" label, slot 2 the
        // description and slot 1 the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the three text views; the two id-mapped views keep
        // theirs.
        this.textViewNew.setTag(null);
        this.textViewNotificationDescription.setTag(null);
        this.textViewNotificationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks used by executeBindings (0x5 and 0x6), so the next
                // pass writes every view.
                mDirtyFlags = 0x4L;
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
            // Any id other than item or newText returns false and changes nothing.
            if (BR.item == variableId) {
                setItem((com.velvonia.notificationtechnology.models.MyNotificationEntity) variable);
            }
            else if (BR.newText == variableId) {
                setNewText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velvonia.notificationtechnology.models.MyNotificationEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches only mask 0x5, so a new item rewrites the title and description but
            // not the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setNewText(@Nullable java.lang.String NewText) {
        this.mNewText = NewText;
        synchronized(this) {
            // Bit 0x2 reaches only mask 0x6, so only the label text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newText);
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
            // Copying and clearing under the lock means a bit set by a setter on another thread
            // triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvonia.notificationtechnology.models.MyNotificationEntity item = mItem;
        java.lang.String newText = mNewText;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item both strings stay null, so the title and description views are
            // cleared.
            if (item != null) {
                // read item.title
                itemTitle = item.title;
                // read item.description
                itemDescription = item.description;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setNewText("New") sets 0x2; since 0x2 & 0x6 is non-zero and 0x2 & 0x5
            // is zero, only this call runs in the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNew, newText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNotificationDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNotificationTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bits:
        0x1L: item
        0x2L: newText
        0x4L: invalidate all
    */
}
