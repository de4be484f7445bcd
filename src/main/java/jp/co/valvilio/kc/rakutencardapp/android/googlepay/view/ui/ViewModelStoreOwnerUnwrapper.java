/*
 * Forwards to the wrapped provider and casts the result to ViewModelStoreOwner, so a result that
 * is not an owner throws ClassCastException at invoke.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerUnwrapper extends Lambda implements Function0 {

    final Function0 provider;

    public ViewModelStoreOwnerUnwrapper(final Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
