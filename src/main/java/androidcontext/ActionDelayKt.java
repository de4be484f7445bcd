package androidcontext;

import app.remoteconfig.FirebaseTracker;

import app.util.DelayedTask;

public abstract class ActionDelayKt {
    /**
     * The receiver is not otherwise used. onAction runs once, after time, through DelayedTask.
     */
    public static final void runDelayed(FirebaseTracker $this$runDelayed,
                                        long time,
                                        final yh.a_2 onAction) {
        zh.l_2.f($this$runDelayed, "<this>");
        zh.l_2.f(onAction, "onAction");
        DelayedTask.Companion.schedule(time, () -> runAction(onAction));
    }

    // Applies the default values for the arguments flagged in mask.
    public static void runDelayed$default(FirebaseTracker receiver, long time,
                                          yh.a_2 onAction, int mask, Object unused) {
        // An omitted time defaults to 1400, in the unit DelayedTask.Companion.schedule expects.
        if ((mask & 1) != 0) {
            time = 1400L;
        }

        runDelayed(receiver, time, onAction);
    }

    private static final void runAction(yh.a_2 $onAction) {
        zh.l_2.f($onAction, "$onAction");
        $onAction.f();
    }
}
