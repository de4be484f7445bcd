/*
 * Calls the wrapped Kotlin function with each value a LiveData delivers and ignores the function's
 * result. Equality and hash code follow the wrapped function, not the wrapper. Any code that
 * compares observers therefore treats two wrappers around one function instance as the same
 * observer.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserverWrapper(Function1 function) {
        super();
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
    public final boolean equals(Object other) {
        return (other instanceof Observer && other instanceof FunctionAdapter) ?
                Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
