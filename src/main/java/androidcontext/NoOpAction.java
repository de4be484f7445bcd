/*
 * A shared zero-argument function whose invoke returns Unit without any effect; callContact passes
 * INSTANCE as the cancel button action.
 */
package androidcontext;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Dialog action that does nothing.
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        this.noOp();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }
}
