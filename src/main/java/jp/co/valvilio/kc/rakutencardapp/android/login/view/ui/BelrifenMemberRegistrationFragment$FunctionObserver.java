package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.Observer;

import mh.c_2;

import yh.l_2;

import collections.h_2;

/**
 * Adapts a function to LiveData's Observer. Equality and hash follow the wrapped function, so two
 * wrappers around one function count as equal.
 */
final class BelrifenMemberRegistrationFragment$FunctionObserver implements Observer, h_2 {
    private final l_2 function;

    BelrifenMemberRegistrationFragment$FunctionObserver(l_2 function2) {
        zh.l_2.f(function2, "function");
        this.function = function2;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.o(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof h_2)) {
            return false;
        }
        return zh.l_2.a(a(), ((h_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
