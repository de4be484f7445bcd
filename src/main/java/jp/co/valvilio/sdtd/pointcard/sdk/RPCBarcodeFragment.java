package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.barcode.BarcodeNumberProvider;

/**
 * Shows the member's one-time barcode. A cached barcode is shown while it is valid; otherwise, on
 * refresh and when it expires, a new one is fetched through the barcode SDK.
 */
public class RPCBarcodeFragment extends Fragment implements BarcodeNumberProvider.BarcodeListener,
        RPCSDKPointCardLayout.OnRefreshClickedListener {

    private RPCSDKPointCardLayout mCard;
    private View mProgress;
    private BarcodeNumberProvider mProvider;
    private OnBarcodeFragmentListener mListener;
    private Request mRequest;
    private final Handler mHandler = new Handler();
    private final Runnable mRenew = new Runnable() {
        @Override
        public void run() {
            requestBarcode();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (OnBarcodeFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.rpcsdk_fragment_barcode, container, false);
        mProgress = root.findViewById(R.id.barcode_progress);
        mCard = root.findViewById(R.id.barcode_card);
        mCard.setOnRefreshListener(this);
        mCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBarcodeViewClicked();
            }
        });
        mProvider = BarcodeManager.INSTANCE.getBarcodeNumberProvider();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A cached barcode from the same app is shown until its renewal time.
        if (mProvider.getBarcodeNumber() != null && !mProvider.isUserChanged()
                && mProvider.getRenewAfter() > System.currentTimeMillis()) {
            showBarcode();
        } else {
            requestBarcode();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mRenew);
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    private void requestBarcode() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mProgress.setVisibility(View.VISIBLE);
        mRequest = mProvider.requestBarcode(this);
    }

    private void showBarcode() {
        mProgress.setVisibility(View.GONE);
        mCard.setBarcodeNumber(mProvider.getBarcodeNumber());
        mCard.setPointsUsable(mProvider.isPointsUsable());
        mCard.setVisibility(View.VISIBLE);

        // Renewed when the server says; without a renewal time, after the default delay.
        long delay = mProvider.getRenewAfter() - System.currentTimeMillis();
        mHandler.removeCallbacks(mRenew);
        mHandler.postDelayed(mRenew, delay > 0 ? delay : RPCConstants.DEFAULT_BARCODE_DELAY_TIME);
    }

    @Override
    public void onBarcodeSuccess() {
        showBarcode();
        mListener.onBarcodeRefreshed();
        if (!mProvider.isPointsUsable() && RPCPreferenceUtils.showCanNotUsePointsDialog(requireContext())) {
            RPCPreferenceUtils.setShowCanNotUsePointsDialog(requireContext(), false);
            onWarningClicked();
        }
    }

    @Override
    public void onBarcodeError(String message) {
        mProgress.setVisibility(View.GONE);
        mListener.onShowDialog(MessageDialogFragment.newInstance(
                TextUtils.isEmpty(message) ? getString(R.string.rpcsdk_barcode_error) : message,
                RPCConstants.URL_BARCODE_BUSINESS_ERROR_DETAILS));
    }

    @Override
    public void onBarcodeNetworkError(VolleyError error) {
        mProgress.setVisibility(View.GONE);
        // An expired or refused token closes the screen; other failures can be retried.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            mListener.onUnauthorized();
        } else {
            mListener.onShowDialog(MessageDialogFragment.newInstance(
                    getString(R.string.rpcsdk_internet_error_webview_message), null));
        }
    }

    @Override
    public void onRefreshClicked() {
        mHandler.removeCallbacks(mRenew);
        requestBarcode();
    }

    @Override
    public void onWarningClicked() {
        mListener.onShowDialog(MessageDialogFragment.newInstance(
                getString(R.string.rpcsdk_barcode_points_not_usable),
                RPCConstants.URL_BARCODE_BUSINESS_ERROR_DETAILS));
    }

    /**
     * Implemented by the activity that hosts the barcode.
     */
    interface OnBarcodeFragmentListener {
        void onBarcodeRefreshed();

        void onBarcodeViewClicked();

        void onShowDialog(DialogFragment dialog);

        void onUnauthorized();
    }

    /**
     * A message with OK and, when a link is given, a button that opens it.
     */
    public static class MessageDialogFragment extends DialogFragment {
        private static final String ARG_MESSAGE = "message";
        private static final String ARG_LINK = "link";

        static MessageDialogFragment newInstance(String message, @Nullable String link) {
            MessageDialogFragment fragment = new MessageDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            args.putString(ARG_LINK, link);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            final String link = requireArguments().getString(ARG_LINK);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.RPCSDKTheme_Dialog_Alert)
                    .setMessage(requireArguments().getString(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok, null);
            if (link != null) {
                builder.setNeutralButton(R.string.rpcsdk_details, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(RPCManager.INSTANCE.getUrlHandlerIntent(requireContext(), Uri.parse(link)));
                    }
                });
            }
            return builder.create();
        }
    }
}
