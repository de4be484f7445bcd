/*
 * Returns the ViewModelStore of the owner held in a Lazy, and resolves that owner only when the
 * store is first asked for. In WebViewFragment that owner is the fragment itself, so
 * WebViewViewModel lives in the fragment's store.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFromOwner extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    public ViewModelStoreFromOwner(Lazy<? extends ViewModelStoreOwner> owner) {
        super(0);
        this.$owner$delegate = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
