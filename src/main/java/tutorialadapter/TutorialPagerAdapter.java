package tutorialadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * One tutorial page per animation file named in the array.
 */
public final class TutorialPagerAdapter extends FragmentStateAdapter {
    private final String[] images;

    public TutorialPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String[] images) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(images, "images");
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }

    @Override
    public Fragment createFragment(int position) {
        return TutorialStepFragment.newInstance(this.images[position]);
    }
}
