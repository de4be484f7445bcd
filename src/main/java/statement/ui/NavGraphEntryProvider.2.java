package statement.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the back-stack entry for navGraphId only when invoked. The lazy in StatementFragment3
 * makes that happen at most once.
 */
public final class NavGraphEntryProvider extends Lambda implements Function0 {
    final Fragment $this_navGraphEntry;
    final int $navGraphId;

    public NavGraphEntryProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.$this_navGraphEntry = fragment;
        this.$navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return y0.d_2.a(this.$this_navGraphEntry).getBackStackEntry(this.$navGraphId);
    }
}
