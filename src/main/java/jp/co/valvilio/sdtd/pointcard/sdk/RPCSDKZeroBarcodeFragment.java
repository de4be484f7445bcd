/*
 * Inflates the shared barcode layout, hides its progress indicator and shows the point card with a
 * sixteen-digit barcode made only of zeros.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows a non-functional barcode made of zeros.
 */
public class RPCSDKZeroBarcodeFragment extends Fragment {

  private static final String BARCODE_ZEROS = "0000000000000000";

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.rpcsdk_fragment_barcode, container, false);

    root.findViewById(R.id.barcode_progress).setVisibility(View.GONE);

    RPCSDKPointCardLayout card = (RPCSDKPointCardLayout) root.findViewById(R.id.barcode_card);
    // The card shows this as four groups of four zeros. No refresh listener is set here, so its
    // refresh and warning taps do nothing.
    card.setBarcodeNumber(BARCODE_ZEROS);
    card.setVisibility(View.VISIBLE);

    return root;
  }
}
