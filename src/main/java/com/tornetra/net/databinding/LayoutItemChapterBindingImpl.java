/*
 * Fills the chapter item views from a ChapterItem and an open flag. setChapterItem sets dirty bit
 * 0x1, setOpen sets 0x2, and invalidateAll sets the full-refresh bit 0x4. executeBindings takes
 * the bits under the lock and then makes three updates. It sets the title from the item. It shows
 * the view at slot 4 only while the chapter is closed. While the chapter is open, it shows either
 * the video list or the no-entry text, depending on whether the item's video list is empty.
 * mapBindings fills the view slots, using sViewsWithIds for the views found by id.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class LayoutItemChapterBindingImpl extends LayoutItemChapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three views are found by resource id and placed at slots 5, 6 and 7 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout_chapter, 5);
        sViewsWithIds.put(R.id.imageButton_arrow, 6);
        sViewsWithIds.put(R.id.frameLayout_videos, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public LayoutItemChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 to 4 for the views that carry bindings, and 5 to 7 for the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Only views that carry bindings get their tags cleared. The views found by id at slots 5
        // to 7 are left as they are.
        this.recyclerViewVideos.setTag(null);
        this.textViewChapterName.setTag(null);
        this.textViewNoEntry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in every mask tested in executeBindings (0x5, 0x6 and 0x7), so a
                // full invalidation refreshes every view.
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
        if (BR.chapterItem == variableId) {
            setChapterItem((com.tornetra.net.course_details_module.models.ChapterItem) variable);
        }
        else if (BR.open == variableId) {
            // The cast unboxes a Boolean.
            setOpen((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChapterItem(@Nullable com.tornetra.net.course_details_module.models.ChapterItem ChapterItem) {
        this.mChapterItem = ChapterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chapterItem);
        super.requestRebind();
    }
    public void setOpen(boolean Open) {
        this.mOpen = Open;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.open);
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
            // The bits are copied and cleared under the lock, so setters running during this pass
            // queue their bits for the next pass.
            mDirtyFlags = 0;
        }
        com.tornetra.net.course_details_module.models.ChapterItem chapterItem = mChapterItem;
        boolean open = mOpen;
        java.lang.String chapterItemTitle = null;
        boolean chapterItemVideoIsEmpty = false;
        boolean chapterItemVideoIsNotEmpty = false;
        int openViewGoneViewVisible = 0;
        int recyclerViewVideosVisibility = 0;
        int textViewNoEntryVisibility = 0;
        java.util.List<com.tornetra.net.course_details_module.models.VideoItem> chapterItemVideo = null;

        // The title depends only on the item, so it is read on bit 0x1 or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            if (chapterItem != null) {
                    // read chapterItem.title
                    chapterItemTitle = chapterItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The open branch sets 0x10 and 0x40, and the closed branch sets 0x8 and 0x20. The
                // 0x50 check below therefore runs only when the chapter is open in this pass.
                if (open) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }

            if ((dirtyFlags & 0x6L) != 0) {
                if (open) {
                        dirtyFlags |= 0x100L;
                        // For example, open=true hides the view at slot 4 (GONE), and open=false
                        // shows it (VISIBLE).
                        openViewGoneViewVisible = android.view.View.GONE;
                }
                else {
                        dirtyFlags |= 0x80L;
                        openViewGoneViewVisible = android.view.View.VISIBLE;
                }
            }
        }
        // The video list is read only for an open chapter. A closed chapter skips the read,
        // because both views are forced hidden below.
        if ((dirtyFlags & 0x50L) != 0) {
                if (chapterItem != null) {
                        // read chapterItem.video
                        chapterItemVideo = chapterItem.getVideo();
                }
                // A null item or a null video list leaves isEmpty false. Then neither the list nor
                // the no-entry text is shown, even when the chapter is open.
                if (chapterItemVideo != null) {
                        // read chapterItem.video.isEmpty()
                        chapterItemVideoIsEmpty = chapterItemVideo.isEmpty();
                }
                if ((dirtyFlags & 0x10L) != 0) {
                        // read !chapterItem.video.isEmpty()
                        chapterItemVideoIsNotEmpty = !chapterItemVideoIsEmpty;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // a closed chapter shows neither the videos nor the empty hint
                if (!open) {
                        chapterItemVideoIsNotEmpty = false;
                        chapterItemVideoIsEmpty = false;
                }
                // Example: an open chapter with 3 videos shows the list and hides the no-entry
                // text. An open chapter with an empty list does the reverse.
                if (chapterItemVideoIsNotEmpty) {
                        // Bits 0x200 through 0x1000 only mark the chosen branch. No mask after
                        // this point reads them.
                        dirtyFlags |= 0x1000L;
                            recyclerViewVideosVisibility = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x800L;
                            recyclerViewVideosVisibility = android.view.View.GONE;
                }
                if (chapterItemVideoIsEmpty) {
                        dirtyFlags |= 0x400L;
                            textViewNoEntryVisibility = android.view.View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x200L;
                            textViewNoEntryVisibility = android.view.View.GONE;
                }
        }
        // The view at slot 4 depends only on open, so it updates on bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setVisibility(openViewGoneViewVisible);
        }
        // Both visibilities depend on the item and on open, so either bit triggers this update.
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerViewVideos.setVisibility(recyclerViewVideosVisibility);
            this.textViewNoEntry.setVisibility(textViewNoEntryVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewChapterName, chapterItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
