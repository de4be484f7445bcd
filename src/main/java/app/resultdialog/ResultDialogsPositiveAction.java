/*
 * Adapts an optional Function0 into a non-null action for the confirm button of
 * showDialogWithCancel: invoking it runs the wrapped callback when there is one, does nothing when
 * it is null, and always returns Unit.
 */
package app.resultdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultDialogsPositiveAction extends Lambda implements Function0 {
    final Function0 callback;

    ResultDialogsPositiveAction(Function0 callback) {
        super(0);
        this.callback = callback;
    }

    public final void invokeCallback() {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }
}
