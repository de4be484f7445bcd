package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.lifecycle.x_2;

import mh.c_2;

import yh.l_2;

import collections.h_2;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
final class LiveDataObserverWrapper implements x_2, h_2 {
    /**
     * Identity of the observer. equals and hashCode depend only on this function.
     */
    private final l_2 function;

    LiveDataObserverWrapper(l_2 function) {
        super();
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return function;
    }

    @Override
    public final void d(Object p0) {
        function.o(p0);
    }

    /**
     * Two wrappers holding the same function are equal. hashCode matches this, since it comes from
     * the same function.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof x_2 && other instanceof h_2) ?
                zh.l_2.a(a(), ((h_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
