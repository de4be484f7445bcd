package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

public class RPCBarcodeActivity extends AppCompatActivity implements RPCBarcodeFragment.OnBarcodeFragmentListener,
        OverlayModalLayout.OnStatusListener {
    private static final String TAG_BARCODE = "barcode";
    private static final String TAG_DIALOG = "barcode_dialog";
    private static final String STATE_ACCESS_TOKEN = "access_token";

    private static final String TAG_RANK = "rank";

    private static final long CASH_SNACKBAR_DELAY_TIME = 500L;

    private OverlayModalLayout mOverlayModalLayout;

    private boolean mMaxBrightness;
    private static final long BRIGHTNESS_TIMEOUT = 20000L;

    private Handler mHandler = new Handler();
    private final Runnable BRIGHTNESS_TIMEOUT_TIMER = new Runnable() {
        @Override
        public void run() {
            setMaxBrightness(false);
        }
    };

    private RPCCustomSnackbar mRakutenCashSnackbar;
    private RPCConnectivityManager mConnectivityManager;

    @StyleRes
    private int getRankThemeResId() {
        // Ranks 0 and 1 and any unknown value share the base theme.
        switch (RPCPreferenceUtils.getUserRank(this)) {
            case 0:
            case 1:
                return R.style.RPCSDKTheme_Barcode;
            case 2:
                return R.style.RPCSDKTheme_Barcode_Silver;
            case 3:
                return R.style.RPCSDKTheme_Barcode_Gold;
            case 4:
                return R.style.RPCSDKTheme_Barcode_Platinum;
            case 5:
                return R.style.RPCSDKTheme_Barcode_Diamond;
            default:
                return R.style.RPCSDKTheme_Barcode;
        }
    }

    private Intent newRPayIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK together with CLEAR_TASK starts the target on a fresh task instead of stacking
        // it on this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setPackage(RPCConstants.RPAY_PACKAGE);
        intent.setData(new Uri.Builder()
                .scheme(RPCConstants.RPAY_DEEP_LINK_SCHEME)
                .appendQueryParameter(RPCConstants.RPAY_DEEP_LINK_REFERRER, getPackageName())
                .build());

        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // When no activity in RPAY_PACKAGE handles the deep link, fall back to opening
        // RPAY_SERVICE_PAGE. The flags and package are dropped along with the old intent.
        if (list.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RPCConstants.RPAY_SERVICE_PAGE));
        }
        return intent;
    }

    private void setMaxBrightness(boolean enable) {
        mMaxBrightness = enable;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = mMaxBrightness ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);

        // mHandler is null between onStop and onStart; brightness still changes then, but no
        // timeout is scheduled.
        if (mHandler != null) {
            // Any pending timeout is dropped first, so at most one is queued and each enable
            // restarts the full BRIGHTNESS_TIMEOUT countdown (20000 ms = 20 s).
            mHandler.removeCallbacks(BRIGHTNESS_TIMEOUT_TIMER);
            if (mMaxBrightness) {
                mHandler.postDelayed(BRIGHTNESS_TIMEOUT_TIMER, BRIGHTNESS_TIMEOUT);
            }
        }
    }

    private void showBarcode() {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG_BARCODE) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frag_barcode, new RPCBarcodeFragment(), TAG_BARCODE);
            ft.commit();
        }

        showRakutenCashSnackBar();
    }

    private void showIntroductionOverlay() {
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frag_barcode, new RPCSDKZeroBarcodeFragment());
        ft.commit();

        // The overlay is added on top of android.R.id.content so it covers the whole screen; it
        // reports back through onModalFinished.
        mOverlayModalLayout = new OverlayModalLayout(this, null);
        mOverlayModalLayout.setOnStatusListener(this);

        ViewGroup content = (ViewGroup)findViewById(android.R.id.content);
        content.addView(mOverlayModalLayout);
    }

    private void showRakutenCashSnackBar() {
        // On API 19 and lower the snackbar appears CASH_SNACKBAR_DELAY_TIME (500 ms) later, and
        // nothing is posted when mHandler is null after onStop.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            showRakutenCashSnackBarAPI19Earlier();
        } else {
            showRakutenCashSnackBarImpl();
        }
    }

    /**
     * Delays the cash snack bar rendering
     */
    private void showRakutenCashSnackBarAPI19Earlier() {
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showRakutenCashSnackBarImpl();
                }
            }, CASH_SNACKBAR_DELAY_TIME);
        }
    }

    private void showRakutenCashSnackBarImpl() {
        // The snackbar shows only after the intro overlay has been dismissed, and only until the
        // user taps its action.
        if (RPCPreferenceUtils.shouldShowRakutenCashSnackBar(this) && RPCPreferenceUtils.overlayShown(this)) {
            // This return keeps repeated calls from onResume, showBarcode and the delayed post
            // from stacking a second snackbar.
            if (mRakutenCashSnackbar != null && mRakutenCashSnackbar.isShown()) {
                return;
            }

            mRakutenCashSnackbar = RPCCustomSnackbar.make((ViewGroup)findViewById(R.id.rank_with_theme_snackbar),
                    BaseTransientBottomBar.LENGTH_INDEFINITE);

            mRakutenCashSnackbar.setText(Html.fromHtml(getString(R.string.rpcsdk_rakuten_cash_snackbar_message)));
            mRakutenCashSnackbar.setAction(getString(R.string.rpcsdk_rakuten_cash_snackbar_action),
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Persisting false keeps the snackbar hidden on every later resume and launch.
                    RPCPreferenceUtils.setShowRakutenCashSnackBar(RPCBarcodeActivity.this, false);
                    mRakutenCashSnackbar.dismiss();
                }
            });

            /* Modify style to conform design requirements */
            View snackBarView = mRakutenCashSnackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.rpcsdk_snackbar_background));
            snackBarView.setRotation(180);
            snackBarView.setPadding(0, 0, 0, 0);

            mRakutenCashSnackbar.show();
        }
    }

    @Override
    public void onBarcodeRefreshed() {
        // Each refreshed barcode raises brightness and restarts the timeout.
        setMaxBrightness(true);
    }

    @Override
    public void onBarcodeViewClicked() {
        // Tapping toggles full brightness; turning it on starts a fresh timeout.
        setMaxBrightness(!mMaxBrightness);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the barcode out of screenshots and the recent-apps preview, and it is
        // set before any content is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The theme must be set before super.onCreate and setContentView, or the rank-specific
        // styling is not applied to the inflated views.
        setTheme(getRankThemeResId());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpcsdk_activity_mycard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        if (!RPCPreferenceUtils.overlayShown(this)) {
            showIntroductionOverlay();
        } else {
            showBarcode();
        }

        // On recreation the fragment manager restores the rank fragment, so only the token needs
        // restoring; a fresh start adds RankFragment exactly once.
        if (savedInstanceState != null) {
            RPCManager.INSTANCE.setToken(savedInstanceState.getString(STATE_ACCESS_TOKEN));
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frag_rank_container, new RankFragment(), TAG_RANK)
                    .commit();
        }

        // If we want to call ActivityResult from RPCInitActivity, we need to setResult
        setResult(RESULT_OK);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (RPCManager.INSTANCE.isRPayOptionEnabled()) {
            inflater.inflate(R.menu.rpcsdk_menu, menu);
            MenuItem menuItem = menu.findItem(R.id.action_pay);
            // A click on a custom action view does not reach onOptionsItemSelected by itself, so
            // it is forwarded through performIdentifierAction.
            menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu.performIdentifierAction(R.id.action_pay, 0);
                }
            });
        } else {
            inflater.inflate(R.menu.rpcsdk_menu_no_rpay, menu);
        }
        return true;
    }

    @Override
    public void onModalFinished() {
        // Once the overlay is recorded as shown, later launches go straight to showBarcode and the
        // cash snackbar becomes eligible.
        RPCPreferenceUtils.setOverlayShown(this, true);
        mOverlayModalLayout = null;
        showBarcode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home finishes this activity rather than navigating up, so the caller gets the
            // RESULT_OK set in onCreate.
            finish();
        } else if (id == R.id.action_campaigns) {
            Intent intent = new Intent(this, RPCServiceCampaignActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_help) {
            Intent intent = new Intent(this, UserGuideActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_shops) {
            RPCManager manager = RPCManager.INSTANCE;
            Intent intent = manager.getUrlHandlerIntent(this, Uri.parse(RPCConstants.SHOP_LIST_URL));
            intent.putExtra("rpcsdk.intent.extra.TITLE", getString(R.string.rpcsdk_shop_text));
            startActivity(intent);
        } else if (id == R.id.action_pay) {
            // Even the fallback intent can have no handler; the tap is then ignored.
            try {
                startActivity(newRPayIntent());
            } catch (ActivityNotFoundException e) {
                // nothing to do
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The snackbar is dismissed while paused; onResume shows it again if it is still wanted.
        if (mRakutenCashSnackbar != null) {
            mRakutenCashSnackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        showRakutenCashSnackBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The token lives in the RPCManager singleton; saving it lets a recreated activity put it
        // back in onCreate.
        outState.putString(STATE_ACCESS_TOKEN, RPCManager.INSTANCE.getToken());
    }

    @Override
    public void onShowDialog(DialogFragment dialog) {
        FragmentManager fm = getSupportFragmentManager();
        // At most one dialog is kept under TAG_DIALOG, so a previous one is dismissed before the
        // new one is shown.
        DialogFragment prevDialog = (DialogFragment) fm.findFragmentByTag(TAG_DIALOG);
        if (prevDialog != null) {
            prevDialog.dismiss();
        }
        dialog.show(fm, TAG_DIALOG);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mHandler != null) {
            // This drops the brightness timeout and any delayed snackbar post. While mHandler is
            // null those paths schedule nothing until onStart creates a new Handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onUnauthorized() {
        // The screen closes, and the caller still receives the RESULT_OK set in onCreate.
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Losing focus to a dialog, menu or system UI drops the brightness override and cancels
        // its timer.
        if (!hasFocus) {
            setMaxBrightness(false);
        }
    }
}
