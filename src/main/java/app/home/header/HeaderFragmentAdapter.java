/*
 * Feeds a ViewPager2 from a list of fragments supplied by the caller: each position indexes
 * straight into the list, and the page count is the list size.
 */
package app.home.header;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;


    public HeaderFragmentAdapter(List<Fragment> fragmentList, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.fragments = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already stored at position instead of building a new fragment.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
