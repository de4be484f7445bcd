package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * The store is taken from the entry held in backStackEntry, which is resolved through getValue()
 * only when invoke() runs.
 */
public final class BackStackViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy backStackEntry;
    final KProperty deps;

    public BackStackViewModelStoreProvider(final Lazy backStackEntry, final KProperty deps) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelStore invoke() {
        final NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        return backStackEntry.getViewModelStore();
    }
}
