/*
 * Calls the producer Function0 and casts its result to ViewModelStoreOwner, so the producer must
 * return one or the cast throws ClassCastException. WebViewFragment wraps it in LazyKt.lazy to get
 * its shared owner.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
