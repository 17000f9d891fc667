/*
 * Click callback for list items: adapter position, clicked view and item.
 */
package com.tornetra.net.commons.listeners;

import android.view.View;

public interface OnRecyclerViewItemClickListener<T> {
    void onItemClick(int position, View view, T item);
}
