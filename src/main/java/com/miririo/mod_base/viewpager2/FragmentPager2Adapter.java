/*
 * Serves ViewPager2 pages from a list of fragment instances that the caller fills. Each position
 * maps directly to the fragment at that index, and the page count is the list size.
 */
package com.miririo.mod_base.viewpager2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class FragmentPager2Adapter extends FragmentStateAdapter {

    /**
     * Fill this list before attaching the adapter, or notify the adapter afterwards. A position
     * outside the list makes createFragment throw IndexOutOfBoundsException.
     */
    public ArrayList<Fragment>fragments=new ArrayList<>();

    public FragmentPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
