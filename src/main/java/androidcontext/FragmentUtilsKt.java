package androidcontext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class FragmentUtilsKt {
    /**
     * Returns null at the first missing link: no C0() fragment, no child manager or no fragment
     * list. Otherwise it returns what nh.n_2.G picks from that list.
     */
    public static final Fragment getParentFragmentOrNull(FragmentManager $this$getParentFragmentOrNull) {
        zh.l_2.f($this$getParentFragmentOrNull, "<this>");
        Fragment currentFragment = $this$getParentFragmentOrNull.C0();
        Fragment parentFragment;
        if (currentFragment != null) {
            FragmentManager childManager = currentFragment.A();
            if (childManager != null) {
                List fragments = childManager.x0();
                if (fragments != null) {
                    parentFragment = (Fragment) nh.n_2.G(fragments);
                    return parentFragment;
                }
            }
        }

        parentFragment = null;
        return parentFragment;
    }
}
