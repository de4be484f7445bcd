package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * In JalroToFragment the lazy resolves to the fragment itself. The returned store is
 * therefore the fragment's own, not a navigation graph's.
 */
public final class NavStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $this_navGraphViewModels;

    public NavStoreProvider(Lazy lazy) {
        super(0);
        this.$this_navGraphViewModels = lazy;
    }

    // Uses the store of the lazily resolved owner.
    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$this_navGraphViewModels.getValue()).getViewModelStore();
    }
}
