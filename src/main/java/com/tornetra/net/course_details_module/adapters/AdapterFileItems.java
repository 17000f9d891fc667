/*
 * Lists downloadable files by title with a one-based number and reports a tap on a row's download
 * button to the listener, together with the item. Items come from the constructor or from
 * setItemsAndNotify, which swaps in the whole list and redraws every row. Ids come from each
 * item's getId and are declared stable.
 */
package com.tornetra.net.course_details_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.course_details_module.models.FileItem;
import com.tornetra.net.databinding.LayoutItemFileBinding;

import java.util.ArrayList;

public class AdapterFileItems extends RecyclerView.Adapter<AdapterFileItems.ViewHolder> {

    private Context context = null;
    private ArrayList<FileItem> items = null;
    private OnRecyclerViewItemClickListener<FileItem> clickListener = null;

    public AdapterFileItems(Context context, ArrayList<FileItem> items, OnRecyclerViewItemClickListener<FileItem> clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;

        // Stable ids rely on FileItem.getId being unique within the list.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemFileBinding binding = LayoutItemFileBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FileItem item = items.get(position);

        holder.binding.setTitle(item.getTitle());
        // Numbering starts at 1, so the item at adapter position 0 is shown as 1 and position 4 as
        // 5.
        holder.binding.setOneBasedPosition(holder.getAdapterPosition() + 1);

        holder.binding.imageButtonDownload.setOnClickListener(
                view -> {
                    if (clickListener != null) {
                        // The position is read when the tap happens rather than captured at bind
                        // time, so it follows any later moves of the row.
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

    /**
     * The new list is kept by reference, not copied, and notifyDataSetChanged rebinds every row.
     */
    public void setItemsAndNotify(ArrayList<FileItem> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LayoutItemFileBinding binding = null;

        ViewHolder(LayoutItemFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
