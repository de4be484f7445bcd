/*
 * A NestedScrollView that reports tap press and release to an optional listener while passing
 * every touch event on to normal scrolling. On a down event the listener's onPress decides whether
 * a tap starts. tapInProgress records that answer, so only an accepted press is followed by one
 * onRelease, on the next up or cancel.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.util.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class StatementScrollView extends NestedScrollView {

    public static final StatementScrollView.Companion Companion = new StatementScrollView.Companion(null);

    private static final String TAG = Reflection.getOrCreateKotlinClass(StatementScrollView.class).getSimpleName();

    private StatementScrollView.GestureDetectListener gestureDetectListener;

    /**
     * True only between a down the listener accepted and the next up or cancel; it is reset on
     * each down seen while a listener is set.
     */
    private boolean tapInProgress;

    public StatementScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Integer action;
        StatementScrollView.GestureDetectListener gestureDetectListener = this.gestureDetectListener;
        if (gestureDetectListener != null) {
            if (motionEvent != null) {
                // getAction is unmasked, so secondary-pointer events keep their own action codes
                // and index bits, match neither branch and leave the tap state alone.
                action = Integer.valueOf(motionEvent.getAction());
            } else {
                action = null;
            }
            boolean pressAccepted = false;
            // A null event takes the non-down branch and changes nothing.
            if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
                // ACTION_UP or ACTION_CANCEL ends a tap that the listener accepted on press
                if (((action == null || action.intValue() != MotionEvent.ACTION_UP)
                        && (action == null || action.intValue() != MotionEvent.ACTION_CANCEL)) ? false : true) {
                    if (this.tapInProgress) {
                        Logger.logDebug("Release Tap");
                        gestureDetectListener.onRelease();
                        this.tapInProgress = false;
                    }
                }
            } else {
                // A false return clears any tapInProgress left from an earlier gesture.
                if (this.gestureDetectListener.onPress(motionEvent)) {
                    pressAccepted = true;
                }
                this.tapInProgress = pressAccepted;
            }
        }
        // The event reaches NestedScrollView whatever the listener answered, so tap tracking does
        // not block scrolling.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setGestureDetectListener(StatementScrollView.GestureDetectListener gestureDetectListener) {
        this.gestureDetectListener = gestureDetectListener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * The return value of onPress decides whether onRelease follows for that gesture.
     */
    public interface GestureDetectListener {
        void onRelease();

        boolean onPress(MotionEvent event);
    }
}
