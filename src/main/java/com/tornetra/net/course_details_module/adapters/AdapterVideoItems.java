/*
 * Shows a chapter's videos, binding each VideoItem together with a thumbnail and a selected state,
 * and forwards both a row tap and a share-button tap to the same listener. Full binds load the
 * thumbnail with Glide and use one drawable both while loading and on failure. Partial binds,
 * triggered by a non-empty payload, only reapply the selected flag. updateView picks the rows to
 * refresh from the shared StaticData.previouslyPlayingVideo and each item's selected flag, so
 * callers set those before calling it.
 */
package com.tornetra.net.course_details_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornetra.net.R;
import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.course_details_module.models.VideoItem;
import com.tornetra.net.databinding.LayoutItemVideoBinding;

import java.util.ArrayList;
import java.util.List;

public class AdapterVideoItems extends RecyclerView.Adapter<AdapterVideoItems.ViewHolder> {

    private Context context = null;
    private ArrayList<VideoItem> items = null;
    private OnRecyclerViewItemClickListener<VideoItem> clickListener = null;

    public AdapterVideoItems(Context context, ArrayList<VideoItem> items, OnRecyclerViewItemClickListener<VideoItem> clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;

        // Stable ids come from VideoItem.getId and need to be unique within this list.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemVideoBinding binding = LayoutItemVideoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With an empty payload list the full bind runs first and the selected flag below is
        // applied as well; executePendingBindings makes it visible at once instead of on a later
        // frame.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }

        // Refresh only the selection state for partial updates.
        VideoItem item = items.get(position);
        holder.binding.setSelected(item.selected);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final VideoItem item = items.get(position);

        holder.binding.setVideoItem(item);
        // The same placeholder drawable is used both while the image loads and if loading fails.
        Glide.with(context)
                .load(item.getSmallThumb())
                .placeholder(R.drawable.plc)
                .error(R.drawable.plc)
                .into(holder.binding.imageViewThumbnail);

        holder.binding.getRoot().setOnClickListener(
                view -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(holder.getAdapterPosition(), view, item);
                    }
                }
        );

        // The share button passes its own view to the listener, so a share tap can be told apart
        // from a row tap by the view it carries.
        holder.binding.imageButtonShare.setOnClickListener(
                view -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(holder.getAdapterPosition(), view, item);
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

    public void setItemsAndNotify(ArrayList<VideoItem> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    public void updateView() {

        // Only rows matching the previously playing video or marked selected get a payload
        // refresh; for example, if item 2 was playing and item 5 is now selected, rows 2 and 5
        // refresh and all others are left alone.
        int size = items.size();

        for (int i = 0; i < size; i++) {
            VideoItem nthItem = items.get(i);

            // When previouslyPlayingVideo is null, only selected rows are refreshed; ids are
            // compared with equals.
            if (StaticData.previouslyPlayingVideo != null && StaticData.previouslyPlayingVideo.getId().equals(nthItem.getId())) {
                // Refresh the item that was playing before.
                notifyItemChanged(i, new Object());
            } else if (nthItem.selected) {
                // Refresh the currently selected item as well.
                notifyItemChanged(i, new Object());
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutItemVideoBinding binding = null;

        ViewHolder(LayoutItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
