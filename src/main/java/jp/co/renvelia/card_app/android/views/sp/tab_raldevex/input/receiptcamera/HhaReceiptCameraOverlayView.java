/*
 * Draws a fixed guide over the receipt camera preview: four horizontal white lines that split the
 * view's height into five equal bands, each with a gray line one pixel below it. Every constructor
 * builds the two paints once through initPaints(). onDraw() reads only the current width and
 * height, so the lines follow whatever size the layout gives the view.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class HhaReceiptCameraOverlayView extends View {

    int[][] gridCells =  {{ 0, 0,  0, 0}
                        ,{ 0, 0,  0, 0}
                        ,{ 0, 0,  0, 0}
                        ,{ 0, 0,  0, 0}
    };
    int gridSize;

    Paint whitePaint = null;
    Paint grayPaint = null;
    boolean selected = false;

    public HhaReceiptCameraOverlayView(Context context) {
        super(context);

        initPaints();
    }

    public HhaReceiptCameraOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public HhaReceiptCameraOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Both paints use a one-pixel stroke with anti-aliasing off, so each line is drawn as a single
     * hard pixel row rather than blended across two rows. The colors come from app resources
     * through the view's context.
     */
    private void initPaints() {
        // 白線の Paint
        whitePaint = new Paint();
        whitePaint.setStrokeWidth(1.0f);
        whitePaint.setAntiAlias(false);
        whitePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        // 灰線の Paint
        grayPaint = new Paint();
        grayPaint.setStrokeWidth(1.0f);
        grayPaint.setAntiAlias(false);
        grayPaint.setColor(ContextCompat.getColor(getContext(), R.color.system_gray));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 高さを5等分する位置に白線を描画
        float wi = getWidth();
        // Band height. For a 500-pixel-tall view sz is 100, which puts the white lines at y = 100,
        // 200, 300 and 400, each running across the full width.
        float sz = getHeight()/5.0f;

        float wx0 = 0;
        float wy0 = 1.0f*sz;
        float wx1 = wi;
        float wy1 = 1.0f*sz;
        canvas.drawLine(wx0, wy0, wx1, wy1, whitePaint);
        wx0 = 0;
        wy0 = 2.0f*sz;
        wx1 = wi;
        wy1 = 2.0f*sz;
        canvas.drawLine(wx0, wy0, wx1, wy1, whitePaint);
        wx0 = 0;
        wy0 = 3.0f*sz;
        wx1 = wi;
        wy1 = 3.0f*sz;
        canvas.drawLine(wx0, wy0, wx1, wy1, whitePaint);
        wx0 = 0;
        wy0 = 4.0f*sz;
        wx1 = wi;
        wy1 = 4.0f*sz;
        canvas.drawLine(wx0, wy0, wx1, wy1, whitePaint);

        // それぞれ一段ズラした位置に、灰線を描画
        float gx0 = 0;
        // Each gray line sits exactly one pixel under its white line (101, 201, 301 and 401 in the
        // example above), so every guide is drawn as a white-over-gray pair.
        float gy0 = 1.0f*sz+1.0f;
        float gx1 = wi;
        float gy1 = 1.0f*sz+1.0f;
        canvas.drawLine(gx0, gy0, gx1, gy1, grayPaint);
        gx0 = 0;
        gy0 = 2.0f*sz+1.0f;
        gx1 = wi;
        gy1 = 2.0f*sz+1.0f;
        canvas.drawLine(gx0, gy0, gx1, gy1, grayPaint);
        gx0 = 0;
        gy0 = 3.0f*sz+1.0f;
        gx1 = wi;
        gy1 = 3.0f*sz+1.0f;
        canvas.drawLine(gx0, gy0, gx1, gy1, grayPaint);
        gx0 = 0;
        gy0 = 4.0f*sz+1.0f;
        gx1 = wi;
        gy1 = 4.0f*sz+1.0f;
        canvas.drawLine(gx0, gy0, gx1, gy1, grayPaint);
    }

}
