package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import w0.f_2;

import y0.d_2;

import yh.a_2;

import collections.m_2;

/**
 * Resolves the entry for graphId from the fragment through d_2.a. The lookup runs inside f(), not
 * at construction.
 */
public final class BackStackEntryProvider extends m_2 implements a_2 {
    final Fragment fragment;
    final int graphId;

    public BackStackEntryProvider(final Fragment fragment, final int graphId) {
        super(0);
        this.fragment = fragment;
        this.graphId = graphId;
    }

    @Override
    public final f_2 f() {
        return d_2.a(this.fragment).x(this.graphId);
    }
}
