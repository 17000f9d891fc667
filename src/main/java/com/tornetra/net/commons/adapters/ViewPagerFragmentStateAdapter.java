/*
 * ViewPager2 adapter that serves pages from a prebuilt list of MyFragment. The three constructors
 * match the superclass's host options (an activity, a fragment, or a manager plus a lifecycle),
 * and each stores the list and context. The page count and the page at each position come straight
 * from that list.
 */
package com.tornetra.net.commons.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tornetra.net.commons.views.MyFragment;

import java.util.ArrayList;

public class ViewPagerFragmentStateAdapter extends FragmentStateAdapter {

    private ArrayList<MyFragment> fragments;
    private Context context;


    public ViewPagerFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, Context context, ArrayList<MyFragment> fragments) {
        super(fragmentActivity);
        this.context = context;
        this.fragments = fragments;
    }


    public ViewPagerFragmentStateAdapter(@NonNull Fragment fragment, Context context, ArrayList<MyFragment> fragments) {
        super(fragment);
        this.context = context;
        this.fragments = fragments;
    }


    public ViewPagerFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Context context, ArrayList<MyFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list rather than a new one. A position outside 0 to
        // size-1 throws IndexOutOfBoundsException from ArrayList.get.
        return fragments.get(position);
    }


    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
