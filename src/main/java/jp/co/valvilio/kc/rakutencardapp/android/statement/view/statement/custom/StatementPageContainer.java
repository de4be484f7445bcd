/*
 * A ConstraintLayout page that measures its children at their natural height, whatever height the
 * parent offers. After each measure pass it reports that height and its page position to a
 * listener. The owner sets the position and the listener; both stay null until set, and a null
 * position is passed through as is.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatementPageContainer extends ConstraintLayout {
    private StatementPageContainer.OnPageSizeChangeListener pageSizeListener;

    private Integer pagePosition;

    public StatementPageContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Integer getPagePosition() {
        return this.pagePosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with unconstrained height and report the resulting height for this page
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        StatementPageContainer.OnPageSizeChangeListener onPageSizeChangeListener = this.pageSizeListener;
        if (onPageSizeChangeListener != null) {
            // Fires on every measure pass, not only when the height changes, so the listener can
            // receive the same height repeatedly.
            onPageSizeChangeListener.onPageSizeChanged(this.pagePosition, getMeasuredHeight());
        }
    }

    public final void setOnPageSizeChangeListener(StatementPageContainer.OnPageSizeChangeListener pageSizeListener) {
        this.pageSizeListener = pageSizeListener;
    }

    public final void setPagePosition(Integer pagePosition) {
        this.pagePosition = pagePosition;
    }

    public interface OnPageSizeChangeListener {
        void onPageSizeChanged(Integer page, int measuredHeight);
    }
}
