/*
 * Returns the ViewModelStore of whatever owner the lazy holds, forcing it on first call. The
 * fragment uses it to scope its unregistered view model to the unwrapped owner.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackStackViewModelStoreProvider2 extends Lambda implements Function0 {
    final Lazy backStackEntry;

    public BackStackViewModelStoreProvider2(final Lazy backStackEntry) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.backStackEntry.getValue()).getViewModelStore();
    }
}
