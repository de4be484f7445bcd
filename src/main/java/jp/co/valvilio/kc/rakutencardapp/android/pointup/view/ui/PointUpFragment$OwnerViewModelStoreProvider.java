/*
 * Returns the view model store of the lazily resolved owner. In PointUpFragment that owner is the
 * fragment itself, so the point-up view model lives in the fragment's store rather than the
 * activity's.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$OwnerViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy ownerLazy;

    public PointUpFragment$OwnerViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
