package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import functions.Function1;

import internal.FunctionAdapter;
import collections.Intrinsics;

final class PointUpFragment$FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    PointUpFragment$FunctionObserver(Function1 function) {
        Intrinsics.f(function, "function");
        this.function = function;
    }

    @Override
    public final Function a() {
        return function;
    }

    @Override
    public final void d(Object value) {
        function.o(value);
    }

    @Override
    public final boolean equals(Object value) {
        return value instanceof Observer && value instanceof FunctionAdapter ? Intrinsics.a(a(),
                ((FunctionAdapter) value).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
