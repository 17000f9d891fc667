/*
 * Concrete binding for the course details screen. The constructor maps the inflated tree into a
 * four-slot array, hands the app bar include, player frame and pager to the base class, and marks
 * everything dirty. State lives in mDirtyFlags, guarded by synchronizing on this. invalidateAll
 * and app bar change notifications set bits, and executeBindings takes and clears them in one
 * step, applies values, then always lets the app bar run its own bindings.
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

public class ActivityCourseDetailsBindingImpl extends ActivityCourseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayoutCompat, which contains the app bar include in slot 1. The
        // player frame and pager are found by id in slots 2 and 3, giving the four slots passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_video_dark"},
            new int[] {1},
            new int[] {com.tornetra.net.R.layout.layout_app_bar_video_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout_videoPlayer, 2);
        sViewsWithIds.put(R.id.viewPager2, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityCourseDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0 is the app bar binding, which onFieldChange maps to
        // bit 0x1.
        super(bindingComponent, root, 1
            , (com.tornetra.net.databinding.LayoutAppBarVideoDarkBinding) bindings[1]
            , (com.tornetra.net.commons.views.YouTubePlayerFrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x4 alone means a full refresh; executeBindings
                // uses it to reapply the fixed app bar setting.
                mDirtyFlags = 0x4L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than courseDetailsViewModel returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.courseDetailsViewModel == variableId) {
            setCourseDetailsViewModel((com.tornetra.net.course_details_module.view_models.CourseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseDetailsViewModel(@Nullable com.tornetra.net.course_details_module.view_models.CourseDetailsViewModel CourseDetailsViewModel) {
        this.mCourseDetailsViewModel = CourseDetailsViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.tornetra.net.databinding.LayoutAppBarVideoDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(LayoutAppBarVideoDarkBinding Appbar, int fieldId) {
        // Only a whole-object change of the app bar sets bit 0x1; any other field id returns false
        // and is ignored.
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
            // Copying and clearing under the lock means bits set while the rest of this method
            // runs stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so the tab layout is shown; a later
        // app bar change leaves only 0x1, which skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
                this.appbar.setShowTabLayout(true);
        }
        executeBindingsOn(appbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 2 (0x4L): null
    flag mapping end*/
}
