/*
 * RecyclerView adapter that shows TopicItem objects as data-bound checkboxes and writes each
 * toggle back into the TopicItem itself. The payload-aware bind always refreshes text and checked
 * state; when there are no payloads it first runs the plain bind, which attaches the click
 * handler. The adapter holds the caller's list by reference, and setItemsAndNotify swaps it for a
 * new one.
 */
package com.tornetra.net.commons.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.commons.listeners.OnRecyclerViewItemClickListener;
import com.tornetra.net.databinding.LayoutItemCheckboxBinding;
import com.tornetra.net.notification_module.models.TopicItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterNotificationSubscriptionItems extends RecyclerView.Adapter<AdapterNotificationSubscriptionItems.ViewHolder> {

    private Context context;
    private ArrayList<TopicItem> items;
    private OnRecyclerViewItemClickListener<TopicItem> clickListener;


    public AdapterNotificationSubscriptionItems(Context context, ArrayList<TopicItem> items, OnRecyclerViewItemClickListener<TopicItem> clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        // The stable ids are simply positions (see getItemId), so an id only keeps pointing at the
        // same item while the list order is unchanged.
        setHasStableIds(true);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemCheckboxBinding binding = LayoutItemCheckboxBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the click handler is attached first. In every case execution then
        // falls through to refresh text and checked state, so a payload-only bind keeps the
        // handler from the earlier full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
        TopicItem topicItem = items.get(position);
        holder.binding.setText(topicItem.title);
        holder.binding.setChecked(topicItem.checked);
        holder.binding.executePendingBindings();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicItem topicItem = items.get(position);
        // The lambda captures the TopicItem for this position, and a later full bind replaces the
        // handler with one for the new item.
        holder.binding.checkBox.setOnClickListener(view -> {
            // Reads the state after the click has toggled the box and stores it in the shared
            // TopicItem, so later binds and the listener both see the new value.
            topicItem.checked = holder.binding.checkBox.isChecked();
            if (clickListener != null) {
                // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the holder
                // is being removed or rebound.
                clickListener.onItemClick(holder.getAdapterPosition(), view, topicItem);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Keeps the passed list without copying it and triggers a full redraw, since no change details
     * are given.
     */
    public void setItemsAndNotify(ArrayList<TopicItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LayoutItemCheckboxBinding binding;

        ViewHolder(LayoutItemCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
