/*
 * Casts whatever the fragment provider returns to a ViewModelStoreOwner, and throws
 * ClassCastException if it is not one. PointUpFragment wraps this in a Lazy, so the owner is
 * computed once on first read and then reused.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$OwnerProvider extends Lambda implements Function0 {

    final Function0 fragmentProvider;

    public PointUpFragment$OwnerProvider(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }
}
