package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.p0_2;

import yh.a_2;

import collections.m_2;

public final class ActivityViewModelStoreProvider extends m_2 implements a_2 {

    final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * The fragment is read only when f() runs, so this provider can be built before the fragment
     * is attached.
     */
    @Override
    public final p0_2 f() {
        return fragment.D1().t();
    }
}
