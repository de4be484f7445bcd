/*
 * Decline action for the skip dialog: asks the fragment's auth view model to record the skip
 * setting with flag "0" and no password.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SkipPasswordAction extends Lambda implements Function0 {
    final SecondPasswordFragment fragment;

    SkipPasswordAction(SecondPasswordFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void skipPassword() {
        this.fragment.getAuthViewModel().setSkipSecondPassword("0", (String) null);
    }

    /**
     * Returns Unit so it can be passed wherever a Function0 is expected.
     */
    @Override
    public Object invoke() {
        skipPassword();
        return Unit.INSTANCE;
    }
}
