package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.Observer;

import mh.c_2;

/**
 * Adapts a yh.l_2 to a LiveData Observer. Equality uses the functions from a(), and the hash is
 * the wrapped function's, so wrappers around one function match.
 */
final class FunctionObserver implements Observer, zh.h_2 {
    private final yh.l_2 function;

    FunctionObserver(yh.l_2 invokable) {

        super();

        this.function = invokable;
    }

    @Override
    public final c_2 a() {
        return function;
    }

    @Override
    public final void onChanged(Object p) {
        function.o(p);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof zh.h_2)) {
            return zh.l_2.a(a(), ((zh.h_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

}
