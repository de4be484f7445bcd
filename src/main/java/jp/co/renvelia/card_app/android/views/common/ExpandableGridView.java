/*
 * Lets a GridView measure to the full height of its content instead of the height its parent
 * offers. The behaviour is off by default and is switched by setExpanded; the setter requests no
 * layout, so a change only takes effect at the next measure pass.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridViewをExpandする.
 */
public class ExpandableGridView extends GridView {
    /*------------------------------------------------------------*
     * メンバ変数
     *------------------------------------------------------------*/

    /** フラグ **/
    boolean expanded = false;


    /*------------------------------------------------------------*
     * コンストラクタ
     *------------------------------------------------------------*/
    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*------------------------------------------------------------*
     * publicメソッド
     *------------------------------------------------------------*/
    /**
     * onMeasure.
     *
     * @param widthMeasureSpec  widthMeasureSpec
     * @param heightMeasureSpec2 heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec2) {

        if (isExpanded()) {
            // Integer.MAX_VALUE >> 7 is 16777215, a bound that fits in the size bits of a
            // MeasureSpec. With AT_MOST, the grid measures as tall as its rows need, up to that
            // bound.
            int heightSpec2 = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightSpec2);
            // Writing the measured height into the layout params makes the parent lay the grid out
            // at its full content height.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
        }
    }

    /*------------------------------------------------------------*
     * getter/setter
     *------------------------------------------------------------*/

    /**
     * isExpanded
     *
     * @return 当クラスのexpandedを返却
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * setExpanded .
     *
     * @param expanded セットする expanded
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
