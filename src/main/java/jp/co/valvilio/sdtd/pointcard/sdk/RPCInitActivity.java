package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;

import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;
import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

public class RPCInitActivity extends AppCompatActivity {

    public static final String TAG = "RPCInitActivity";

    private static final int REQUEST_ADDITIONAL_INFO = 1001;
    private static final int REQUEST_TERMS_AND_CONDITIONS = 1002;
    private static final int REQUEST_SHOW_BARCODE = 1003;
    private static final int REQUEST_USER_GUIDE = 1004;
    private static final String KEY_REQUEST_IN_FLIGHT = "rpcsdk.request_in_flight";

    /**
     * Only the latest request is kept, until its reply comes. Every request carries TAG, so
     * onDestroy can cancel whichever one is still in flight.
     */
    private Request mRequest;

    private boolean mResult;
    /**
     * This flag ensures the caller is told the result exactly once, from finish() or otherwise
     * from onDestroy.
     */
    private boolean mResultSent;

    private void fetchMemberPoints() {
        Response.Listener<GetPointResult> success = new Response.Listener<GetPointResult>() {
            @Override
            public void onResponse(GetPointResult response) {
                mRequest = null;
                // A null response leaves the stored rank unchanged.
                if (response != null) {
                    RPCPreferenceUtils.setUserRank(RPCInitActivity.this, response.getRank());
                }
                launchBarcode();
            }
        };

        Response.ErrorListener failure = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequest = null;
                // A failed points fetch still opens the barcode, and the stored rank stays as it
                // was.
                launchBarcode();
            }
        };

        mRequest = RPCManager.INSTANCE.fetchMemberPoints(success, failure);
        mRequest.setTag(TAG);
        RPCManager.INSTANCE.addRequest(mRequest);
    }

    private void fetchMemberRegistrationInfo() {
        Response.Listener<UserInfo> success = new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                mRequest = null;
                // An incomplete registration opens the web form. A RESULT_OK from that form runs
                // this fetch again, so the loop ends only when registration is complete or the
                // form is cancelled.
                if (response.isRegistrationComplete()) {
                    RPCPreferenceUtils.setUserInfoChecked(RPCInitActivity.this, true);
                    nextStepTermsAndConditions();
                } else {
                    Intent intent = new Intent(RPCInitActivity.this, WebViewActivity.class);
                    intent.setData(Uri.parse(RPCConstants.URL_REGISTER_ADDITIONAL_INFO));
                    startActivityForResult(intent, REQUEST_ADDITIONAL_INFO);
                }
            }
        };

        Response.ErrorListener failure = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequest = null;
                handleMemberInfoError();
            }
        };

        mRequest = BarcodeManager.INSTANCE.getMemberInfo2(success, failure);
        mRequest.setTag(TAG);
        RPCManager.INSTANCE.addRequest(mRequest);
    }

    private void handleMemberInfoError() {
        // If terms were accepted earlier, a failed check does not block. The flow goes straight to
        // the barcode and also skips a pending mail-magazine registration.
        if (RPCPreferenceUtils.isTermsConditionsAccepted(this)) {
            nextStepLaunchBarcode();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(RPCInitActivity.this,
                    R.style.RPCSDKTheme_Dialog_Alert)
                    .setTitle(getString(R.string.rpcsdk_sabun_toroku_failed_title))
                    .setMessage(getString(R.string.rpcsdk_subun_toroku_failed_message))
                    .setNegativeButton(R.string.rpcsdk_close, null);
            // Closing the dialog ends the flow, and because mResult is still false the caller is
            // told of failure.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        }
    }

    private void launchBarcode() {
        Intent intent = new Intent(RPCInitActivity.this, RPCBarcodeActivity.class);
        startActivityForResult(intent, REQUEST_SHOW_BARCODE);
    }

    private void nextStepLaunchBarcode() {
        // Only a stored rank of 0 triggers a points fetch; any other rank opens the barcode at
        // once.
        if (RPCPreferenceUtils.getUserRank(this) == 0) {
            fetchMemberPoints();
        } else {
            launchBarcode();
        }
    }

    private void nextStepSabunTokoku() {
        // The registration check runs only when RPCManager requires user info and it has not
        // already passed.
        if (!RPCPreferenceUtils.userInfoChecked(this)
                && RPCManager.INSTANCE.getRequireUserInfo()) {
            fetchMemberRegistrationInfo();
        } else {
            nextStepTermsAndConditions();
        }
    }

    private void nextStepTermsAndConditions() {
        if (!RPCPreferenceUtils.isTermsConditionsAccepted(RPCInitActivity.this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            String url = RPCConstants.getTermsAndConditionsUrl(RPCManager.INSTANCE.isStaging());
            intent.setData(Uri.parse(url));
            intent.putExtra("rpcsdk.intent.extra.HANDLE_LINKS_EXTERNALLY", true);
            startActivityForResult(intent, REQUEST_TERMS_AND_CONDITIONS);

        } else if (RPCPreferenceUtils.isMailMagazineRegistrationPending(RPCInitActivity.this)) {
            registerMailMagazine();

        } else {
            nextStepLaunchBarcode();
        }
    }

    private void nextStepUserGuide() {
        if (!RPCPreferenceUtils.userGuideShown(this)) {
            Intent intent = new Intent(this, UserGuideActivity.class);
            startActivityForResult(intent, REQUEST_USER_GUIDE);
        } else {
            nextStepSabunTokoku();
        }
    }

    private void registerMailMagazine() {
        Response.Listener<MailMagazineResponse> success = new Response.Listener<MailMagazineResponse>() {
            @Override
            public void onResponse(MailMagazineResponse response) {
                mRequest = null;
                // The pending flag is cleared only on success. A failed registration is retried on
                // the next launch, while the barcode still opens now.
                RPCPreferenceUtils.setMailMagazineRegistrationPending(RPCInitActivity.this, false);
                nextStepLaunchBarcode();
            }
        };

        Response.ErrorListener failure = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequest = null;
                nextStepLaunchBarcode();
            }
        };

        mRequest = BarcodeManager.INSTANCE.getMailMagazine2(success, failure);
        mRequest.setTag(TAG);
        RPCManager.INSTANCE.addRequest(mRequest);
    }

    @Override
    public void finish() {
        if (!mResultSent) {
            RPCManager.INSTANCE.tellResultToCallingActivity(mResult);
            mResultSent = true;
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_USER_GUIDE: {
                // Cancelling the guide, or any later web step, ends the flow without showing the
                // barcode.
                if (resultCode == RESULT_OK) {
                    nextStepSabunTokoku();
                } else {
                    finish();
                }
                break;
            }
            case REQUEST_ADDITIONAL_INFO: {
                if (resultCode == RESULT_OK) {
                    fetchMemberRegistrationInfo();
                } else {
                    finish();
                }
                break;
            }
            case REQUEST_TERMS_AND_CONDITIONS: {
                if (resultCode == RESULT_OK) {
                    // finished and go next
                    if (RPCPreferenceUtils.isMailMagazineRegistrationPending(this)) {
                        registerMailMagazine();
                    } else {
                        nextStepLaunchBarcode();
                    }

                } else {
                    // Terms is not accepted yet.
                    finish();
                }
                break;
            }
            case REQUEST_SHOW_BARCODE:
                // The barcode's result code is passed up, and only RESULT_OK counts as success for
                // the caller.
                setResult(resultCode);
                mResult = resultCode == RESULT_OK;
                finish();
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpcsdk_activity_init);

        // We will call UserGuideActivity from here.
        // RPCBarcodeActivity will not be shown if user cancels UserGuideActivity.
        if (savedInstanceState == null || savedInstanceState.getBoolean(KEY_REQUEST_IN_FLIGHT)) {
            // The flow starts on first creation, and again after a recreation whose request
            // onDestroy cancelled; otherwise the running step reports back through
            // onActivityResult.
            nextStepUserGuide();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_REQUEST_IN_FLIGHT, mRequest != null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Requests are cancelled first so a late response cannot start another activity after
        // destruction.
        RPCManager.INSTANCE.cancelRequestAll(TAG);
        // This covers finishing paths that bypass finish(), so the caller still hears the result.
        if (isFinishing() && !mResultSent) {
            RPCManager.INSTANCE.tellResultToCallingActivity(mResult);
            mResultSent = true;
        }
    }
}
