/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each onChanged passes the new
 * value straight to the function and drops whatever it returns.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserver(Function1 function) {
        // Rejecting null here keeps onChanged and hashCode from failing later.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = (function);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality rests on the wrapped function alone, so two adapters around the same function
        // are equal and, through hashCode, hash alike.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }

        return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }


    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
