package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import jp.co.valvilio.pointpartner.barcode.utility.BarcodeBitmaps;

/**
 * A view that renders barcodes.
 * The barcode is rendered according to View's size.
 */
public class RPCSDKBarcodeView extends View {

  /**
   * Digits to encode; stays null until setNumber is called.
   */
  private String mNumber;

  public RPCSDKBarcodeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The bitmap is rebuilt on every draw at the view's current width and height, so it always fills
   * the view. When BarcodeBitmaps.createCode128WithMargin gives back null, the view stays blank.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    Bitmap barcode = BarcodeBitmaps.createCode128WithMargin(mNumber, getWidth(), getHeight(), 0);
    if (barcode != null) canvas.drawBitmap(barcode, 0, 0, null);
  }

  /**
   * Redraws with the new number and asks for a new layout pass.
   */
  public void setNumber(String number) {
    mNumber = number;
    invalidate();
    requestLayout();
  }
}
