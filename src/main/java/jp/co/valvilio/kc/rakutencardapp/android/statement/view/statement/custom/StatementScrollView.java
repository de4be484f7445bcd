package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.util.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Scroll view that tells a listener when a touch starts and ends, without consuming any event.
 */
public final class StatementScrollView extends NestedScrollView {

    public static final StatementScrollView.Companion Companion = new StatementScrollView.Companion(null);

    private static final String TAG = Reflection.getOrCreateKotlinClass(StatementScrollView.class).getSimpleName();

    private StatementScrollView.GestureDetectListener gestureDetectListener;

    /**
     * True only between a press the listener accepted and the next up or cancel, so onRelease
     * fires at most once per accepted press.
     */
    private boolean tapInProgress;

    public StatementScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Integer num;
        StatementScrollView.GestureDetectListener gestureDetectListener = this.gestureDetectListener;
        if (gestureDetectListener != null) {
            if (motionEvent != null) {
                num = Integer.valueOf(motionEvent.getAction());
            } else {
                num = null;
            }
            boolean z = false;
            // Action 0 is ACTION_DOWN. A null event takes the non-down branch and changes nothing.
            if (num == null || num.intValue() != 0) {
                // ACTION_UP or ACTION_CANCEL ends a tap that the listener accepted on press
                if (((num == null || num.intValue() != 1)
                        && (num == null || num.intValue() != 3)) ? false : true) {
                    if (this.tapInProgress) {
                        Logger.logDebug("Release Tap");
                        gestureDetectListener.onRelease();
                        this.tapInProgress = false;
                    }
                }
            } else {
                // The listener's answer alone decides whether a release will follow. Refusing a
                // press also clears a tap left open by an earlier press.
                if (this.gestureDetectListener.onPress(motionEvent)) {
                    z = true;
                }
                this.tapInProgress = z;
            }
        }
        // Every event still reaches NestedScrollView, so scrolling and child touches behave as
        // they would without a listener.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setGestureDetectListener(StatementScrollView.GestureDetectListener gestureDetectListener2) {
        this.gestureDetectListener = gestureDetectListener2;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public interface GestureDetectListener {
        void onRelease();

        boolean onPress(MotionEvent event);
    }
}
