/*
 * Supplies the tutorial pages to the pager. The constructor builds a list of image and
 * string-array resource pairs once, and getItem turns the pair at a position into a new
 * UserGuideFragment. Only the first page's image depends on RPCManager's isRPayOptionEnabled
 * setting; pages two and three are fixed.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

class UserGuideAdapter extends FragmentPagerAdapter {

    private ArrayList<UserGuideInfo> mTutorials = new ArrayList<>();

    UserGuideAdapter(FragmentManager fm) {
        super(fm);
        // The option is read only here, so a later change does not affect an adapter that already
        // exists.
        if (RPCManager.INSTANCE.isRPayOptionEnabled()) {
            // Both branches use the page 1 text array; only the image differs.
            mTutorials.add(0,
                    new UserGuideInfo(
                            R.drawable.rpcsdk_userguide_rpay_tutorial1,
                            R.array.rpcsdk_userguide_text_page_1));
        } else {
            mTutorials.add(0,
                    new UserGuideInfo(
                            R.drawable.rpcsdk_userguide_tutorial1,
                            R.array.rpcsdk_userguide_text_page_1));
        }

        mTutorials.add(1,
                new UserGuideInfo(
                        R.drawable.rpcsdk_userguide_tutorial2,
                        R.array.rpcsdk_userguide_text_page_2));

        mTutorials.add(2,
                new UserGuideInfo(
                        R.drawable.rpcsdk_userguide_tutorial3,
                        R.array.rpcsdk_userguide_text_page_3));
    }

    @Override
    public int getCount() {
        // Always 3, because the constructor adds exactly three entries.
        return mTutorials.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Valid positions are 0 to getCount() - 1. FragmentPagerAdapter keeps the fragments it
        // creates, so this runs only for a page that has no fragment yet.
        return UserGuideFragment.newInstance(
                mTutorials.get(position).mImageId,
                mTutorials.get(position).mStringArrayId);
    }

    /**
     * An immutable pair of resource ids for one page: an image and a string array.
     */
    private static class UserGuideInfo {
        final int mImageId;

        final int mStringArrayId;

        UserGuideInfo(int aImageId, int aStringArrayId) {
            mImageId = aImageId;
            mStringArrayId = aStringArrayId;
        }
    }
}
