/*
 * Draws six value labels for a graph's vertical axis, stacked upward from the bottom of the view's
 * measured height at intervals of gridHeight, stepping from 0 to maxValue in fifths. Callers
 * supply gridHeight and maxValue through the setters, and onMeasure records the height. Labels
 * therefore land in the right place only after those values are set and the view has been
 * measured.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class HhaGraphOverlayView extends View {

    private Paint paint;
    private float maxValue;
    private float gridHeight;
    private int measuredHeight;
    DisplayMetrics displayMetrics;

    public HhaGraphOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        displayMetrics = context.getResources().getDisplayMetrics();

        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);

        this.paint.setPathEffect(null);
        this.paint.setColor(ContextCompat.getColor(getContext(), R.color.rc_black_1));
        // The text size is 10 scaled by screen density, so a density of 3 gives 30-pixel text.
        this.paint.setTextSize(10 * displayMetrics.density);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The first label drawn is always 0, whatever maxValue is.
        int amount = 0;
        for(int i = 0; i < 6; ++i) {
            // With i = 0 the text baseline sits on the bottom edge, and each later label moves up
            // one grid step.
            float y = measuredHeight - (i * gridHeight);
            canvas.drawText(StringUtils.toText(amount), 0, y, paint);
            // Each label is computed from the maximum and truncated to an int, so maxValue 1000
            // gives labels 0, 200, 400, 600, 800, 1000.
            amount = (int) ((i + 1) * maxValue / 5.0f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The label positions use the size carried in the height spec, not the view's final
        // measured height.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setGridHeight(float gridHeight) {
        this.gridHeight = gridHeight;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
}
