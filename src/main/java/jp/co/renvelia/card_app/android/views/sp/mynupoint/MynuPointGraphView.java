/*
 * Draws a horizontal progress bar of a current value against a maximum. setValues stores both and
 * invalidates the view. onDraw then strokes five lines along the vertical middle, in order: a wide
 * border band, a narrower inner track, the filled part up to the scaled current value, and short
 * caps at each end. The caps are drawn last so they cover the fill.
 */
package jp.co.renvelia.card_app.android.views.sp.mynupoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class MynuPointGraphView extends View {
    private double maxValue = 0;
    private int currentValue = 0;

    public MynuPointGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getResources().getDisplayMetrics();
    }

    public void setValues(double max, int current) {
        maxValue = max;
        currentValue = current;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int y = (int) viewHeight / 2;

        // Example: width 300, max 1000 and current 250 give 0.3 pixels per unit and currentX 75.
        float widthPerUnit = (float) (viewWidth / maxValue);
        float currentX = widthPerUnit * currentValue;

        Paint paint = new Paint();

        // Base Line
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.opaque_separator));
        paint.setStrokeWidth(48);
        float[] pts = {0, y, viewWidth, y};
        canvas.drawLines(pts, paint);

        // Before Line
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.system_gray_6));
        // A 40-pixel stroke over the 48-pixel band leaves 4 pixels of separator colour above and
        // below the track.
        paint.setStrokeWidth(40);
        float[] pts2 = {0, y, viewWidth, y};
        canvas.drawLines(pts2, paint);

        // Current Line
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.rc_blue_1));
        // The fill uses the full 48-pixel width, so it covers the border over its length.
        paint.setStrokeWidth(48);
        float[] pts3 = {0, y, currentX, y};
        canvas.drawLines(pts3, paint);

        // Start Edge
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.opaque_separator));
        paint.setStrokeWidth(48);
        // Drawn after the fill so that the first 5 pixels always show the separator colour.
        float[] pts4 = {0, y, 5, y};
        canvas.drawLines(pts4, paint);

        // End Edge
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.opaque_separator));
        paint.setStrokeWidth(48);
        float[] pts5 = {viewWidth - 5, y, viewWidth, y};
        canvas.drawLines(pts5, paint);
    }
}
