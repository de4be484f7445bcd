/*
 * Returns the fragment it was built with on every call, so the fragment can be passed wherever a
 * lazily invoked owner supplier is expected.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
