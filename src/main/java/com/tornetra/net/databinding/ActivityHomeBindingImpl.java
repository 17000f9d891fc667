/*
 * Concrete binding for the home screen, built from a seven-slot mapping of the drawer layout with
 * three includes. It has no variables of its own. Its only data work is to push fixed icons,
 * titles and colours into the rate and share buttons on a full refresh. Each include is observed
 * as a local field with its own dirty bit. Invalidation, lifecycle owner and pending checks are
 * forwarded to all three includes. executeBindings runs each include's bindings after its own
 * values are applied.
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
import com.tornetra.net.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the DrawerLayout root holding the content_home include in slot 2. Slot
        // 1 is a LinearLayoutCompat holding the two button includes in slots 3 and 4. Slots 5 and
        // 6 are the navigation view and spacer found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_home"},
            new int[] {2},
            new int[] {R.layout.content_home});
        sIncludes.setIncludes(1, 
            new String[] {"layout_button_with_icon_large", "layout_button_with_icon_large"},
            new int[] {3, 4},
            new int[] {com.tornetra.net.R.layout.layout_button_with_icon_large,
                com.tornetra.net.R.layout.layout_button_with_icon_large});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationView, 5);
        sViewsWithIds.put(R.id.spacer_to_bottom, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, numbered as onFieldChange reads them: 0 buttonRate, 1
        // buttonShare, 2 layoutContentHome.
        super(bindingComponent, root, 3
            , (com.tornetra.net.databinding.LayoutButtonWithIconLargeBinding) bindings[3]
            , (com.tornetra.net.databinding.LayoutButtonWithIconLargeBinding) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.tornetra.net.databinding.ContentHomeBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means a full refresh; each include is invalidated too, so the
                // whole screen is redrawn.
                mDirtyFlags = 0x8L;
        }
        layoutContentHome.invalidateAll();
        buttonRate.invalidateAll();
        buttonShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole screen, checked in the order
        // content, rate, share.
        if (layoutContentHome.hasPendingBindings()) {
            return true;
        }
        if (buttonRate.hasPendingBindings()) {
            return true;
        }
        if (buttonShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner as this binding, so their observations follow the same
        // lifecycle.
        layoutContentHome.setLifecycleOwner(lifecycleOwner);
        buttonRate.setLifecycleOwner(lifecycleOwner);
        buttonShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include maps a whole-object change to its own bit, rate 0x1, share 0x2 and content
        // 0x4; an unknown local field or other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonRate((com.tornetra.net.databinding.LayoutButtonWithIconLargeBinding) object, fieldId);
            case 1 :
                return onChangeButtonShare((com.tornetra.net.databinding.LayoutButtonWithIconLargeBinding) object, fieldId);
            case 2 :
                return onChangeLayoutContentHome((com.tornetra.net.databinding.ContentHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonRate(LayoutButtonWithIconLargeBinding ButtonRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonShare(LayoutButtonWithIconLargeBinding ButtonShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContentHome(ContentHomeBinding LayoutContentHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The button icons, titles and colours are constants read from resources, so they are
        // applied only on a full refresh. For example, a rate change alone gives 0x1, which skips
        // this block but still runs the includes' bindings below.
        if ((dirtyFlags & 0x8L) != 0) {
                this.buttonRate.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_rate_review_white_24dp));
                this.buttonRate.setTitle(getRoot().getResources().getString(R.string.rate_bangla));
                this.buttonRate.setTextColorInt(getColorFromResource(getRoot(), android.R.color.white));
                this.buttonRate.setBackgroundColorInt(getColorFromResource(getRoot(), R.color.green));
                this.buttonShare.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_share_white_24dp));
                this.buttonShare.setTitle(getRoot().getResources().getString(R.string.share_bangla));
                this.buttonShare.setTextColorInt(getColorFromResource(getRoot(), android.R.color.white));
                this.buttonShare.setBackgroundColorInt(getColorFromResource(getRoot(), android.R.color.holo_blue_dark));
        }
        // Runs each include's pending bindings after the values above were pushed into them, so
        // the buttons show their new icon, title and colours in this same pass.
        executeBindingsOn(layoutContentHome);
        executeBindingsOn(buttonRate);
        executeBindingsOn(buttonShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonRate
        flag 1 (0x2L): buttonShare
        flag 2 (0x4L): layoutContentHome
        flag 3 (0x8L): null
    flag mapping end*/
}
