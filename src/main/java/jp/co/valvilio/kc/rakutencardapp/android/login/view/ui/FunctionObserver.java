/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each emitted value
 * straight to the function.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Two observers are equal when both expose the same function delegate, whatever their wrapper
     * class. A fresh wrapper around an already registered function therefore matches the existing
     * observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Hashes by the delegate, which keeps hashCode consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
