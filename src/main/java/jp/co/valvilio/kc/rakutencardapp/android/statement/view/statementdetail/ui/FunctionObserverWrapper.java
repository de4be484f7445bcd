/*
 * Adapts a one-argument Kotlin function into a LiveData Observer. onChanged passes each emitted
 * value straight to the function and ignores its Unit result.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash code follow the wrapped function, so two wrappers around the same
        // function compare equal. Anything that is not both an Observer and a FunctionAdapter is
        // unequal.
        return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
