/*
 * Loads the intent's data URL in a WebView, with a toolbar, a top progress bar and a
 * connection-error layout. It intercepts navigation to drive a sign-in or agreement flow. When
 * opened on the authorization URL, reaching the redirect finishes with RESULT_OK. A
 * terms-completion page starts SMS authentication through SmsAuthManager; the reply arrives in
 * onSuccess or onError, and the result of the authentication screen arrives in onActivityResult.
 * mSmsAuthPending is shared across these callbacks to stop authentication from starting twice.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.pointpartner.sms_auth.AuthResponse;
import jp.co.valvilio.pointpartner.sms_auth.DeviceStorage;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthApi;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthUtils;

public class WebViewActivity extends AppCompatActivity implements SmsAuthApi.ApiCallback {

    /**
     * When true, every https link not caught earlier opens in an external app while this activity
     * stays open.
     */
    static final String EXTRA_HANDLE_LINKS_EXTERNALLY = "rpcsdk.intent.extra.HANDLE_LINKS_EXTERNALLY";

    /**
     * The default title is used only when extras exist but lack this key; with no extras at all,
     * the toolbar keeps the layout's text.
     */
    static final String EXTRA_TITLE = "rpcsdk.intent.extra.TITLE";

    private static final int REQUEST_SMS_AUTHENTICATE = 12;

    private View mErrorLayout;

    private boolean mHandleLinksExternally;

    private String mInitialUrl;

    private View mProgressBar;

    private ProgressDialog mProgressDialog;

    /**
     * Set when a load error shows the error layout. The progress callback clears it once a retried
     * load passes 50%.
     */
    private boolean mShowErrorLayout;

    /**
     * True from an agree tap until authentication completes, is rejected or fails.
     */
    private boolean mSmsAuthPending;

    private WebView mWebView;

    /**
     * Sent only with the first loadUrl call; navigations inside the WebView do not carry these
     * headers.
     */
    private static Map<String, String> getHttpHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-XSS-Protection", "1; mode=block");
        headers.put("X-Content-Type-Options", "nosniff");
        return headers;
    }

    /**
     * The receiver registered in onSuccess is removed whatever the outcome. On success the caller
     * receives RESULT_OK.
     */
    private void onSmsAuthFinished(int resultCode) {
        RPCManager.INSTANCE.unregisterAuthenticationReceiver();
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode);
            finish();
        } else {
            // Authentication did not succeed; allow a new attempt.
            mSmsAuthPending = false;
        }
    }

    private void performSmsAuth() {
        // The activity is passed as the ApiCallback that onSuccess and onError implement.
        SmsAuthManager.instance.submit(this);
    }

    private void reload() {
        // While offline a refresh tap does nothing and the error layout stays up.
        if (RPCUtils.isConnectingToInternet(this)) {
            mErrorLayout.setVisibility(View.GONE);
            if (mWebView != null) {
                // The WebView stays hidden after the reload, and the progress callback reveals it
                // again once progress passes 50%.
                mWebView.clearView();
                mWebView.reload();
            }
        }
    }

    /**
     * Passing false does nothing; reload and the progress callback undo the error state.
     */
    private void setCannotConnectErrorMessage(boolean enable) {
        if (enable) {
            mErrorLayout.setVisibility(View.VISIBLE);
            mShowErrorLayout = true;
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
        }
    }

    private void showInternetErrorPopup() {
        // Skipped while finishing, because a dialog needs a window that is going away.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this,
                    R.style.RPCSDKTheme_Dialog_Alert);
            builder.setTitle(R.string.rpcsdk_internet_error_webView);
            builder.setMessage(R.string.rpcsdk_internet_error_webview_message);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    private void showLoading(boolean enable) {
        // Any existing dialog is dismissed first, so at most one is shown and showLoading(false)
        // only hides it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (enable) {
            mProgressDialog = ProgressDialog.show(
                    this,
                    null,
                    getString(R.string.rpcsdk_loading),
                    true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SMS_AUTHENTICATE:
                onSmsAuthFinished(resultCode);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history before leaving the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_webview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toolbarTitle.setText(bundle.getString(EXTRA_TITLE,
                    getString(R.string.rpcsdk_r_point_card_title)));
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mProgressBar = findViewById(R.id.rpcsdk_webview_progress);

        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar slides up by its own height after 200 ms and is hidden when the
                // animation ends. Below 100, a hidden bar reappears and slides back after 500 ms.
                if (newProgress == 100) {
                    mProgressBar.animate().translationY(mProgressBar.getHeight() * -1)
                            .setStartDelay(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // Only a GONE bar is restarted, so repeated progress updates during one load
                    // do not restart the animation.
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.animate().translationY(0).setStartDelay(500)
                                .setListener(null);
                    }
                }

                // After an error the page stays hidden until reload hides the error layout and
                // progress exceeds 50%. For example, 40 keeps it hidden, while 60 shows it and
                // clears the flag.
                if (mShowErrorLayout) {
                    if (mWebView.getVisibility() == View.GONE &&
                            mErrorLayout.getVisibility() != View.VISIBLE) {
                        if (newProgress > 50) {
                            mWebView.setVisibility(View.VISIBLE);
                            mShowErrorLayout = false;
                        }
                    }
                } else {
                    if (mWebView.getVisibility() == View.GONE) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // A form is resubmitted without asking the user.
                resend.sendToTarget();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Any reported load error hides the WebView and shows the error layout.
                setCannotConnectErrorMessage(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view,
                                                    @NonNull String url) {
                Uri uri = Uri.parse(url);

                // This tests the URL the activity was opened with, not the one being loaded. In
                // this mode every navigation stays in the WebView except the redirect, which ends
                // the activity.
                if ("https://auth.example/engine/authorize?response_type=code&service_id=SERVICE_ID&client_id=CLIENT_ID&redirect_uri=https://link.example/redirect"
                        .equals(mInitialUrl)) {
                    if (url.startsWith("https://link.example/redirect")) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        return true;
                    }

                    return false;

                } else if (url.startsWith("https://pointcard.example/sp/inc/app_sdk/tnc/comple")) {
                    // Repeated taps while authentication is pending are ignored, but the URL is
                    // still consumed so the page never loads.
                    if (!mSmsAuthPending) {
                        if (RPCUtils.isConnectingToInternet(WebViewActivity.this)) {
                            mSmsAuthPending = true;
                            showLoading(true);
                            // A completion URL containing mail_maga=1 stores true as the pending
                            // mail magazine registration; otherwise it stores false.
                            boolean mailMagazine = url.contains("mail_maga=1");
                            RPCPreferenceUtils.setMailMagazineRegistrationPending(
                                    WebViewActivity.this, mailMagazine);
                            performSmsAuth();

                            RPCManager.INSTANCE.getTracker(WebViewActivity.this).clickAgree(mailMagazine);
                        } else {
                            showInternetErrorPopup();
                        }
                    }

                    // Tell WebView that we handled the URL loading request
                    // and we don't need WebView to load it.
                    return true;
                } else if (mHandleLinksExternally || !"https".equals(uri.getScheme())) {
                    // Open external link in the External Browser
                    try {
                        // A non-https link, such as http or tel, opens externally and this
                        // activity closes. If no app can handle it, the code falls through and the
                        // WebView tries to load it.
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        if (!mHandleLinksExternally) {
                            finish();
                        }
                        return true;
                    } catch (ActivityNotFoundException err) {
                        // User does not have any applications to handle the requested link.
                    }
                }

                // Tell WebView that it should try to load this URL
                return false;
            }
        });

        mHandleLinksExternally = getIntent()
                .getBooleanExtra(EXTRA_HANDLE_LINKS_EXTERNALLY, false);
        // This string is both the page loaded and the key that selects the redirect-finishing mode
        // in shouldOverrideUrlLoading.
        mInitialUrl = getIntent().getDataString();
        mWebView.loadUrl(mInitialUrl, getHttpHeaders());

        mErrorLayout = findViewById(R.id.layout_common_error);
        findViewById(R.id.base_refresh_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void onError(VolleyError error) {
        showLoading(false);
        // Clearing the flag lets the user tap agree again.
        mSmsAuthPending = false;

        // A 503 response while DeviceStorage reports no audit lock counts as a completed
        // authentication and returns RESULT_OK. Every other error shows a message and leaves the
        // activity open.
        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE &&
                !DeviceStorage.isAuditLocked(this)) {
            onSmsAuthFinished(Activity.RESULT_OK);
        } else {
            SmsAuthUtils.showRequestError(this, error);
        }
    }

    @Override
    public void onSuccess(AuthResponse smsAuthCheckData) {
        showLoading(false);
        // mSmsAuthPending stays true while the authentication screen runs. Its result comes back
        // through onActivityResult with REQUEST_SMS_AUTHENTICATE, which removes the receiver.
        if (SmsAuthUtils.isSuccess(smsAuthCheckData)) {
            // Perform phone authentication
            RPCManager.INSTANCE.registerAuthenticationReceiver(new AuthenticationReceiver());
            Intent intent = SmsAuthUtils.createIntent(this, smsAuthCheckData);
            startActivityForResult(intent, REQUEST_SMS_AUTHENTICATE);
        } else {
            mSmsAuthPending = false;
            SmsAuthUtils.showResultError(this, smsAuthCheckData);
        }
    }

    // Marks the terms and conditions as accepted once authentication is reported.
    private static class AuthenticationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's action is not checked, so any broadcast delivered to this receiver
            // marks the terms as accepted.
            RPCPreferenceUtils.setTermsConditionsAccepted(context, true);
        }
    }
}
