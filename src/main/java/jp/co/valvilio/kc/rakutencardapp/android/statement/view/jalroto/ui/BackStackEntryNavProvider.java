package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

/**
 * JalroToFragment wraps this in a lazy. The lookup therefore runs on first view model
 * access rather than at construction, and at most once.
 */
public final class BackStackEntryNavProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    final Fragment $this_navGraphViewModels;
    final int $navGraphId;

    public BackStackEntryNavProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$navGraphId = navGraphId;
    }

    // Looks up the back stack entry of the given navigation graph.
    @Override
    public final NavBackStackEntry invoke() {
        return NavHostFragment.findNavController(this.$this_navGraphViewModels).getBackStackEntry(this.$navGraphId);
    }
}
