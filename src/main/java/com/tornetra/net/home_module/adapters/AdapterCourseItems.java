/*
 * Shows CourseItem objects as grid cells, each with a title and an icon loaded by Glide, and
 * reports taps through the supplied click listener. The activity builds it once with a copy of the
 * list and later swaps whole lists in through setItemsAndNotify, which redraws every cell. Item
 * ids come from the course ids because stable ids are turned on in the constructor.
 */
package com.tornetra.net.home_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornetra.net.R;
import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.databinding.LayoutItemCourseBinding;
import com.tornetra.net.home_module.models.CourseItem;

import java.util.ArrayList;

public class AdapterCourseItems extends RecyclerView.Adapter<AdapterCourseItems.ViewHolder> {

    private Context context;
    private ArrayList<CourseItem> items;
    private OnRecyclerViewItemClickListener<CourseItem> clickListener;

    public AdapterCourseItems(Context context, ArrayList<CourseItem> items,
                              OnRecyclerViewItemClickListener<CourseItem> clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;

        // Stable ids require getItemId to return a distinct id for each course; duplicate course
        // ids would confuse RecyclerView's tracking of items.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemCourseBinding binding = LayoutItemCourseBinding.inflate(LayoutInflater.from(context),
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseItem item = items.get(position);
        holder.binding.setCourseTitle(item.getTitle());
        Glide.with(context)
                .load(item.getIcon().split("@@")[1])
                .placeholder(R.drawable.plc)
                .error(R.drawable.plc)
                .into(holder.binding.imageViewCourseIcon);
        // The item is captured at bind time, while the position is read at click time, so it is
        // the holder's current adapter position.
        holder.binding.getRoot().setOnClickListener(view -> clickListener.onItemClick(holder.getAdapterPosition(), view, item));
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
     * Keeps the given list reference rather than copying it, then redraws every cell.
     */
    public void setItemsAndNotify(ArrayList<CourseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutItemCourseBinding binding;

        ViewHolder(LayoutItemCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
