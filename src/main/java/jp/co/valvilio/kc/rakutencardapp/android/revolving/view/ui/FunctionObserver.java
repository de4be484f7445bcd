/*
 * Wraps a Kotlin one-argument function as an androidx Observer, so each value that LiveData
 * delivers to onChanged goes straight to the function and the function's return value is dropped.
 * Equality and hash code follow the wrapped function, so two wrappers around one function count as
 * the same observer.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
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
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter and whose delegate equals
     * this wrapper's function; anything else is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean matches;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            matches = Intrinsics.areEqual(
                    this.getFunctionDelegate(),
                    ((FunctionAdapter) other).getFunctionDelegate()
            );
        } else {
            matches = false;
        }
        return matches;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
