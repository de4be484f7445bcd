/*
 * Returns the store of the lazily resolved owner, which in the fragment is the fragment itself, so
 * the registration view model lives as long as the fragment rather than the activity.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$OwnerViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy lazyOwner;

    public BelrifenMemberRegistrationFragment$OwnerViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
