/*
 * Builds a card from an inflated layout that holds a barcode view, the barcode number as text, a
 * title and a warning. setBarcodeNumber sends the same number to the text view, spaced out by
 * RPCUtils.formatBarcodeNumber, and to the barcode view unchanged. setPointsUsable shows exactly
 * one of the title and the warning. Taps on the refresh icon or the warning go to one listener.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A composite view that shows barcode and point card.
 */
public class RPCSDKPointCardLayout extends LinearLayout implements View.OnClickListener {

  private final RPCSDKBarcodeView mBarcodeImage;
  private final TextView mBarcodeNumber;
  private final View mPointCardTitle;
  private final View mPointCardWarning;
  private OnRefreshClickedListener mListener;

  public RPCSDKPointCardLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    // Inflating with attachToRoot set to true makes the layout's views children of this
    // LinearLayout, so the findViewById calls below can find them.
    LayoutInflater.from(context)
        .inflate(R.layout.rpcsdk_pointcard_layout, this, true);

    mBarcodeImage = (RPCSDKBarcodeView) findViewById(R.id.rpdsdk_barcode_image);
    mBarcodeNumber = (TextView) findViewById(R.id.rpcsdk_barcode_number);
    mPointCardTitle = findViewById(R.id.rpcsdk_barcode_point_card_title);
    mPointCardWarning = findViewById(R.id.rpcsdk_barcode_point_card_warning);

    mPointCardWarning.setOnClickListener(this);
    findViewById(R.id.rpcsdk_refresh_icon).setOnClickListener(this);

    // resize barcode according to device's width
    ViewGroup.LayoutParams params = mBarcodeImage.getLayoutParams();
    // Only the width is replaced with a fixed pixel value; the other layout params stay as
    // inflated.
    params.width = getBarcodeWidth(context);
    mBarcodeImage.setLayoutParams(params);
  }

  private static int getBarcodeWidth(@NonNull Context context) {
    // This equals 316.8 dp in pixels, truncated toward zero: at density 2.0 it gives 2.0 × 160 ×
    // 1.98 = 633.6, so 633.
    return (int) (context.getResources().getDisplayMetrics().density
        * 160.0F
        * 1.98);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.rpcsdk_refresh_icon) {
      // Both branches ignore the tap if no listener has been set yet.
      if (mListener != null) mListener.onRefreshClicked();
    } else if (id == R.id.rpcsdk_barcode_point_card_warning) {
      if (mListener != null) mListener.onWarningClicked();
    }
  }

  public void setBarcodeNumber(String number) {
    mBarcodeNumber.setText(RPCUtils.formatBarcodeNumber(number));
    mBarcodeImage.setNumber(number);
  }

  public void setOnRefreshListener(OnRefreshClickedListener listener) {
    mListener = listener;
  }

  public void setPointsUsable(boolean pointsUsable) {
    mPointCardTitle.setVisibility(pointsUsable ? VISIBLE : GONE);
    mPointCardWarning.setVisibility(pointsUsable ? GONE : VISIBLE);
  }

  interface OnRefreshClickedListener {
    void onRefreshClicked();
    void onWarningClicked();
  }
}
