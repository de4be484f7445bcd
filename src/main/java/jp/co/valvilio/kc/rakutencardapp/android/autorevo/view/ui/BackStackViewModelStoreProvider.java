/*
 * Supplies the ViewModelStore owned by a navigation back stack entry. View models kept there live
 * as long as that entry stays on the back stack, not just as long as one fragment.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy backStackEntry;

    final KProperty lazyDeps;

    public BackStackViewModelStoreProvider(Lazy backStackEntry, KProperty lazyDeps) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.lazyDeps = lazyDeps;
    }

    @Override // functions.Function0
    public final ViewModelStore invoke() {
        // Resolving the shared lazy may trigger the NavController lookup on the first call. A null
        // entry or a null store ends in a NullPointerException that names the expression.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = navBackStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
