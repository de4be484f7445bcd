/*
 * Adapts a one-argument Kotlin function to a LiveData Observer. Each onChanged passes the new
 * value straight to the function and discards its result. Equality and hash code are taken from
 * the wrapped function, so two adapters around the same function compare equal and share a hash
 * code.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class PointUpFragment$FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    PointUpFragment$FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object value) {
        // Only another Observer that is also a FunctionAdapter can be equal. A plain Observer
        // never matches, even one that wraps the same logic.
        return value instanceof Observer && value instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(),
                ((FunctionAdapter) value).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
