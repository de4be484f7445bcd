/*
 * Feeds a ViewPager a fixed array of page fragments, with matching titles set from outside after
 * construction.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class FragmentTabsAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments = new Fragment[0];
    private String[] titles = new String[0];

    FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    void setFragments(Fragment[] fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Unlike setFragments, this does not notify the pager. The titles array must be at least as
     * long as the fragment array, or getPageTitle throws.
     */
    void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
