/*
 * Coordinates an inner ListView with an AppBarLayout inside this NestedScrollView, but only on
 * Android versions up to Lollipop. On newer versions setupNestedList returns at once and touch
 * interception is left to NestedScrollView. setupNestedList stores both views, registers this
 * object as the list's scroll listener, and sets the skip flag when all of the list's items fit.
 * Each change of the list's scroll state recomputes an offset, keeps the largest offset reached,
 * clears the lock flag when the list is back at the top, and may collapse the app bar.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public class CardStatementNestedListView extends NestedScrollView implements AbsListView.OnScrollListener {

    private static final int CARD_NESTED_TOP_THRESHOLD = 20;
    private static final int INITIAL_SCROLL_POSITION = 0;

    private AppBarLayout nestedAppBarView;
    private ListView nestedListView;

    private boolean lockNestedScroll = false;
    private boolean skipNestedScroll = false;

    private int lastScrollOffset = INITIAL_SCROLL_POSITION;

    public CardStatementNestedListView(Context context) {
        super(context);
    }

    public CardStatementNestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStatementNestedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Estimates the content height as the first row's height times the item count. For example, 3
     * rows of 100 px in a 500 px list give 300 < 500, so the skip flag is set. An empty adapter
     * leaves the flag unchanged.
     */
    private void checkShortList() {

        if (getNestedListView().getAdapter().getCount() > 0) {

            View listItem = getNestedListView().getAdapter().getView(0, null, getNestedListView());

            // Passing 0 for both specs means UNSPECIFIED, so the row reports its natural size
            // instead of a size bounded by the list.
            listItem.measure(0, 0);

            if (listItem.getMeasuredHeight() * getNestedListView().getAdapter().getCount() < getNestedListView().getHeight()) {
                setSkipNestedScroll(true);
            }
        }
    }

    /**
     * Approximates the scroll distance as the first visible position times the list's own height,
     * minus the top of the first child. Position 2 in an 800 px list, with the first child at -30,
     * gives 1600 + 30 = 1630. Returns 0 when no rows are attached.
     */
    private int computeScrollOffset(ListView listView) {

        if (getNestedListView().getChildCount() > 0) {
            View topChildView = listView.getChildAt(0);
            return getNestedListView().getFirstVisiblePosition() * getNestedListView().getHeight() - topChildView.getTop();
        }

        return 0;
    }

    private void collapseAppBarIfScrolled(AppBarLayout appBarLayout, int scrollOffset) {

        // The bottom equals the height only when the bar's top is at 0, so the bar collapses only
        // from that position and only once the offset passes 20.
        boolean isAppBarDimen = appBarLayout.getHeight() - appBarLayout.getBottom() == 0;
        if (isAppBarDimen && scrollOffset > CARD_NESTED_TOP_THRESHOLD) {
            appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @TargetApi(15)
    public void setupNestedList(ListView listView, AppBarLayout appBarLayout) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        setNestedListView(listView);
        setNestedAppBarView(appBarLayout);
        getNestedListView().setOnScrollListener(this);

        checkShortList();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return super.onInterceptTouchEvent(ev);
        }

        // Returning false leaves the gesture to the child views, but only while the lock flag is
        // set and the skip flag is not; otherwise NestedScrollView decides.
        if (isLockNestedScroll() && !isSkipNestedScroll()) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        int scrollOffset = computeScrollOffset(getNestedListView());

        // The stored offset only grows in this branch. It returns to 0, clearing the lock flag,
        // when the list comes back to the top from a positive offset or goes idle at 0.
        if (lastScrollOffset < scrollOffset) {
            lastScrollOffset = scrollOffset;
        }
        else if (lastScrollOffset > INITIAL_SCROLL_POSITION && scrollOffset == INITIAL_SCROLL_POSITION) {
            lastScrollOffset = INITIAL_SCROLL_POSITION;
            setLockNestedScroll(false);
        }
        else if (scrollState == SCROLL_STATE_IDLE && scrollOffset == INITIAL_SCROLL_POSITION &&
                lastScrollOffset == INITIAL_SCROLL_POSITION) {
            lastScrollOffset = INITIAL_SCROLL_POSITION;
            setLockNestedScroll(false);
        }

        collapseAppBarIfScrolled(getNestedAppBarView(), scrollOffset);
    }

    public boolean isLockNestedScroll() {
        return lockNestedScroll;
    }

    public void setLockNestedScroll(boolean lockNestedScroll) {
        this.lockNestedScroll = lockNestedScroll;
    }

    public boolean isSkipNestedScroll() {
        return skipNestedScroll;
    }

    public void setSkipNestedScroll(boolean skipNestedScroll) {
        this.skipNestedScroll = skipNestedScroll;
    }

    public AppBarLayout getNestedAppBarView() {
        return nestedAppBarView;
    }

    public void setNestedAppBarView(AppBarLayout nestedAppBarView) {
        this.nestedAppBarView = nestedAppBarView;
    }

    public ListView getNestedListView() {
        return nestedListView;
    }

    public void setNestedListView(ListView nestedListView) {
        this.nestedListView = nestedListView;
    }
}
