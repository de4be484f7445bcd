/*
 * Fills a white triangle across the whole view, with its tip pointing down when the direction is 0
 * and up for any other value. The direction is fixed at construction: the attribute constructor
 * reads rpcsdk_direction, and the code-only constructor uses 0.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws a triangle.
 * Currently, two directions are available via `rpcsdk_direction` attribute: down (0) and up.
 */
public class RPCSDKTriangleView extends View {

  private final int mDirection;
  private final Paint mPaint;

  public RPCSDKTriangleView(Context context) {
    super(context);
    mDirection = 0; // default to pointing down

    mPaint = new Paint();
    mPaint.setColor(Color.WHITE);
  }

  public RPCSDKTriangleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray =
        context.getTheme()
            .obtainStyledAttributes(attrs, R.styleable.RPCSDKTriangleView, 0, 0);

    try {
      mDirection = typedArray.getInteger(
          R.styleable.RPCSDKTriangleView_rpcsdk_direction,
          0);
    } finally {
      // The recycle call sits in finally so the TypedArray is returned even if reading the
      // attribute throws.
      typedArray.recycle();
    }

    mPaint = new Paint();
    mPaint.setColor(Color.WHITE);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();
    Path path = new Path();

    if (mDirection == 0) { // pointing down
      // With no moveTo, the path starts at the origin (0,0), the top-left corner, so this edge
      // runs from there to the bottom middle. Integer division applies: a width of 11 puts the tip
      // at x = 5.
      path.lineTo(width / 2, height);
      path.lineTo(width, 0);
      path.lineTo(0, 0);
    } else { // pointing up
      path.moveTo(0, height);
      path.lineTo(width / 2, 0);
      path.lineTo(width, height);
      path.lineTo(0, height);
    }
    path.close();

    canvas.drawPath(path, mPaint);
  }
}
