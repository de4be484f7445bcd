package jp.co.renvelia.card_app.android.views.common;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import android.annotation.SuppressLint;

/**
 * Helper for giving visual feedback to user when a view is touched.
 */
public class ClickFeedbackHelper {
    public static interface FlingListener {
        /**
         * Called whenever there is a flick while pressing.
         *
         * @param velocityX Moving velocity (X axis)
         * @param velocityY Moving velocity (Y axis)
         */
        public boolean onSwipe(float velocityX, float velocityY);
    }

    /**
     * Set while a {@link android.widget.ListView} is flinging, so that touches are ignored.
     */
    private static boolean scrolling = false;

    /**
     * The flag is static and shared. A fling in any list attached here blocks touches on every
     * view using this helper until some list reports idle or touch scroll.
     */
    private static class ScrollStateListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view,
                             int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Do nothing.
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
            // Only a fling sets the flag. Dragging clears it, so a touch that starts a drag still
            // reaches the detector.
            case SCROLL_STATE_FLING:      // Fling
                scrolling = true;
                break;

            case SCROLL_STATE_IDLE:       // Pause
            case SCROLL_STATE_TOUCH_SCROLL:   // Touching (under drag)
                scrolling = false;
                break;
            }
        }
    }

    /**
     * Implementation using {@link GestureDetector}
     *
     * - onDown: Turn on the View pressed state
     * - onFling: Turn off the View pressed state & notify a mainly horizontal fling
     * - onSingleTapUp: Turn off the View pressed state & notify click
     */
    private static class PressGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Threshold for gesture detection
         */
        private final int flingVelocityThreshold = 1000; // [pixels/sec]
        /**
         * Ratio to determine mainly horizontal movement
         */
        private final int flingRatio = 3;

        private View view = null;
        private FlingListener listener = null;

        private boolean pressFeedback = false;

        /**
         * With pressFeedback false, setPressed is never called.
         */
        PressGestureListener(View view, FlingListener listener, boolean pressFeedback) {
            this.view = view;
            this.listener = listener;
            this.pressFeedback = pressFeedback;
        }

        private void setPressedState(boolean pressed) {
            if (pressFeedback) {
                view.setPressed(pressed);
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            setPressedState(true);
            // GestureDetector delivers the later events of a gesture (fling, tap up) only if
            // onDown returns true.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            setPressedState(false);

            float normalizedX = Math.abs(velocityX);
            float normalizedY = Math.abs(velocityY);

            // Needs |vx| above 1000 px/s and more than three times |vy|. For example, vx=1500 with
            // vy=400 passes (1200 < 1500), while vy=600 fails (1800). The signed velocities are
            // passed on so the listener can tell the direction.
            if (normalizedX > flingVelocityThreshold && normalizedY * flingRatio < normalizedX) {
                return listener.onSwipe(velocityX, velocityY);
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            setPressedState(false);

            // Going through performClick fires the view's OnClickListener and the accessibility
            // click event.
            return view.performClick();
        }
    }

    private static class GestureTouchListener implements View.OnTouchListener {

        private GestureDetector detector = null;
        private PressGestureListener gestureListener = null;

        GestureTouchListener(View view, FlingListener listener, boolean pressFeedback) {
            gestureListener = new PressGestureListener(view, listener, pressFeedback);
            detector = new GestureDetector(view.getContext(), gestureListener);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            if (ClickFeedbackHelper.scrolling) {
                // Returning false while a list flings lets the view handle the touch itself.
                return false;
            }

            return detector.onTouchEvent(event);
        }
    }

    /**
     * Attaches the fling listener without pressed state feedback.
     */
    public static void attachFlingListener(View view, FlingListener listener) {
        attachFlingListenerWithFeedback(view, listener, false);
    }


    public static void attachFlingListenerWithFeedback(View view, FlingListener listener, boolean pressFeedback) {
        // A null listener removes any touch listener set earlier, including press feedback.
        if (listener != null) {
            view.setOnTouchListener(new GestureTouchListener(view, listener, pressFeedback));
        } else {
            view.setOnTouchListener(null);
        }
    }

    public static void attachListFlingListener(ListView view, FlingListener listener) {
        attachFlingListenerWithFeedback(view, listener, false);
        // Replaces any OnScrollListener already set on the list.
        view.setOnScrollListener(new ScrollStateListener());
    }
}
