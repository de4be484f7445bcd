/*
 * Confirm action for the skip dialog: sends flag "1" together with the password the fragment last
 * stored from its input.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SubmitPasswordAction extends Lambda implements Function0 {
    final SecondPasswordFragment fragment;

    SubmitPasswordAction(SecondPasswordFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Reads the password at click time, so it reflects the latest confirm; before any confirm it
     * is null.
     */
    public final void submitPassword() {
        this.fragment.getAuthViewModel().setSkipSecondPassword(
                "1", SecondPasswordFragment.getPassword(this.fragment)
        );
    }

    @Override
    public Object invoke() {
        submitPassword();
        return Unit.INSTANCE;
    }
}
