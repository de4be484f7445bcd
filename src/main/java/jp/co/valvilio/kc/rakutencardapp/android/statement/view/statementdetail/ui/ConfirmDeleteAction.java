/*
 * Zero-argument callback handed to the delete confirmation dialog. Invoking it runs the fragment's
 * deleteStatement through the static bridge and returns Unit.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmDeleteAction extends Lambda implements Function0 {

    final StatementDetailFragment fragment;

    ConfirmDeleteAction(StatementDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void perform() {
        StatementDetailFragment.accessDeleteStatement(fragment);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
