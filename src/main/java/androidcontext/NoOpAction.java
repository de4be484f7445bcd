package androidcontext;

import collections.m_2;

// Dialog action that does nothing.
final class NoOpAction extends m_2 implements yh.a_2 {
    /**
     * Shared stateless instance, used as the cancel action in callContact.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void noOp() {
    }

    @Override
    public Object f() {
        this.noOp();
        return mh.w_2.a;
    }

    NoOpAction() {
        super(0);
    }
}
