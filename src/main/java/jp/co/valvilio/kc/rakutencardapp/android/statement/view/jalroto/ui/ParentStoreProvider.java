/*
 * Each call invokes the given producer and casts its result to a view model store owner, so a
 * result that is not an owner fails the cast. JalroToFragment wraps it in a lazy, so there it runs
 * once.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentStoreProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public ParentStoreProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
