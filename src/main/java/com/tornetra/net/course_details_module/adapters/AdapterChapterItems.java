/*
 * Shows a list of chapters, and each row holds its own nested list of videos that expands or
 * collapses when the row is tapped. One AdapterVideoItems is built for each chapter up front and
 * kept in a list indexed like the chapter list, so a full bind can attach the matching inner
 * adapter by position. Tapping a row flips the chapter's open flag and re-binds that row with a
 * payload, which refreshes only the open state and the arrow rotation, and then reports the tap to
 * the chapter listener. Video taps from the inner lists are forwarded to the video listener.
 */
package com.tornetra.net.course_details_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.commons.utils.MyLinearLayoutManager;
import com.tornetra.net.course_details_module.models.ChapterItem;
import com.tornetra.net.course_details_module.models.VideoItem;
import com.tornetra.net.databinding.LayoutItemChapterBinding;

import java.util.ArrayList;
import java.util.List;

public class AdapterChapterItems extends RecyclerView.Adapter<AdapterChapterItems.ChapterViewHolder> {

    private Context context = null;
    private ArrayList<ChapterItem> items = null;
    private OnRecyclerViewItemClickListener<ChapterItem> chapterItemClickListener = null;
    private OnRecyclerViewItemClickListener<VideoItem> videoItemClickListener = null;

    /**
     * Holds one inner video adapter per chapter, in the same order as items; it is rebuilt
     * whenever items is replaced, so each position pairs a chapter with its own videos.
     */
    private ArrayList<AdapterVideoItems> adapterVideoItemsArrayList = null;

    public AdapterChapterItems(Context context, ArrayList<ChapterItem> items, OnRecyclerViewItemClickListener<ChapterItem> chapterItemClickListener,
                               OnRecyclerViewItemClickListener<VideoItem> videoItemClickListener) {
        this.context = context;
        this.items = items;
        this.chapterItemClickListener = chapterItemClickListener;
        this.videoItemClickListener = videoItemClickListener;

        adapterVideoItemsArrayList = new ArrayList<>();
        // Built before any binding can happen, so onBindViewHolder can index it by position.
        updateVideoListAdapterList();

        // Stable ids come from ChapterItem.getId, so those ids need to be unique across the
        // chapters.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemChapterBinding binding = LayoutItemChapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }

        final ChapterItem item = items.get(position);
        holder.binding.setChapterItem(item);
        // The flag is pushed into the binding and executed immediately, so getOpen below reads the
        // new value.
        holder.binding.setOpen(item.open);
        holder.binding.executePendingBindings();

        // Open rows turn the arrow to 180 degrees and closed rows turn it back to 0, animated on
        // each bind.
        if (holder.binding.getOpen()) {
            holder.binding.imageButtonArrow.animate().rotation(180).start();
        } else {
            holder.binding.imageButtonArrow.animate().rotation(0).start();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        final ChapterItem item = items.get(position);

        // The inner list does not scroll by itself, so the outer list scrolls the whole expanded
        // chapter.
        holder.binding.recyclerViewVideos.setNestedScrollingEnabled(false);
        holder.binding.recyclerViewVideos.setLayoutManager(new MyLinearLayoutManager(context).setScrollable(false));
        holder.binding.recyclerViewVideos.setAdapter(adapterVideoItemsArrayList.get(position));

        holder.binding.getRoot().setOnClickListener(
                view -> {
                    // The flag lives on the ChapterItem, so the open state survives view recycling
                    // and later re-binds.
                    item.open = !item.open;
                    holder.binding.setOpen(item.open);
                    // The non-empty payload routes to the partial bind above, so only the arrow
                    // and open state change. The position is read at click time because the
                    // position captured at bind time can be out of date.
                    notifyItemChanged(holder.getAdapterPosition(), new Object());

                    if (chapterItemClickListener != null) {
                        chapterItemClickListener.onItemClick(holder.getAdapterPosition(), view, item);
                    }
                }
        );
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemsAndNotify(ArrayList<ChapterItem> newItems) {
        this.items = newItems;
        updateVideoListAdapterList();
        notifyDataSetChanged();
    }

    public void updateView() {
        // Inner adapters are refreshed first, then every chapter row gets a payload bind that
        // reapplies its open state without replacing its inner adapter.
        for (AdapterVideoItems adapterVideoItems : adapterVideoItemsArrayList) {
            adapterVideoItems.updateView();
        }

        int count = items.size();
        for (int i = 0; i < count; i++) {
            notifyItemChanged(i, new Object());
        }
    }

    private void updateVideoListAdapterList() {
        // Each chapter's videos are copied into a new list, so the inner adapters hold their own
        // lists and are not tied to the list returned by getVideo. Each inner click lambda reads
        // videoItemClickListener at the moment of the tap.
        adapterVideoItemsArrayList.clear();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ArrayList<VideoItem> videoItems = new ArrayList<>(items.get(i).getVideo());
            adapterVideoItemsArrayList.add(new AdapterVideoItems(context, videoItems, (position, view, item) -> {
                if (videoItemClickListener != null) {
                    videoItemClickListener.onItemClick(position, view, item);
                }
            }));
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter which inner adapter each
     * position receives.
     */
    public ArrayList<AdapterVideoItems> getAdapterVideoItemsArrayList() {
        return adapterVideoItemsArrayList;
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {

        public LayoutItemChapterBinding binding = null;

        ChapterViewHolder(LayoutItemChapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
