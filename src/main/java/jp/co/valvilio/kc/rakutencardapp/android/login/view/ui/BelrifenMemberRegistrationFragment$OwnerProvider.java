/*
 * Turns the fragment supplier into a view model store owner by casting its result; a supplied
 * object that is not a ViewModelStoreOwner throws ClassCastException on first use.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$OwnerProvider extends Lambda implements Function0 {
    final Function0 fragmentProvider;

    public BelrifenMemberRegistrationFragment$OwnerProvider(Function0 provider) {
        super(0);
        this.fragmentProvider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
