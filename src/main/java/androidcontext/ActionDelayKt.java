/*
 * Schedules a callback through DelayedTask after a given time. runDelayed wraps the callback in
 * runAction and hands it to DelayedTask.Companion.scheduleTask. runDelayed$default fills in a time
 * of 1400 when bit 1 of the mask is set.
 */
package androidcontext;

import app.remoteconfig.FirebaseTracker;

import app.util.DelayedTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public abstract class ActionDelayKt {
    public static final void runDelayed(FirebaseTracker $this$runDelayed,
                                        long time,
                                        final Function0 onAction) {
        Intrinsics.checkNotNullParameter($this$runDelayed, "<this>");
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        // The receiver is only null-checked; nothing else of it is used to schedule the task.
        DelayedTask.Companion.scheduleTask(time, () -> runAction(onAction));
    }

    // Applies the default values for the arguments flagged in mask.
    public static void runDelayed$default(FirebaseTracker receiver, long time,
                                          Function0 onAction, int mask, Object unused) {
        if ((mask & 1) != 0) {
            // With bit 1 set, the caller's time is ignored, so any call with mask 1 waits 1400.
            time = 1400L;
        }

        runDelayed(receiver, time, onAction);
    }

    private static final void runAction(Function0 $onAction) {
        Intrinsics.checkNotNullParameter($onAction, "$onAction");
        $onAction.invoke();
    }
}
