/*
 * Switches a video list item between a selected and an unselected look, and shows the video's
 * title. The constructor maps five views, none found by id, passes four to the parent, keeps the
 * slot-2 image view privately, and marks everything dirty. setSelected and setVideoItem each set a
 * bit in mDirtyFlags and request a rebind. executeBindings updates visibility, background and text
 * color when the selection or full-invalidation bit is set, and the title when the item or
 * full-invalidation bit is set. setCourseSlug only stores its value.
 */
package com.tornetra.net.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;
import com.tornetra.net.course_details_module.models.VideoItem;

public class LayoutItemVideoBindingImpl extends LayoutItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all five slots, 0 to 4, come from mapBindings' own
        // traversal of the inflated hierarchy.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public LayoutItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.imageButtonShare.setTag(null);
        this.imageViewThumbnail.setTag(null);
        this.linearLayoutVideoItem.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation flag. It passes both the 0xa and 0xc masks, so
                // the first bind sets every visibility, both colors and the title.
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
        // Any id not listed returns false. Passing null for selected throws NullPointerException
        // when it is unboxed.
        if (BR.courseSlug == variableId) {
            setCourseSlug((String) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.videoItem == variableId) {
            setVideoItem((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseSlug(@Nullable String CourseSlug) {
        this.mCourseSlug = CourseSlug;
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Selection owns bit 0x2 and the item owns bit 0x4. Calling setSelected(true) alone
            // leaves 0x2, which passes 0xa but not 0xc: the views switch to the selected look and
            // the title is left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setVideoItem(@Nullable VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoItem);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int imageButtonShareAndroidVISIBLEImageButtonShareAndroidGONE = 0;
        int imageViewThumbnailAndroidGONEImageViewThumbnailAndroidVISIBLE = 0;
        // videoItemTitle
        java.lang.String videoItemTitle = null;
        // videoItem
        VideoItem videoItem = mVideoItem;
        // mboundView2Visibility
        int mboundView2Visibility = 0;
        // selected ? @android:color/white : @color/textColorPrimary
        int textViewColor = 0;
        // selected ? #34495E : @android:color/white
        int backgroundColor = 0;
        // isSelected
        boolean isSelected = mSelected;

        // 0xa is the selection bit 0x2 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            if (isSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }

        // 0xc is the item bit 0x4 plus 0x8. For a null item, videoItemTitle stays null and the
        // text view is given null text.
        if ((dirtyFlags & 0xcL) != 0) {

                if (videoItem != null) {
                    // read videoItem.title
                    videoItemTitle = videoItem.getTitle();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // When selected, the share button and the view in slot 2 show and the thumbnail hides;
            // when not selected it is the other way round.
            imageButtonShareAndroidVISIBLEImageButtonShareAndroidGONE = isSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            imageViewThumbnailAndroidGONEImageViewThumbnailAndroidVISIBLE = isSelected ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView2Visibility = isSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            // The selected background is parsed from a hex string on each bind, while the
            // unselected background and both text colors are read as resources through the view's
            // context.
            backgroundColor = isSelected ? Color.parseColor("#34495E") : getColorFromResource(this.linearLayoutVideoItem, android.R.color.white);
            textViewColor = isSelected ? getColorFromResource(this.textViewNameTv, android.R.color.white) : getColorFromResource(this.textViewNameTv, R.color.textColorPrimary);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.imageButtonShare.setVisibility(imageButtonShareAndroidVISIBLEImageButtonShareAndroidGONE);
            this.imageViewThumbnail.setVisibility(imageViewThumbnailAndroidGONEImageViewThumbnailAndroidVISIBLE);
            // Converters wraps the color int as a ColorDrawable, because setBackground takes a
            // drawable rather than a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayoutVideoItem, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.textViewNameTv.setTextColor(textViewColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameTv, videoItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): selected
        flag 2 (0x4L): videoItem
        flag 3 (0x8L): null
    flag mapping end*/
}
