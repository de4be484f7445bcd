/*
 * Collects a cash advance application: amount, date and payment method are picked through dialogs,
 * and the passcode screen is opened for a result, while every value lives in the shared cash
 * advance logic and this activity only renders it. onResume and refreshScreen redraw each field
 * from that logic, and any formatting failure shows an error whose OK resets the logic and
 * redraws. Web links go through LoginRequiredAction, which may first send the user to login or to
 * the second-password screen. Results from those child screens return through onActivityResult
 * under three request codes, and views are looked up lazily and cached.
 */
package jp.co.renvelia.card_app.android.views.sp.cashadvance.apply;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.UrlUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.confirm.CashAdvanceConfirmSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.input.CashAdvancePasscodeInputSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.web.CashAdvancePrecautionsWebSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.web.CashingContentsWebSpActivity;

import data.loan.PaymentMethodItem;
import datetime.DateTime;

/**
 * キャッシング利用申込画面
 */
public class CashAdvanceApplySpActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, LoginRequiredAction.LoginRequiredListener
{
    /**
     * Each view field starts null and is filled on first use by its getter through findViewById,
     * then reused; the getters only work after setContentView in onCreate.
     */
    private TextView accountDetailsText;
    private LinearLayout pinInputArea;
    private TextView inputPinText;
    private Button goAheadButton;
    private LinearLayout selectAmountArea;
    private LinearLayout openCalendarArea;
    private LinearLayout selectPaymentMethodArea;
    private LinearLayout monthlyReservationsArea;
    private LinearLayout modificationArea;
    private LinearLayout precautionsWhileUsingArea;
    private LinearLayout cashingContentsArea;
    private LinearLayout forgotPinArea;
    private LinearLayout cashingGuideArea;
    private LinearLayout belrifenCashingArea;

    private TextView selectedAmountText;
    private TextView selectedDateText;
    private TextView selectedPaymentMethodText;
    private TextView amountLimitText;
    private TextView monthlyReservationsText;

    private LinearLayout offerRevoRateAreaLayout;
    private LinearLayout offerDateRangeArea;
    private TextView offerRevoRateText;
    private TextView offerRevoDurationText;


    /**
     * Request codes passed to launchForResult; onActivityResult switches on them, so each must
     * stay distinct.
     */
    private static final int REQUEST_PASSCODE_INPUT = 1;
    private static final int REQUEST_LOGIN = 2;
    private static final int REQUEST_SECOND_PASSWORD = 3;

    /**
     * Dialog buttons are built on first open and kept, so options the logic reports later are not
     * shown until the activity is recreated.
     */
    private List<DialogUtils.DialogButton> amountOptions = null;
    private List<DialogUtils.DialogButton> paymentMethodOptions = null;
    /**
     * URL of the last link opened through openWebPage, kept so the link check can be replayed
     * after the second-password screen returns RESULT_OK.
     */
    private String pendingUrl = null;

    /**
     * 暗証番号入力領域取得
     *
     * @return LinearLayout
     */
    private LinearLayout getPinInputArea()
    {
        if (pinInputArea == null)
        {
            pinInputArea = (LinearLayout) findViewById(R.id.ca_tap_area_pin_input);
        }
        return pinInputArea;
    }

    /**
     * ご利用時の注意事項取得
     *
     * @return LinearLayout
     */
    private LinearLayout getPrecautionsWhileUsingArea()
    {
        if (precautionsWhileUsingArea == null)
        {
            precautionsWhileUsingArea = (LinearLayout) findViewById(R.id.ca_tap_precautions_while_using);
        }
        return precautionsWhileUsingArea;
    }

    /**
     * 金額設定領域取得
     *
     * @return LinearLayout
     */
    private LinearLayout getSelectAmountArea()
    {
        if (selectAmountArea == null)
        {
            selectAmountArea = (LinearLayout) findViewById(R.id.ca_tap_select_amount);
        }
        return selectAmountArea;
    }

    /**
     * 日付設定領域取得
     *
     * @return LinearLayout
     */
    private LinearLayout getOpenCalendarArea()
    {
        if (openCalendarArea == null)
        {
            openCalendarArea = (LinearLayout) findViewById(R.id.ca_tap_open_calendar);
        }
        return openCalendarArea;
    }

    /**
     * 支払い方法領域取得
     *
     * @return LinearLayout
     */
    private LinearLayout getSelectPaymentMethodArea()
    {
        if (selectPaymentMethodArea == null)
        {
            selectPaymentMethodArea = (LinearLayout) findViewById(R.id.ca_tap_select_payment_method);
        }
        return selectPaymentMethodArea;
    }

    /**
     * 金額表示領域取得
     *
     * @return TextView
     */
    private TextView getSelectedAmountText()
    {
        if (selectedAmountText == null)
        {
            selectedAmountText = (TextView) findViewById(R.id.ca_text_selected_amount);
        }
        return selectedAmountText;
    }

    /**
     * 日付表示領域取得
     *
     * @return TextView
     */
    private TextView getSelectedDateText()
    {
        if (selectedDateText == null)
        {
            selectedDateText = (TextView) findViewById(R.id.ca_text_selected_date);
        }
        return selectedDateText;
    }

    /**
     * 支払い方法表示領域取得
     *
     * @return TextView
     */
    private TextView getSelectedPaymentMethodText()
    {
        if (selectedPaymentMethodText == null)
        {
            selectedPaymentMethodText = (TextView) findViewById(R.id.ca_text_selected_payment_method);
        }
        return selectedPaymentMethodText;
    }

    /**
     * Webビュー表示処理
     * @param url　URL文字列
     */
    private void openWebPage(String url)
    {
        // The URL is stored before the check runs, since the check may leave for login or second
        // password and the replay in onActivityResult reads it.
        pendingUrl = url;
        LoginRequiredAction.execute(this, getLogicProvider(), url, false, this);
    }
    /**
     * ツールバーの設定
     */
    private void setupToolbar()
    {
        setLeftButtonsVisibility(View.VISIBLE);
        setRightButtonsVisibility(View.GONE);
        setTitle(getString(R.string.cash_advance_apply_title));
        setLeftButtonText(R.string.common_back);
    }

    /**
     * 金額設定モーダル処理
     */
    private void showAmountDialog()
    {
        if (amountOptions == null)
        {
            amountOptions = new ArrayList<>();
            // Each button captures its own amount; choosing an option of 50000 stores the string
            // "50000" in the logic and then redraws the formatted amount text.
            for (final int amount : getCashAdvanceLogic().getLoanAmountOptions())
            {
                DialogUtils.DialogButton b = new DialogUtils.DialogButton(StringUtils.toLabel(amount))
                {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] param)
                    {
                        getCashAdvanceLogic().setAmount(String.valueOf(amount));
                        refreshSelectedAmount();
                    }
                };
                amountOptions.add(b);
            }
        }
        // The cached list is copied into a fresh array each time the dialog is shown.
        DialogUtils.showDialogFragment(this, 0, null, true,
                null, null, amountOptions.toArray(new DialogUtils.DialogButton[amountOptions.size()]));

    }
    /**
     * 支払い方法設定モーダル処理
     */
    private void showPaymentMethodDialog()
    {
        if (paymentMethodOptions == null)
        {
            paymentMethodOptions = new ArrayList<>();
            // Each button captures its item; selecting it stores the item's number as the type,
            // then redraws the method text and the offer areas.
            for (final PaymentMethodItem item : getCashAdvanceLogic().getLoanOptions())
            {
                DialogUtils.DialogButton b = new DialogUtils.DialogButton(item.getName())
                {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] param)
                    {
                        getCashAdvanceLogic().setType(item.getNumber());
                        refreshSelectedPaymentMethod();
                    }
                };
                paymentMethodOptions.add(b);
            }
        }
        DialogUtils.showDialogFragment(this, 0, null, true,
                null, null, paymentMethodOptions.toArray(new DialogUtils.DialogButton[paymentMethodOptions.size()]));
    }

    private void showDatePicker()
    {
        // A null stored date becomes an empty string before parsing; a value that does not parse
        // ends here with an error dialog whose OK closes the screen.
        final DateTime selectedDate = DateUtil.parseDateOnly(StringUtils.nullToEmpty(getCashAdvanceLogic().getDate()));
        if (selectedDate == null)
        {
            // 日付が取得できない場合はエラーを表示して画面を閉じる
            DialogUtils.showDialog(this, ValidationResult.genericError(),
                    new DialogUtils.DialogButton(R.string.common_ok)
                    {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] param)
                        {
                            finishScreen();
                        }
                    }, null);
            return;
        }
        // Calendar.MONTH is zero-based like DatePickerDialog's month argument, so it passes
        // through unchanged; onDateSet adds one back when storing.
        DatePickerDialog dpd = new DatePickerDialog(CashAdvanceApplySpActivity.this,
                CashAdvanceApplySpActivity.this,
                selectedDate.getYear(),
                selectedDate.getCalendar().get(Calendar.MONTH),
                selectedDate.getDayOfMonth());
        // Each bound is applied only when its value parses as a date, so an unparseable or empty
        // value leaves that side of the picker open.
        DateTime minCal = DateUtil.parseDateOnly(StringUtils.nullToEmpty(getCashAdvanceLogic().getFee()));
        if (minCal != null)
        {
            dpd.getDatePicker().setMinDate(minCal.getCalendar().getTimeInMillis());
        }
        DateTime maxCal = DateUtil.parseDateOnly(StringUtils.nullToEmpty(getCashAdvanceLogic().getInterestRate()));
        if (maxCal != null)
        {
            // A parsed date has no time of day, so the bound is the start of the max day.
            dpd.getDatePicker().setMaxDate(maxCal.getCalendar().getTimeInMillis());
        }
        // The picker is not shown while another dialog is showing, so it is never stacked over an
        // open dialog.
        if (!DialogUtils.isDialogShowing(this))
        {
            dpd.show();
        }
    }

    private void showErrorDialog()
    {
        // Shared recovery for formatting failures: OK clears every input in the logic and redraws
        // from the cleared values.
        DialogUtils.showDialog(CashAdvanceApplySpActivity.this,
                ValidationResult.genericError(),
                new DialogUtils.DialogButton(R.string.common_ok)
                {
                    @Override
                    public void onButtonClick(final DialogInterface dialog, final Object[] param)
                    {
                        getCashAdvanceLogic().resetFields();
                        refreshScreen();
                    }
                }, null);
    }

    /**
     * 入力値の表示を状態から作り直す
     */
    private void refreshScreen()
    {
        // Redraws in the same order onResume uses; the next button is enabled only while the value
        // shown in the passcode text is non-empty.
        refreshSelectedDate();
        refreshSelectedAmount();
        refreshSelectedPaymentMethod();
        getInputPinText().setText(getCashAdvanceLogic().getPaymentDate());
        getGoAheadButton().setEnabled(!StringUtils.isEmpty(getCashAdvanceLogic().getPaymentDate()));
    }

    private void refreshSelectedAmount()
    {
        try
        {
            // getFormattedAmount can throw NumberFormatException or NullPointerException on a
            // stored value it cannot format; either is caught and turned into the reset dialog.
            getSelectedAmountText().setText(getCashAdvanceLogic().getFormattedAmount());
        }
        catch (NumberFormatException | NullPointerException ex)
        {
            showErrorDialog();
        }
    }

    private void refreshSelectedPaymentMethod()
    {
        getSelectedPaymentMethodText().setText(getCashAdvanceLogic().getSelectedOptionName());
        // Offer visibility is recomputed on every payment method redraw, including those done by
        // refreshScreen and onResume.
        refreshOfferVisibility();
    }

    private void refreshOfferVisibility(){
        // getEligible is compared with Boolean.TRUE so a null result counts as not eligible; both
        // offer areas show only when eligible and the status text is non-empty, and are otherwise
        // GONE and take no space.
        final boolean shouldShow = Boolean.TRUE.equals(getCashAdvanceLogic().getEligible()) &&
                !StringUtils.isEmpty(getCashAdvanceLogic().getStatusText());
        getOfferRevoRateArea().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        getOfferDateRangeArea().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void refreshSelectedDate()
    {
        try
        {
            // A date that cannot be formatted opens the same reset dialog as the amount.
            getSelectedDateText().setText(getCashAdvanceLogic().getFormattedDate());
        }
        catch (NumberFormatException | NullPointerException ex)
        {
            showErrorDialog();
        }
    }

    /**
     * テキスト表示領域：口座情報
     *
     * @return TextView
     */
    private TextView getAccountDetailsText()
    {
        if (accountDetailsText == null)
        {
            accountDetailsText = (TextView) findViewById(R.id.ca_text_account_details);
        }
        return accountDetailsText;
    }

    /**
     * 次へボタン
     *
     * @return Button
     */
    private Button getGoAheadButton()
    {
        if (goAheadButton == null)
        {
            goAheadButton = (Button) findViewById(R.id.goAheadButton);
        }
        return goAheadButton;
    }

    /**
     * テキスト表示領域：キャッシング枠
     *
     * @return TextView
     */
    private TextView getAmountLimitText()
    {
        if (amountLimitText == null)
        {
            amountLimitText = (TextView) findViewById(R.id.ca_text_amount_limit);
        }
        return amountLimitText;
    }

    /**
     * キャッシング契約内容領域
     *
     * @return LinearLayout
     */
    private LinearLayout getCashingContentsArea()
    {
        if (cashingContentsArea == null)
        {
            cashingContentsArea = (LinearLayout) findViewById(R.id.ca_tap_cashing_contents);
        }
        return cashingContentsArea;
    }

    /**
     * キャッシングガイドへのリンク領域
     *
     * @return LinearLayout
     */
    private LinearLayout getCashingGuideArea()
    {
        if (cashingGuideArea == null)
        {
            cashingGuideArea = (LinearLayout) findViewById(R.id.ca_tap_cashing_guide);
        }
        return cashingGuideArea;
    }

    /**
     * テキスト表示領域：月々予約
     *
     * @return TextView
     */
    private TextView getMonthlyReservationsText()
    {
        if (monthlyReservationsText == null)
        {
            monthlyReservationsText = (TextView) findViewById(R.id.ca_to_monthly_reservations_view);
        }
        return monthlyReservationsText;
    }

    /**
     * e-NAVIキャッシングへのリンク領域
     *
     * @return LinearLayout
     */
    private LinearLayout getBelrifenCashingArea()
    {
        if (belrifenCashingArea == null)
        {
            belrifenCashingArea = (LinearLayout) findViewById(R.id.ca_tap_belrifen_cashing);
        }
        return belrifenCashingArea;
    }

    /**
     * 暗証番号を忘れた場合のリンク領域
     *
     * @return LinearLayout
     */
    private LinearLayout getForgotPinArea()
    {
        if (forgotPinArea == null)
        {
            forgotPinArea = (LinearLayout) findViewById(R.id.ca_tap_forgot_pin);
        }
        return forgotPinArea;
    }

    /**
     * 暗証番号入力表示領域
     *
     * @return TextView
     */
    private TextView getInputPinText()
    {
        if (inputPinText == null)
        {
            inputPinText = (TextView) findViewById(R.id.ca_tap_input_pin);
        }
        return inputPinText;
    }

    /**
     * 変更手続きへのリンク領域
     *
     * @return LinearLayout
     */
    private LinearLayout getModificationArea()
    {
        if (modificationArea == null)
        {
            modificationArea = (LinearLayout) findViewById(R.id.ca_tap_modification);
        }
        return modificationArea;
    }

    /**
     * 月々予約へのリンク領域
     *
     * @return LinearLayout
     */
    private LinearLayout getMonthlyReservationsArea()
    {
        if (monthlyReservationsArea == null)
        {
            monthlyReservationsArea = (LinearLayout) findViewById(R.id.ca_tap_monthly_reservations);
        }
        return monthlyReservationsArea;
    }

    private LinearLayout getOfferDateRangeArea()
    {
        if (offerDateRangeArea == null)
        {
            offerDateRangeArea = (LinearLayout) findViewById(R.id.ca_area_offer_date_range);
        }
        return offerDateRangeArea;
    }

    private TextView getOfferRevoDurationText()
    {
        if (offerRevoDurationText == null)
        {
            offerRevoDurationText = (TextView) findViewById(R.id.ca_text_offer_revo_duration);
        }
        return offerRevoDurationText;
    }

    private LinearLayout getOfferRevoRateArea()
    {
        if (offerRevoRateAreaLayout == null)
        {
            offerRevoRateAreaLayout = (LinearLayout) findViewById(R.id.ca_area_offer_revo_rate);
        }
        return offerRevoRateAreaLayout;
    }

    private TextView getOfferRevoRateText()
    {
        if (offerRevoRateText == null)
        {
            offerRevoRateText = (TextView) findViewById(R.id.ca_text_offer_revo_rate);
        }
        return offerRevoRateText;
    }
    /**
     * ログインしていないことを通知イベントのコールバック
     */
    @Override
    public void onLoginRequired()
    {
        // Inputs are cleared and the auth logic's next screen is set to null before login is
        // launched; the login result, whatever its code, resets the form again in
        // onActivityResult.
        getCashAdvanceLogic().resetFields();
        getAuthenticationLogic().setNextScreen(null);
        launchForResult(LoginSpActivity.class, REQUEST_LOGIN);
    }

    /**
     * セカンドパスワードが有効ではないことを通知イベントのコールバック
     */
    @Override
    public void onAuthSuccess()
    {
        // Launched for a result so that RESULT_OK from the second-password screen can resume the
        // pending link.
        launchForResult(SecondPasswordSpActivity.class, REQUEST_SECOND_PASSWORD);
    }

    /**
     * The page opens once login state is confirmed: in the in-app web view, or in the browser for
     * an external page.
     */
    @Override
    public void onFailure(String url, boolean isClientError)
    {
        // A client error opens the URL in the external browser; any other case shows it in the
        // in-app cashing contents web view.
        if (isClientError)
        {
            openExternalBrowser(url);
        }
        else
        {
            openWebView(CashingContentsWebSpActivity.class, url);
        }
    }

    /**
     * バックアクション処理
     */
    @Override
    public void goBack()
    {
        //処理中は戻るボタン無効
        if (isProgressShowing())
        {
            return;
        }
        // Reached only when no progress is showing; the next button is disabled and the inputs
        // cleared before the base class navigates away, the same steps onBackPressed takes.
        getGoAheadButton().setEnabled(false);
        getCashAdvanceLogic().resetFields();
        super.goBack();
    }

    /**
     * キャンセル表示に伴う入力値のリセット
     */
    @Override
    public void onAuthFailure()
    {
        // Clearing the logic alone would leave old values on screen, so the form is redrawn right
        // after.
        getCashAdvanceLogic().resetFields();
        refreshScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case REQUEST_PASSCODE_INPUT:
                // Only an OK result updates the passcode text and next button; a cancelled
                // passcode screen leaves both unchanged.
                if (resultCode == RESULT_OK)
                {
                    getInputPinText().setText(getCashAdvanceLogic().getPaymentDate());
                    getGoAheadButton().setEnabled(!StringUtils.isEmpty(getCashAdvanceLogic().getPaymentDate()));
                }

                break;
            case REQUEST_LOGIN:
                // リザルトコードに関わらずリセットする
                getCashAdvanceLogic().resetFields();
                refreshScreen();
                break;
            case REQUEST_SECOND_PASSWORD:
                if (resultCode == RESULT_OK)
                {
                    // Replays the link check for the URL saved by openWebPage; a cancelled
                    // second-password screen drops that URL without any message.
                    LoginRequiredAction.execute(this, getLogicProvider(), pendingUrl, false, this);
                }

                break;
        }
    }

    /**
     * 戻るボタン押下時の処理
     */
    @Override
    public void onBackPressed()
    {
        //処理中は戻るボタン無効
        if (isProgressShowing())
        {
            return;
        }
        // Same guard and reset as goBack.
        getGoAheadButton().setEnabled(false);
        getCashAdvanceLogic().resetFields();
        super.onBackPressed();
    }

    /**
     * クリックイベント処理
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 確認画面へ遷移
            case R.id.goAheadButton:
                // The confirm screen is opened through launchActivity, not launchForResult, so no
                // request code is attached.
                launchActivity(CashAdvanceConfirmSpActivity.class);

                break;
            // 暗証番号入力画面へ遷移
            case R.id.ca_tap_area_pin_input:
            // The pin area and the text inside it open the same passcode screen, so a tap on
            // either reaches it.
            case R.id.ca_tap_input_pin:
                launchForResult(CashAdvancePasscodeInputSpActivity.class, REQUEST_PASSCODE_INPUT);
                break;
                // 月々予約画面を表示
            case R.id.ca_tap_monthly_reservations:
                getFirebaseService().logCashAdvanceMonthlyClick();
                // The scid value from the Firebase service is appended as query parameters to the
                // monthly reservations URL before the login-gated open.
                String scid = getFirebaseService().getParam(Analytics.AnalyticsParam.cash_advance_monthly_link_scid_param);
                openWebPage(UrlUtils.appendQueryParams(WebUrls.getMonthlyReservationsUrl(), scid));
                break;
            // 変更手続き画面を表示
            case R.id.ca_tap_modification:
                openWebPage(WebUrls.getModificationUrl());
                break;
             // ご利用時の注意事項画面を表示
            case R.id.ca_tap_precautions_while_using:
                // Precautions and cashing contents open their own screens directly, without the
                // login check that openWebPage performs.
                launchActivity(CashAdvancePrecautionsWebSpActivity.class);
                break;
            // カレンダー表示処理
            case R.id.ca_tap_open_calendar:
                showDatePicker();
                break;
            // 金額ドロップダウン表示処理
            case R.id.ca_tap_select_amount:
                showAmountDialog();
                break;
            // 支払い方法ドロップダウン表示処理
            case R.id.ca_tap_select_payment_method:
                showPaymentMethodDialog();
                break;
            // キャッシング契約内容画面表示処理
            case R.id.ca_tap_cashing_contents:
                launchActivity(CashingContentsWebSpActivity.class);
                break;
            // 暗証番号を忘れた場合の画面表示処理
            case R.id.ca_tap_forgot_pin:
                openWebPage(WebUrls.getForgotPinUrl());
                break;
            // キャッシングガイド画面表示処理
            case R.id.ca_tap_cashing_guide:
                openWebPage(WebUrls.getCashingGuideUrl());
                break;
            // e-NAVIキャッシング画面表示処理
            case R.id.ca_tap_belrifen_cashing:
                openWebPage(WebUrls.getBelrifenCashingUrl());
                break;
            default:
                break;
        }
    }

    /**
     * 画面オンクリエイト処理
     *
     * @param savedInstanceState 前インスタンス保存Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_advance_apply_sp);

        setupToolbar();

        // Every tap area routes to onClick, which switches on the view id; a view registered here
        // needs a matching case there.
        getOpenCalendarArea().setOnClickListener(this);
        getSelectAmountArea().setOnClickListener(this);
        getSelectPaymentMethodArea().setOnClickListener(this);
        getPinInputArea().setOnClickListener(this);
        getInputPinText().setOnClickListener(this);
        getMonthlyReservationsArea().setOnClickListener(this);
        getModificationArea().setOnClickListener(this);
        getPrecautionsWhileUsingArea().setOnClickListener(this);
        getCashingContentsArea().setOnClickListener(this);
        getForgotPinArea().setOnClickListener(this);
        getCashingGuideArea().setOnClickListener(this);
        getBelrifenCashingArea().setOnClickListener(this);
        getGoAheadButton().setOnClickListener(this);
        // The monthly reservations label comes from the Firebase service rather than from a layout
        // string.
        getMonthlyReservationsText().setText(getFirebaseService().getParam(Analytics.AnalyticsParam.cash_advance_monthly_title));
        // Keeps the soft keyboard hidden whenever this window gains input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 日付選択時の処理
     *
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        // month is zero-based here, so index 2 is stored as month 3; the date is formatted with
        // the slash year-month-day pattern before the text is redrawn.
        getCashAdvanceLogic().setDate(DateUtil.formatWithPattern(DateUtil.DatePattern.YYYY_MM_DD_SLASH,
                DateUtil.dateOf(year, month + 1, day)));
        refreshSelectedDate();
    }

    /**
     * 画面オンレジューム処理
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        //計測タグを送信
        trackEvent(Analytics.AnalyticsEvent.belnoNor, Analytics.AnalyticsCategory.belnoNor);

        // Without loaded detail there is nothing to render, so the inputs are cleared and the
        // screen closes before any view is filled.
        if (!getCashAdvanceLogic().hasDetail())
        {
            getCashAdvanceLogic().resetFields();
            finishScreen();
            return;
        }

        getAccountDetailsText().setText(getCashAdvanceLogic().getAccountDetailsText());

        // Offer texts are filled only when eligibility is TRUE and otherwise keep their earlier
        // text; refreshSelectedPaymentMethod below hides their areas in that case.
        if (Boolean.TRUE.equals(getCashAdvanceLogic().getEligible()))
        {
            getOfferRevoRateText().setText(getCashAdvanceLogic().getStatusText());
            getOfferRevoDurationText().setText(getCashAdvanceLogic().getOfferDateRange());
        }

        try
        {
            // The limit uses the same catch as the other formatted values; a failure shows the
            // reset dialog, but the rest of onResume still runs.
            getAmountLimitText().setText(getCashAdvanceLogic().getFormattedLoanAmount());
        }
        catch(NumberFormatException | NullPointerException ex)
        {
            showErrorDialog();
        }

        refreshSelectedDate();
        refreshSelectedAmount();
        refreshSelectedPaymentMethod();

        // These two lines repeat the end of refreshScreen, so keep both in step if either changes.
        getInputPinText().setText(getCashAdvanceLogic().getPaymentDate());
        getGoAheadButton().setEnabled(!StringUtils.isEmpty(getCashAdvanceLogic().getPaymentDate()));
    }

}
