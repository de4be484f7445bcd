package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.lifecycle.Observer;

import collections.FunctionAdapter;
import collections.Intrinsics;

import functions.Function1;

import stdlib.Function;

/** Function オブザバ */
final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Never null; the constructor rejects a null function.
     */
    private final Function1 function;

    /** コンストラクタ */
    FunctionObserver(Function1 function) {
        Intrinsics.f(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * Function1 compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
