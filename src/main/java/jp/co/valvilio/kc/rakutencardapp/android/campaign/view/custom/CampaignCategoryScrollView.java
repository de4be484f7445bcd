/*
 * Wraps a single child view placed inside a ViewPager2 and decides, gesture by gesture, whether
 * the pager may take touches away from that child. On each intercept pass it finds the nearest
 * ViewPager2 ancestor and checks whether the child can scroll along the pager's axis. It then
 * compares each ACTION_MOVE against the coordinates stored at ACTION_DOWN. From that it asks its
 * ancestors to stop or resume intercepting, but it never consumes the event itself.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class CampaignCategoryScrollView extends FrameLayout {
    /**
     * Device-scaled pixel distance a drag must exceed before its direction is judged; read once at
     * construction.
     */
    private int touchSlop;
    private float touchStartX;
    private float touchStartY;

    public CampaignCategoryScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Negates the sign of the finger delta because canScroll* expects the content scroll
     * direction. A delta of +30 becomes -1, asking whether the child can scroll back toward its
     * start. Returns false when there is no child.
     */
    private final boolean canChildScroll(int orientation, float direction) {
        boolean canScroll;
        int scrollDirection = -((int) Math.signum(direction));
        // Any orientation other than horizontal or vertical throws.
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            View child = getChild();
            canScroll = child != null ? child.canScrollHorizontally(scrollDirection) : false;
        } else if (orientation != ViewPager2.ORIENTATION_VERTICAL) {
            throw new IllegalArgumentException();
        } else {
            View child2 = getChild();
            canScroll = child2 != null ? child2.canScrollVertically(scrollDirection) : false;
        }
        return canScroll;
    }

    /**
     * Only the first child is consulted; any further children are ignored.
     */
    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    // Walks up the view hierarchy to the nearest ViewPager2 ancestor.
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        return null;
    }

    // Keeps the parent ViewPager2 from intercepting gestures along the child's own scroll axis.
    private final void handleParentIntercept(MotionEvent motionEvent) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            boolean isHorizontal = true;
            // If the child cannot scroll either way along the pager axis, nothing is requested and
            // the pager keeps its normal interception.
            if (!canChildScroll(orientation, (float) -1) && !canChildScroll(orientation, (float) 1)) {
                return;
            }
            // ACTION_DOWN records the start point used by later ACTION_MOVE events.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchStartX = motionEvent.getX();
                this.touchStartY = motionEvent.getY();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                float deltaX = motionEvent.getX() - this.touchStartX;
                float deltaY = motionEvent.getY() - this.touchStartY;
                if (orientation != ViewPager2.ORIENTATION_HORIZONTAL) {
                    isHorizontal = false;
                }
                // The pager-axis component is halved, so a drag must travel about twice as far
                // along that axis as across it to count as a pager-axis drag. In a horizontal
                // pager, dx 24 and dy 8 give 12 and 8.
                float scaledDeltaX = Math.abs(deltaX) * (isHorizontal ? 0.5f : 1.0f);
                float scaledDeltaY = Math.abs(deltaY) * (isHorizontal ? 1.0f : 0.5f);
                int slop = this.touchSlop;
                // While both scaled values are within the slop, the gesture is undecided and the
                // current request stays as it is. With a slop of 10, the 12 above passes.
                if (!(scaledDeltaX > ((float) slop) || scaledDeltaY > ((float) slop))) {
                    return;
                } else if (isHorizontal == (scaledDeltaY > scaledDeltaX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                } else if (!canChildScroll(orientation, isHorizontal ? deltaX : deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }
            } else {
                return;
            }
            // Reached on ACTION_DOWN and on moves the child can follow. getParent() is non-null
            // here because a ViewPager2 ancestor was found above it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Runs the pager check first and returns FrameLayout's result unchanged, so this view watches
     * gestures without claiming them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        handleParentIntercept(motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
