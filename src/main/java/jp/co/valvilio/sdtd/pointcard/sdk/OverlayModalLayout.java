/*
 * A tap-to-dismiss overlay that inflates its own content and moves a dotted frame onto the
 * parent's overflow icon, with a pointer triangle and a menu image under it. Positioning runs from
 * the global layout callback on each layout pass until the parent and icon are both found, and
 * then the callback unregisters itself. A tap anywhere on the overlay removes it from its parent
 * and then notifies the status listener, which must be set before that tap.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Introduction modal layout
 */
class OverlayModalLayout extends LinearLayout
        implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    private final View mOverflowDottedFrame;
    private final View mOverflowTriangle;
    private final View mOverflowMenu;
    private OnStatusListener mListener;

    /**
     * Layout modal for pointing out overflow menu.
     *
     * @param context Context
     * @param attrs   Common layout attributes
     */
    OverlayModalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so this layout becomes the container of the inflated views and the
        // findViewById calls below search them.
        inflater.inflate(R.layout.rpcsdk_layout_introduction_modal, this, true);

        mOverflowDottedFrame = findViewById(R.id.modal_overflow_frame);
        mOverflowTriangle = findViewById(R.id.modal_overflow_triangle);
        mOverflowMenu = findViewById(R.id.modal_overflow_menu);

        setOnClickListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private static float getDensity() {
        DisplayMetrics metrics = new DisplayMetrics();

        metrics.setToDefaults();
        return metrics.density;
    }

    /**
     * Returns this overlay's top edge in screen coordinates; subtracting it turns the icon's
     * screen Y into a Y inside this overlay.
     */
    private int getStatusBarHeight() {
        int[] location = new int[2];

        getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Returns false when the overlay is not attached yet or the icon is not found, which leaves
     * the layout callback registered so it tries again on the next pass.
     */
    private boolean updateLayout() {
        View parent = (View) getParent();
        if (parent == null) {
            return false;
        }

        View overflow = parent.findViewById(R.id.rpcsdk_ic_menu_overflow);
        if (overflow == null) {
            return false;
        }

        int[] location = new int[2];
        overflow.getLocationOnScreen(location);

        // The sum is computed in integers before widening: an icon at x 100 that is 49 wide gives
        // (200 + 49) / 2 = 124.
        float centerX = (location[0] * 2 + overflow.getWidth()) / 2;
        float centerY = (location[1] * 2 + overflow.getHeight()) / 2 - getStatusBarHeight();
        mOverflowDottedFrame.setX(centerX - (mOverflowDottedFrame.getWidth() / 2));
        mOverflowDottedFrame.setY(centerY - (mOverflowDottedFrame.getHeight() / 2));

        // The triangle sits four density-scaled pixels below the frame's bottom edge, and the menu
        // starts right under the triangle; only the menu's Y is changed.
        float triangleY = centerY + (mOverflowDottedFrame.getHeight() / 2) +
                (4f * getDensity());
        mOverflowTriangle.setX(centerX - (mOverflowTriangle.getWidth() / 2));
        mOverflowTriangle.setY(triangleY);

        mOverflowMenu.setY(triangleY + mOverflowTriangle.getHeight());
        return true;
    }

    @Override
    public void onClick(View view) {
        ViewGroup parent = (ViewGroup) getParent();

        // The parent must be a ViewGroup, and the listener is called only after removal.
        parent.removeView(this);

        mListener.onModalFinished();
    }

    @Override
    public void onGlobalLayout() {
        boolean success = updateLayout();
        if (success) {
            ViewTreeObserver observer = getViewTreeObserver();

            // The method name changed at API 16; older releases have only the deprecated name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                observer.removeOnGlobalLayoutListener(this);
            } else {
                observer.removeGlobalOnLayoutListener(this);
            }
        }
    }

    public void setOnStatusListener(OnStatusListener listener) {
        mListener = listener;
    }

    interface OnStatusListener {
        /**
         * Event called when the modal is finished.
         */
        void onModalFinished();
    }
}
