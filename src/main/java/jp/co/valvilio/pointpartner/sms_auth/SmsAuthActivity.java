/*
 * Runs a three-page SMS authentication flow in a view pager: a phone number page, a code page and
 * a completed page. Each listener callback is forwarded to a presenter, which drives the screen
 * back through the view methods here; these switch pages, show dialogs or swap an error fragment
 * in place of the form. A lock kept in device storage is set when the error screen is shown and
 * cleared by the form, the server error screen and a successful finish. A shared completion intent
 * is broadcast locally on completion and on success, and carries an authenticated flag once
 * markAuthenticated has run.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.valvilio.pointpartner.sms_auth.view.ErrorFragment;
import jp.co.valvilio.pointpartner.sms_auth.view.MaintenanceFragment;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthViewPager;

public class SmsAuthActivity extends AppCompatActivity implements
        SmsAuthContract.SmsAuthView,
        PhoneNumberInputListener,
        PinInputListener,
        CompletedListener,
        ErrorFragment.ErrorListener {

    /**
     * These indices must match the order of the fragments passed to the adapter in setupPager.
     */
    private static final int PHONE_INPUT_TAB = 0;
    private static final int SMS_CODE_TAB = 1;
    private static final int PIN_CODE_TAB = 2;

    private SmsAuthContract.SmsAuthPresenter presenter;
    private FragmentTabsAdapter pagerAdapter;
    private SmsAuthViewPager viewPager;
    private SmsAuthTabLayout tabLayout;
    private FrameLayout errorContainer;
    private ImageView closeImage;
    private Toolbar toolbar;
    private TextView pageTitle;

    private ProgressDialog progressDialog;
    /**
     * Kept in a field so that an extra added by markAuthenticated is carried on every later
     * broadcast of this intent.
     */
    private Intent completionIntent = new Intent("rakuten.intent.action.AUTHENTICATION_COMPLETE");

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void showFormViews() {
        // Showing the form lifts the lock that showErrorScreen sets, then undoes the visibility
        // changes made by either error screen.
        DeviceStorage.clearAuditLock(this);
        errorContainer.setVisibility(View.GONE);

        toolbar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        pageTitle.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new SmsAuthTabLayout.OnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(SmsAuthTabLayout.Tab tab) {
                // Repainting on reselect keeps the backgrounds right when code selects the tab
                // that is already current.
                onTabSelected(tab);
            }

            @Override
            public void onTabSelected(SmsAuthTabLayout.Tab tab) {
                int curr = tab.getPosition();
                // The first child of the tab layout is treated as the row of tab views; without it
                // there is nothing to repaint.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

                if (vg == null) {
                    return;
                }

                // Tabs are display-only: pick each tab's background by its position relative to the current one
                for (int i = 0; i < vg.getChildCount(); i++) {
                    int res;

                    if (i == curr) {
                        // With three tabs and curr = 1, tab 0 gets active_prev, tab 1 gets active
                        // and tab 2 gets not_active_end. With curr = 2, tab 0 gets not_active, tab
                        // 1 gets active_prev and tab 2 gets active_end.
                        res = (curr == vg.getChildCount() - 1) ? R.TabBackground.sms_auth_tab_active_end : R.TabBackground.sms_auth_tab_active;
                    } else if (i == curr - 1) {
                        res = R.TabBackground.sms_auth_tab_active_prev;
                    } else if (i == vg.getChildCount() - 1) {
                        res = R.TabBackground.sms_auth_tab_not_active_end;
                    } else {
                        res = R.TabBackground.sms_auth_tab_not_active;
                    }
                    vg.getChildAt(i).setBackgroundResource(res);
                    // Every tab is disabled, so taps cannot switch pages; only select() and
                    // setCurrentItem calls in this class move between them.
                    vg.getChildAt(i).setEnabled(false);
                }
            }

            @Override
            public void onTabUnselected(SmsAuthTabLayout.Tab tab) {
            }
        });
    }

    private void setupPager() {
        PhoneNumberInputFragment pi = new PhoneNumberInputFragment();
        PinInputFragment sc = new PinInputFragment();
        CompletedFragment pc = new CompletedFragment();
        pagerAdapter.setTitles(getResources().getStringArray(R.StringArray.sms_auth_tab_title));
        // The array order fixes the page indices that PHONE_INPUT_TAB, SMS_CODE_TAB and
        // PIN_CODE_TAB refer to, and the later casts in showPinCodeScreen and
        // showPhoneNumberScreen rely on it.
        pagerAdapter.setFragments(new Fragment[]{pi, sc, pc});
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onPhoneNumberSubmitted(String phoneNumber) {
        presenter.requestAuthCode(phoneNumber);
    }

    @Override
    public void onResendPinRequested() {
        presenter.resendAuthCode();
    }

    @Override
    public void onPinSubmitted(String pinCode) {
        presenter.verifyAuthCode(pinCode);
    }

    @Override
    public void onHelpRequested() {
        // The help callback goes to presenter.retry, not to openHelpPage directly; the presenter
        // decides what follows.
        presenter.retry();
    }

    @Override
    public void onCompleteClicked() {
        presenter.complete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.LayoutRes.sms_auth_activity_main);

        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
        // All views are looked up before setupPager and setupTabs, which both use viewPager and
        // tabLayout.
        viewPager = (SmsAuthViewPager) findViewById(R.IdRes.sms_auth_viewpager);
        tabLayout = (SmsAuthTabLayout) findViewById(R.IdRes.sms_auth_tabs);
        closeImage = (ImageView) findViewById(R.IdRes.sms_auth_img_close);
        toolbar = (Toolbar) findViewById(R.IdRes.sms_auth_toolbar);
        pageTitle = (TextView) findViewById(R.IdRes.sms_auth_page_title);
        errorContainer = (FrameLayout) findViewById(R.IdRes.sms_auth_error_fragment_container);

        setupPager();
        setupTabs();

        // The presenter is built after the pager and tabs exist, so any view method it calls from
        // startWith finds them ready.
        presenter = new SmsAuthPresenter(SmsAuthManager.instance.getAuthService(), this, SmsAuthManager.instance.getTracker());
        // The response extra is passed as it is; getSerializableExtra returns null when the
        // starting intent has no such extra.
        presenter.startWith((AuthResponse) getIntent().getSerializableExtra("checkSmsAuthExtra"));
    }

    /**
     * The view argument is not read, which lets onBackPressed call this with null.
     */
    public void clickClose(View view) {
        int position = viewPager.getCurrentItem();

        switch (position) {
            case PHONE_INPUT_TAB:
                // The code passed to close depends on the current page: 2 from the phone page, 3
                // from the code page, and nothing happens on the completed page.
                presenter.close(2);
                break;
            case SMS_CODE_TAB:
                // With no break here, control runs into the default case, which does nothing.
                presenter.close(3);
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        int position = viewPager.getCurrentItem();

        // Back on the phone tab acts like the close button, and on the completed tab it completes
        // the flow through the presenter. Only positions outside 0–2 fall through to the default back
        // handling.
        switch (position) {
            case PHONE_INPUT_TAB:
                clickClose(null);
                break;
            case SMS_CODE_TAB:
                // On the code page, back passes the same close code as the close button.
                presenter.close(3);
                break;
            case PIN_CODE_TAB:
                presenter.complete();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onCancel() {
        presenter.cancel();
    }

    @Override
    public void closeScreen() {
        // The result is not set here, so the caller gets the activity's default result rather than
        // the RESULT_OK that finishWithSuccess sets.
        finish();
    }

    @Override
    public void showPinCodeErrorDialog() {
        showErrorDialog(
                getString(R.StringRes.sms_auth_error_pin_code_title),
                getString(R.StringRes.sms_auth_error_pin_code_message),
                getString(R.StringRes.sms_auth_option_ok),
                "ErrorPinCodeDialog"
        );
    }

    @Override
    public void showServerDownDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.StyleRes.SMSAuthTheme_Dialog_Alert);

        builder.setTitle(null)
                .setMessage(R.StringRes.sms_auth_error_server_down)
                .setPositiveButton(R.StringRes.sms_auth_option_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // While the lock set by showErrorScreen is held, OK only dismisses the
                        // dialog and the activity stays open; otherwise the flow ends as a
                        // success.
                        if (!DeviceStorage.isAuditLocked(SmsAuthActivity.this)) {
                            finishWithSuccess();
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showPinCodeScreen() {
        showFormViews();
        ((PinInputFragment) pagerAdapter.getItem(SMS_CODE_TAB)).clearInput();
        // Selecting the tab repaints the tab backgrounds; setCurrentItem then moves the pager to
        // the same page.
        tabLayout.getTabAt(SMS_CODE_TAB).select();
        viewPager.setCurrentItem(SMS_CODE_TAB);
    }

    @Override
    public void openHelpPage() {
        // A URL with no app to view it makes startActivity throw ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(SmsAuthManager.instance.getHelpUrl())));
    }

    @Override
    public void showAuthenticatedAfterPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.StyleRes.SMSAuthTheme_Dialog_Alert);

        builder.setTitle(null)
                .setMessage(R.StringRes.sms_auth_error_authenticated_after_phone_input)
                .setPositiveButton(R.StringRes.sms_auth_option_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finishWithSuccess();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showAuthOffDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.StyleRes.SMSAuthTheme_Dialog_Alert);

        builder.setTitle(null)
                .setMessage(R.StringRes.sms_auth_error_authentication_off_message)
                .setPositiveButton(R.StringRes.sms_auth_option_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWithSuccess();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showMaintenanceDialog(int id) {
        // All four error dialogs routed through showErrorDialog differ only in their strings and
        // fragment tag.
        showErrorDialog(
                getString(R.StringRes.sms_auth_error_maintenance_title),
                getString(R.StringRes.sms_auth_error_maintenance_message),
                getString(R.StringRes.sms_auth_option_ok),
                "ErrorMaintenanceDialog"
        );
    }

    @Override
    public void showTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.StyleRes.SMSAuthTheme_Dialog_Alert);

        builder.setTitle(null)
                .setMessage(getString(R.StringRes.sms_auth_error_authentication_timeout))
                .setPositiveButton(getString(R.StringRes.sms_auth_option_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After a timeout the flow restarts at the phone page, with its input
                        // cleared.
                        showPhoneNumberScreen();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showPreviousRequestOngoingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this,
                R.StyleRes.SMSAuthTheme_Dialog_Alert
        );
        builder.setTitle(null)
                .setMessage(R.StringRes.sms_auth_error_previous_request_ongoing)
                .setNegativeButton(R.StringRes.sms_auth_option_close, null)
                .setPositiveButton(R.StringRes.sms_auth_option_next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Next jumps to the code page, so the user can enter a code from a request
                        // already in progress.
                        showPinCodeScreen();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showDefaultErrorDialog(int errorCode) {
        showErrorDialog(
                null,
                getString(R.StringRes.sms_auth_error_api_other_errors),
                getString(R.StringRes.sms_auth_option_ok),
                "ErrorDefaultDialog"
        );
    }

    @Override
    public void showNoNetworkDialog(int id) {
        showErrorDialog(
                null,
                getString(R.StringRes.sms_auth_error_network_down),
                getString(R.StringRes.sms_auth_option_ok),
                "ErrorNoNetworkDialog"
        );
    }

    @Override
    public void finishWithSuccess() {
        // The lock is cleared and the broadcast sent before setResult and finish, so the caller
        // gets RESULT_OK and the authenticated extra if it was set.
        DeviceStorage.clearAuditLock(this);
        LocalBroadcastManager.getInstance(SmsAuthActivity.this).sendBroadcast(completionIntent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showServerErrorScreen() {
        hideKeyboard();
        // Unlike showErrorScreen, this error screen clears the lock, and it leaves the toolbar and
        // page title as they were.
        DeviceStorage.clearAuditLock(this);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.IdRes.sms_auth_error_fragment_container,
                        new MaintenanceFragment()
                )
                .commitAllowingStateLoss();
    }

    @Override
    public void markAuthenticated() {
        // The extra stays on the shared intent, so both showCompletedScreen and finishWithSuccess
        // send it from then on.
        completionIntent.putExtra("rakuten.intent.extra.AUTHENTICATED", true);
    }

    @Override
    public void showErrorScreen() {
        hideKeyboard();
        // This lock stops the server-down dialog from finishing with success, until showFormViews,
        // showServerErrorScreen or finishWithSuccess clears it.
        DeviceStorage.setAuditLock(this);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        toolbar.setVisibility(View.VISIBLE);
        pageTitle.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.IdRes.sms_auth_error_fragment_container,
                        new ErrorFragment()
                )
                .commitAllowingStateLoss();
    }

    @Override
    public void showCompletedScreen() {
        hideKeyboard();
        showFormViews();

        // INVISIBLE keeps the close image's layout space while hiding it on the completed page.
        closeImage.setVisibility(View.INVISIBLE);
        tabLayout.getTabAt(PIN_CODE_TAB).select();
        viewPager.setCurrentItem(PIN_CODE_TAB);
        // Completion is broadcast here, but the activity stays open and no result is set until a
        // later finish.
        LocalBroadcastManager.getInstance(SmsAuthActivity.this).sendBroadcast(completionIntent);
    }

    public void openTerms() {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(SmsAuthManager.instance.getNoticeUrl())));
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            // The dialog is indeterminate and is stored so that a later showLoading(false) can
            // dismiss it.
            progressDialog = ProgressDialog.show(
                    this,
                    null,
                    getString(R.StringRes.sms_auth_loading),
                    true
            );
        } else {
            // Hiding before any dialog was shown does nothing.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
    @Override
    public void showPhoneNumberScreen() {
        showFormViews();
        ((PhoneNumberInputFragment) pagerAdapter.getItem(PHONE_INPUT_TAB)).clearInput();
        tabLayout.getTabAt(PHONE_INPUT_TAB).select();
        viewPager.setCurrentItem(PHONE_INPUT_TAB);
    }

    public void showErrorDialog(String title, String msg, String buttonMsg, String tag) {
        // The dialog is added as a fragment under the given tag, and commitAllowingStateLoss lets
        // this run even after the activity's state is saved.
        this.getSupportFragmentManager().beginTransaction()
                .add(
                        AlertDialogFragment.newInstance(title, msg, buttonMsg),
                        tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void showPhoneNumberErrorDialog() {
        showErrorDialog(
                getString(R.StringRes.sms_auth_error_phone_number_title),
                getString(R.StringRes.sms_auth_error_phone_number_message),
                getString(R.StringRes.sms_auth_option_ok),
                "ErrorPhoneNumberDialog"
        );
    }
}
