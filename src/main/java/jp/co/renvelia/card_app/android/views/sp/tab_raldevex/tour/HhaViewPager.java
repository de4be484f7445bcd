/*
 * ViewPager that can turn off swipe paging and that swaps its internal scroller, by reflection,
 * for one with a fixed scroll duration. The constructor installs the scroller. setPagingEnabled
 * toggles a flag that both touch handlers check before passing events to ViewPager. With paging
 * off, swipes cannot move pages, while page changes made in code still scroll.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

public class HhaViewPager extends ViewPager {

    /*** Fields ***********************************************************************************/
    private boolean pagingEnabled = true;

    /*** Methods **********************************************************************************/
    public HhaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * adjust scroll speed
     */
    private void initScroller() {
        try {
            Field scroller;
            // The private scroller field is looked up by its usual name and, if absent, by the
            // second name. Any failure, including neither field existing or the set failing, is
            // only logged, and the pager keeps its default scroller.
            try {
                scroller = ViewPager.class.getDeclaredField("mScroller");
            } catch (NoSuchFieldException notFound) {
                scroller = ViewPager.class.getDeclaredField("S");
            }
            scroller.setAccessible(true);
            scroller.set(this, new FixedSpeedScroller(getContext()));
        } catch (Exception e) {
            LogFacade.infoThrowable(getClass().getSimpleName(), e, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Allow swiping between pages only while paging is enabled
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false here and in onTouchEvent means the pager neither takes touches away from
        // its children nor consumes its own.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Allow swiping between pages only while paging is enabled
        if (pagingEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * enable or disable paging by swipe
     * @param pagingEnabled true to allow swiping between pages
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Speed Controlled Scroller
     */
    public class FixedSpeedScroller extends Scroller {

        /*** Fields ***********************************************************************************/
        // fixed duration (ms) used for every scroll
        private int scrollDuration = 600;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration ViewPager passes is ignored and replaced by scrollDuration, so every
            // page scroll takes 600 ms whatever the distance or fling speed.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The four-argument form also uses the fixed duration instead of Scroller's default.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
    }
}
