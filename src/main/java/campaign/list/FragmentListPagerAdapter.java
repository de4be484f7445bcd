/*
 * Feeds ViewPager2 pages from a caller-supplied list of fragments: each position returns the list
 * entry at that index, and the page count is the list size.
 */
package campaign.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    /**
     * The reference is stored as given, so later changes the caller makes to the list change the
     * pages and count reported here.
     */
    private final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragmentList) {

        super(fragmentManager, lifecycle);

        fragments = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, not a new fragment; the position must be in
        // 0..size-1, or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
