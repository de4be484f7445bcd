package androidcontext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class FragmentUtilsKt {
    /**
     * Returns null at the first missing link: no primary navigation fragment, no child manager or no fragment
     * list. Otherwise it returns the first fragment of that list (CollectionsKt.firstOrNull).
     */
    public static final Fragment getParentFragmentOrNull(FragmentManager $this$getParentFragmentOrNull) {
        Intrinsics.checkNotNullParameter($this$getParentFragmentOrNull, "<this>");
        Fragment currentFragment = $this$getParentFragmentOrNull.getPrimaryNavigationFragment();
        Fragment parentFragment;
        if (currentFragment != null) {
            FragmentManager childManager = currentFragment.getChildFragmentManager();
            if (childManager != null) {
                List fragments = childManager.getFragments();
                if (fragments != null) {
                    parentFragment = (Fragment) CollectionsKt.firstOrNull(fragments);
                    return parentFragment;
                }
            }
        }

        parentFragment = null;
        return parentFragment;
    }
}
