/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each value straight
 * to it. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function are equal. Any object that is both an Observer and a FunctionAdapter can compare equal
 * to it. A null function is rejected at construction.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class BelrifenMemberRegistrationFragment$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    BelrifenMemberRegistrationFragment$FunctionObserver(Function1 function2) {
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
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
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
