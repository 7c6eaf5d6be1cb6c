/*
 * Feeds a fixed list of Fragment instances to a ViewPager2, one page per list entry, and tags each
 * page view with its position.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    //容纳所有的Fragment
   private List<Fragment> mFragments;
    public FragmentAdapter(FragmentActivity fragmentActivity, List<Fragment> data){
        super(fragmentActivity);
        mFragments = data;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance rather than a new fragment, so the position must stay
        // within the list.
        return mFragments.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // tag the item view with its position
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, not an exception.
        return mFragments == null? 0: mFragments.size();
    }
}
